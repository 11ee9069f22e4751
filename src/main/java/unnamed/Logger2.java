/*
 * Formats as "name = value"; a null value prints as "null".
 */
package unnamed;

/**
 * Logs a named value under a tag.
 */
public class Logger2 {

    public static void log(String tag, String name, Object value) {
        LogUtil.logDebug(tag, name + " = " + value);
    }
}
