// Stand-in for the NetEase YiDun captcha SDK (com.netease.nis.captcha), a sign-in service that no
// registry serves: only the members this app calls. No captcha page is shown: validate() answers, on
// the main thread after it returns, as a passed check (onReady, onValidate with a validate string
// derived from the captcha id: captchaId + ":" + n, then onClose(VERIFY_SUCCESS_CLOSE)), or, when a
// test has set Captcha.failure, as a failed one (onReady, onError(ERROR_CODE, failure), then
// onClose(TIP_CLOSE)).
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

public class Captcha {
    public static final int ERROR_CODE = 501;
    public static volatile String failure;

    public enum CloseType {
        USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE
    }

    private static Captcha instance;

    private CaptchaConfiguration configuration;
    private int count;

    private Captcha() {
    }

    public static synchronized Captcha getInstance() {
        if (instance == null) {
            instance = new Captcha();
        }
        return instance;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        CaptchaConfiguration config = configuration;
        if (config == null) {
            return;
        }
        String error = failure;
        String validate = config.captchaId + ":" + (++count);
        new Handler(Looper.getMainLooper()).post(() -> {
            CaptchaListener listener = config.listener;
            if (configuration != config || listener == null) {
                return;
            }
            listener.onReady();
            if (error == null) {
                listener.onValidate("true", validate, "");
                listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
            } else {
                listener.onError(ERROR_CODE, error);
                listener.onClose(CloseType.TIP_CLOSE);
            }
        });
    }

    /** Drops the configuration; an answer not yet delivered is not delivered. */
    public void destroy() {
        configuration = null;
    }
}
