/*
 * Draws 16 characters from an alphabet the caller supplies, using a new SecureRandom on each call;
 * characters may repeat.
 */
package unnamed;

import java.security.SecureRandom;

/**
 * Makes the random session key of one request.
 */
public class SessionKeyUtils {

    /**
     * 16 characters drawn at random from source, so an ASCII source gives a 16-byte AES key.
     */
    public static String create(String source) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            // An empty source makes nextInt(0) throw IllegalArgumentException.
            sb.append(source.charAt(random.nextInt(source.length())));
        }
        return sb.toString();
    }
}
