/*
 * Wraps a byte array and turns it into text through ByteUtils.encodeBase64.
 */
package unnamed;

public class ByteHolder {

    public final byte[] data;


    public ByteHolder(byte[] data) {
        this.data = data;
    }

    public final String encode() {
        return ByteUtils.encodeBase64(data);
    }

}
