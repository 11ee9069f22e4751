/*
 * Both outcomes carry a status code and a message for the caller.
 */
package unnamed;

/**
 * Result of a bind or config step: a code and a message either way.
 */
public interface BindResultListener {
    void onSuccess(int code, String msg);

    void onFail(int code, String msg);
}
