/*
 * One method for each choice of the reading-reward dialog.
 */
package unnamed;

/**
 * The choices of the reading-reward dialog: the reward video, the plain video, or done.
 */
public interface DialogCallback {
    void onRewardVideo();

    void onNormalVideo();

    void onFinish();
}
