/*
 * Carries three strings from one Alipay auth. Each starts null and is set through its own setter,
 * so a reader sees null for any field not yet set.
 */
package com.garrilix.common.event;

/**
 * A successful Alipay auth: the Alipay user, the user's open id for this app, and the one-time
 * auth code the server exchanges.
 */
public class AuthEvent {
    private String userId;
    private String alipayOpenId;
    private String authCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public void setAlipayOpenId(String alipayOpenId) {
        this.alipayOpenId = alipayOpenId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
