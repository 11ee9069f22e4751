package unnamed;

/**
 * StringHelper's transform. Nothing in the first commit says which encryption its caller's
 * "entrypt" text gets, or with what key, so the text is handed back as it is.
 */
public class StringTransformer {
    public static String transform(String text) {
        return text;
    }
}
