/*
 * Returns the same reference it receives, null included.
 */
package unnamed;

/**
 * StringHelper's transform: hands the text back unchanged.
 */
public class StringTransformer {
    public static String transform(String text) {
        return text;
    }
}
