// Stand-in for the NetEase YiDun captcha SDK (com.netease.nis.captcha), not served: the settings of a
// check, as this app builds them.
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {
    public enum ModeType {
        MODE_CAPTCHA, MODE_INTELLIGENT_NO_SENSE
    }

    final Context context;
    final String captchaId;
    /**
     * In this stub, mode, timeout, debug and size are only kept: Captcha.validate reads just
     * captchaId and listener, so MODE_INTELLIGENT_NO_SENSE answers exactly as MODE_CAPTCHA does
     * and no timeout ends a check, unlike the SDK, where the mode picks the kind of check.
     */
    final ModeType mode;
    final CaptchaListener listener;
    final long timeout;
    final boolean debug;
    final String size;

    private CaptchaConfiguration(Builder builder, Context context) {
        this.context = context;
        this.captchaId = builder.captchaId;
        this.mode = builder.mode;
        this.listener = builder.listener;
        this.timeout = builder.timeout;
        this.debug = builder.debug;
        this.size = builder.size;
    }

    public static class Builder {
        private String captchaId = "";
        private ModeType mode = ModeType.MODE_CAPTCHA;
        private CaptchaListener listener;
        private long timeout;
        private boolean debug;
        private String size;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder mode(ModeType mode) {
            this.mode = mode;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder timeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder size(String size) {
            this.size = size;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this, context);
        }
    }
}
