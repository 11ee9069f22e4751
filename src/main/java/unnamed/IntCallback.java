/*
 * Callback that passes a single int value to the implementer.
 */
package unnamed;

public interface IntCallback {
    void onValue(int value);
}
