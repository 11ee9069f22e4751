package com.garrilix.common.bean;

import java.util.List;

/**
 * The user's 7-day sign-in: each day's gold and whether it was signed.
 */
public class SignInDataHomeBean {
    private List<DailyGold> daily_gold;
    private boolean signed_finish;

    public List<DailyGold> getDaily_gold() {
        return daily_gold;
    }

    public boolean getSigned_finish() {
        return signed_finish;
    }

    public static class DailyGold {
        private boolean is_today;
        private int is_signed;

        public boolean is_today() {
            return is_today;
        }

        public int is_signed() {
            return is_signed;
        }
    }
}
