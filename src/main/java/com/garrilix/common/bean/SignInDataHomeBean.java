/*
 * Read-only sign-in JSON. The outer bean exposes the day list and two flags, and each DailyGold
 * mixes public fields with private ones reached through getters.
 */
package com.garrilix.common.bean;

import java.util.List;

/**
 * The user's 7-day sign-in: each day's gold and whether it was signed, and whether the user's
 * Alipay account is bound.
 */
public class SignInDataHomeBean {
    private List<DailyGold> daily_gold;
    private boolean signed_finish;
    /**
     * A boxed Boolean, so it stays null when the JSON leaves it out. signed_finish, a primitive,
     * falls back to false instead.
     */
    private Boolean bind_zfb;

    public List<DailyGold> getDaily_gold() {
        return daily_gold;
    }

    public boolean getSigned_finish() {
        return signed_finish;
    }

    public Boolean getBind_zfb() {
        return bind_zfb;
    }

    /** One day: its money, its state, and what its withdrawal asks for (captcha, phone check). */
    public static class DailyGold {
        public boolean is_today;
        /**
         * Boxed, so an absent value stays null. is_signed() turns that null into 0.
         */
        public Integer is_signed;
        public int jlsp_num;
        /**
         * A per-day flag, kept apart from the outer bind_zfb.
         */
        public boolean bind_zfb;
        public int txType;
        public Boolean is_verify_captcha;
        public Boolean is_verify_phone;
        public String captcha_id;
        public String verify_mode;
        public String money;
        public String withdraw_id;
        public String type;
        private String max_money;
        private String status;
        private int day;

        public boolean is_today() {
            return is_today;
        }

        /**
         * Unboxes is_signed and returns 0 when it is null, so callers never hit a null unboxing. A
         * stored 1 comes back as 1.
         */
        public int is_signed() {
            return is_signed == null ? 0 : is_signed;
        }

        public String getMax_money() {
            return max_money;
        }

        public String getStatus() {
            return status;
        }

        public int getDay() {
            return day;
        }
    }
}
