/*
 * A single event with no data; the host decides how to close.
 */
package unnamed;

/**
 * What the video red-packet view tells its host.
 */
public interface PlaysViewListener {
    void onClose();
}
