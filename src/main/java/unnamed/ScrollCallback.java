/*
 * Listener for ranges that are scrolled, changed, cleared or removed; the scroll and change calls
 * also carry a fractional delta and an immediate flag.
 */
package unnamed;

public interface ScrollCallback {
    void onRangeScrolled(final int scrollingFromLocation, final int scrollingToLocation, final float percentDelta, final boolean immediate);
    void onRangeChanged(int scrollingFromLocation, int scrollingToLocation, float percentDelta, boolean immediate);
    void onRangeCleared(int fromPosition, int toPosition);
    void onRangeRemoved(int itemIndex, int itemCount);
}
