/*
 * On execute, sets command to 1, the text's UTF-8 bytes as the payload, and their count as the
 * status.
 */
package unnamed;

public final class Utf8EncodeTask extends BinaryTask {

    public final String text;

    public Utf8EncodeTask(String text) {
        this.text = text;
    }

    @Override
    public void execute() throws Exception {
        command = 1;
        payload = text.getBytes("UTF-8");
        // The byte cast wraps lengths above 127, so a 200-byte payload gives -56.
        status = (byte) payload.length;
    }

}
