/*
 * An immutable event. All three fields are final, set once by the constructor and only read
 * afterwards, so a receiver sees exactly what the sender passed.
 */
package com.garrilix.common.bean.walk;

/**
 * WeChat's answer to a sign-in request: the code to exchange for an access token (empty when the
 * user refused), the position the request was made for, and WeChat's result code (0 is success).
 */
public class BindWXEvent {
    private final String code;
    private final String position;
    /**
     * Check this against 0 before using code, since other values mean the request did not succeed.
     */
    private final int resultCode;

    public BindWXEvent(String code, String position, int resultCode) {
        this.code = code;
        this.position = position;
        this.resultCode = resultCode;
    }

    public String getCode() { return code; }

    public String getPosition() { return position; }

    public int getResultCode() { return resultCode; }
}
