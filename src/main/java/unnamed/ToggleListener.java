/*
 * Callback taking a checked state together with a separate sync flag.
 */
package unnamed;

public interface ToggleListener {
    void onToggled(boolean isChecked, boolean sync);
}
