/*
 * Immutable pair of a byte array and a flag saying whether those bytes are compressed; the array
 * is stored by reference, not copied.
 */
package unnamed;

public final class CompressedData {
    public final byte[] bytes;
    public final boolean compressed;

    public CompressedData(boolean compressed, byte[] bytes) {
        this.compressed = compressed;
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
