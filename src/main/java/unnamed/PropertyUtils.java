/*
 * Clears a named system property, ignoring any throwable, and returns a constant result.
 */
package unnamed;

public final class PropertyUtils {

    public static String clearSystemProperty(String sProp) {
        String ret = "";
        try {
            System.clearProperty(sProp);
        } catch (Throwable e) {
        }
        return ret;
    }
}
