/*
 * Callback with a single argument-free method, onAction, for signalling one action.
 */
package unnamed;

public interface SimpleActionListener {
    void onAction();
}
