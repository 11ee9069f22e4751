/*
 * Holds one process-wide u20a0 value. The first non-null value passed to setInstance is kept and
 * later calls are ignored; getInstance returns null until a value is set.
 */
package unnamed;

public class GlobalHolder {

    private static u20a0 instance;

    public static u20a0 getInstance() {
        return instance;
    }

    public static void setInstance(u20a0 dagger) {
        if (instance == null) {
            synchronized (GlobalHolder.class) {
                if (instance == null) {
                    instance = dagger;
                }
            }
        }
    }
}
