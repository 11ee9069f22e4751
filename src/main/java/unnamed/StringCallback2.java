/*
 * Callback that hands a single String result to the implementer.
 */
package unnamed;

public interface StringCallback2 {
    void onResult(String result);
}
