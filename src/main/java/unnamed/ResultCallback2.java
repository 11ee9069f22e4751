package unnamed;

/**
 * A model's answer to its presenter: the data and its code, or the message and its code.
 */
public interface ResultCallback2<T> {
    void onSuccess(T data, int code);

    void onError(String msg, int code);
}
