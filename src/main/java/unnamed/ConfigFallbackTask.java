/*
 * A Runnable that reports success to its listener with code 200 and an empty message, if a
 * listener was given.
 */
package unnamed;

/**
 * The step after a fetched config is applied. Nothing more is fetched, so it reports success.
 */
public class ConfigFallbackTask implements Runnable {
    private final BindResultListener listener;

    public ConfigFallbackTask(BindResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onSuccess(200, "");
        }
    }
}
