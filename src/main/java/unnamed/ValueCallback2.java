/*
 * Result callback with a success method that carries a value and a code, and a failure method that
 * carries a message and a code.
 */
package unnamed;

/**
 * <p>描述：成功与失败的结果回调接口</p>
 */
public interface ValueCallback2<T> {

    void onSuccess(T t, int code);


    void onFailure(String message, int code);


}
