/*
 * Envelope for a backend answer. No field is set in this class, so a code missing from the answer
 * stays 0, and isSuccess is then false.
 */
package com.zzxy.httplibrary;

/**
 * The backend's answer: code 200 is success, and result holds the decrypted data.
 */
public class QdResponse<T> {
    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
