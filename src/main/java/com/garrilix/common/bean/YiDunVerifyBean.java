/*
 * Holds one boolean. A missing result reads as false, which means not passed.
 */
package com.garrilix.common.bean;

/**
 * The server's check of a captcha's validate string: result is true when it passed.
 */
public class YiDunVerifyBean {
    private boolean result;

    public boolean isResult() { return result; }
}
