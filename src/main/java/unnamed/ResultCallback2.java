/*
 * HongBaoModel passes the requested type or id as code, not a server code.
 */
package unnamed;

/** The result of a model's request: the data with its code, or the error message with its code. */
public interface ResultCallback2<T> {
    void onSuccess(T data, int code);

    void onError(String msg, int code);
}
