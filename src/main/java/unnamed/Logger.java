/*
 * Static logging hook: log forwards each call to sLogger and drops it silently while sLogger is
 * null.
 */
package unnamed;

public class Logger {

    private static LogPrinter sLogger;

    public static void log(String tag, Throwable throwable, String messagePrefix, Object... args) {
        if (sLogger != null) {
            sLogger.print(tag, throwable, messagePrefix, args);
        }
    }

    /**
     * 日志输出接口
     */
    public interface LogPrinter {
        void print(String tag, Throwable throwable, String messagePrefix, Object... args);
    }
}
