/*
 * Wraps a byte array as given, without copying it.
 */
package unnamed;

public class Packet {
    public final byte[] bytes;

    public Packet(byte[] bytes) {
        this.bytes = bytes;
    }
}
