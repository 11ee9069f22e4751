/*
 * Callback with two no-argument outcomes, onConfirm and onCancel.
 */
package unnamed;

public interface ActionCallback {
    void onConfirm();

    void onCancel();
}
