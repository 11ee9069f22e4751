/*
 * Instance wrapper that forwards text to the static StringTransformer.transform.
 */
package unnamed;

public class StringHelper {

    public String transform(String text) {
        return StringTransformer.transform( text);
    }

}
