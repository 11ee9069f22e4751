/*
 * Listener with one method that is handed a selected index.
 */
package unnamed;

public interface IndexCallback {
    void onIndexSelected(int index);
}
