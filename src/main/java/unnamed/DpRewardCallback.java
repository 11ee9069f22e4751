/*
 * Callback for a reward claim, generic over the type of the reward's data.
 */
package unnamed;

/**
 * A reward claim's result: the reward and the server's message, or "done" when today's rewards
 * are all claimed.
 */
public interface DpRewardCallback<T> {
    void onReward(T data, String msg);

    void onDone(String msg);
}
