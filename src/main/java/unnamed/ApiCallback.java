/*
 * Receives a request's data and code, or its failure message and code.
 */
package unnamed;

/**
 * The answer of ApiRequestCallback's request: its result, or the message.
 */
public interface ApiCallback {
    void onSuccess(Object data, int code);

    void onFailure(String msg, int code);
}
