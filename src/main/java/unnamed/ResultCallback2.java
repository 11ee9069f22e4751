package unnamed;

/**
 * A model's result handed to its presenter or page: the data with its code, or the message and code of a failure.
 */
public interface ResultCallback2<T> {
    void onSuccess(T data, int code);

    void onFailure(String msg, int code);
}
