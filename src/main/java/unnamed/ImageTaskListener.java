/*
 * Callback with one event and no data; the host decides what the tap does.
 */
package unnamed;

/**
 * Tap on the guide image of the home's tool images.
 */
public interface ImageTaskListener {
    void onGuideClick();
}
