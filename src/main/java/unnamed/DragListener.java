/*
 * Listener for drag movement, reported with a count and coordinates, and for release.
 */
package unnamed;

public interface DragListener {
    void onDrag(int count, float x, float y);
    void onRelease();
}
