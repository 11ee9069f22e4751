/*
 * Builds strings of a requested length from a 36-character alphabet, using one shared
 * java.util.Random.
 */
package unnamed;

import java.util.Random;

/**
 * Random text.
 */
public class RandomUtil {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();

    /** length characters, each a lower-case letter or a digit. */
    public static String randomString(int length) {
        // Length 0 gives ""; a negative length makes the StringBuilder constructor throw
        // NegativeArraySizeException.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
