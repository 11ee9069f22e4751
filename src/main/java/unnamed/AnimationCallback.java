/*
 * Listener told when an animation starts and when it stops.
 */
package unnamed;

public interface AnimationCallback {
    void onStart();
    void onStop();
}
