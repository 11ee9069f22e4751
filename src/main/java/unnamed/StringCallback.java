/*
 * Callback that receives one string result, named url.
 */
package unnamed;

public interface StringCallback {
    void onResult(String url);
}
