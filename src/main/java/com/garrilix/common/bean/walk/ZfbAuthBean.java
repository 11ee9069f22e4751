/*
 * Holds one string, read through getAuth_str, which is null when absent.
 */
package com.garrilix.common.bean.walk;

/**
 * The signed Alipay auth string of AliPay/authStr.
 */
public class ZfbAuthBean {
    private String auth_str;

    public String getAuth_str() { return auth_str; }
}
