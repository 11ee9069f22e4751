/*
 * Resets the inherited buffer to a new empty array with length zero.
 */
package unnamed;

public final class ResettableBytes extends ResettableBase {
    @Override
    public void reset() {
        length = 0;
        bytes = new byte[0];
    }
}
