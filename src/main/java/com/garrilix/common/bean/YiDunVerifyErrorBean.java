/*
 * Two read-only fields. captchaVerifyOutText only matters when captchaVerifyOut is true, and a
 * missing flag reads as false.
 */
package com.garrilix.common.bean;

/**
 * The answer to a failed captcha's report: whether the user's tries are used up, and the text to
 * show then.
 */
public class YiDunVerifyErrorBean {
    private boolean captchaVerifyOut;
    private String captchaVerifyOutText;

    public boolean isCaptchaVerifyOut() { return captchaVerifyOut; }

    public String getCaptchaVerifyOutText() { return captchaVerifyOutText; }
}
