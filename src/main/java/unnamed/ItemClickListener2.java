/*
 * One callback for a tap on the settings entry, carrying no data.
 */
package unnamed;

/**
 * Taps on the me page's header that its host handles.
 */
public interface ItemClickListener2 {
    void onSettingsClick();
}
