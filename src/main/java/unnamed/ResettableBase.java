/*
 * Subclasses define reset; length is a byte, so it holds only -128 to 127.
 */
package unnamed;

public abstract class ResettableBase {
    public byte length;
    public byte[] bytes;

    public abstract void reset();
}
