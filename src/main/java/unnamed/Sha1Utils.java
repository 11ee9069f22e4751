/*
 * Returns the SHA-1 of a string's UTF-8 bytes as 40 lowercase hex characters. Empty input, as
 * judged by CommonUtils.isEmpty, or any exception gives null.
 */
package unnamed;

import java.security.MessageDigest;

public final class Sha1Utils {

    public static String sha1(String in) {
        try {
            if (CommonUtils.isEmpty(in)) return null;
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(in.getBytes("UTF-8"));
            byte[] bytes = sha1.digest();
            StringBuilder sb = new StringBuilder();
            // Formatting a Byte with %02x gives two digits even for negative bytes, so -1 becomes
            // ff.
            for (int i=0; i<bytes.length; i++) sb.append(String.format("%02x", bytes[i]));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

}
