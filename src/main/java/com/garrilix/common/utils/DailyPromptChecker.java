/*
 * Tells whether a per-day action is already recorded for today. It compares the date string stored
 * in KvStore under the key chosen for an action code with today's date formatted as yyyy-MM-dd.
 * isAppEntryDue and isActionDue hold the code-to-key tables, and both rely on getTodayDate, so
 * stored values must use the same pattern to match. isPhonePermissionDue works differently: it
 * keeps a millisecond timestamp and both checks and renews a 48-hour interval. That timestamp is
 * the only value this class writes to KvStore.
 */
package com.garrilix.common.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.KvStore;

/**
 * 判断某项每日操作保存的日期是否为今天
 */

public class DailyPromptChecker {

    /**
     * Returns true when the date stored for the code equals today, that is, the action already
     * happened today. Only codes 1001 to 1004 are mapped; any other code keeps the empty default,
     * which never equals a formatted date, and so returns false.
     */
    public static boolean isAppEntryDue(int targetAction) {
        // The empty default also covers a key that was never stored, so a first run reads as not
        // done today.
        String timestampKey = "";
        switch (targetAction) {
            case 1001:
                timestampKey = KvStore.getString("KEY_GAME_CENTER_QD_DATE", "");
                break;
            case 1002:
                timestampKey = KvStore.getString("KEY_BROWSER_QD_DATE", "");
                break;
            case 1003:
                timestampKey = KvStore.getString("KEY_SHOPPING_QD_DATE", "");
                break;
            case 1004:
                timestampKey = KvStore.getString("KEY_SYN_REMIND", "");
                break;
        }

        String today = getTodayDate();
        // Case-sensitive string equality: a stored value with a time part or with other separators
        // never matches.
        return TextUtils.isEmpty(today) || today.equals(timestampKey);
    }

    public static String getTodayDate() {
        // A new formatter on each call means none is shared between threads, which matters because
        // SimpleDateFormat is not thread-safe; it uses the default time zone, so the day changes
        // at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 根据间隔时间判断再次获取权限
     */
    public static boolean isPhonePermissionDue() {
        // 0 is the default for a missing key and is read as never asked.
        long showTime = KvStore.getLong("KEY_PHONE_PERMISSION_TIME", 0);
        long mTimeTime = System.currentTimeMillis();
        if (showTime == 0) {
            // The first call records now and answers true, so the next true comes only after the
            // full interval.
            KvStore.putLong("KEY_PHONE_PERMISSION_TIME", mTimeTime);
            return true;
        } else if (mTimeTime - showTime > 172800000L) {
            KvStore.putLong("KEY_PHONE_PERMISSION_TIME", mTimeTime);
            return true;
        }
        return false;
    }

    /**
     * The same date test as isAppEntryDue over a larger table; case order does not matter to the
     * switch, and the key strings are used as written, including the lowercase ones for 54 and 55.
     */
    public static boolean isActionDue(int targetAction) {
        // Unlisted codes such as 14 or 43 keep this empty value and so return false.
        String timestampKey = "";
        switch (targetAction) {
            case 11:
                timestampKey = KvStore.getString("KEY_EXIT_APP_TIPS", "");
                break;
            case 34:
                timestampKey = KvStore.getString("KEY_TOOL_SIGN_IN_COUNT", "");
                break;
            case 35:
                timestampKey = KvStore.getString("KEY_TOOL_SIGN_IN_ALWAYS", "");
                break;
            case 36:
                timestampKey = KvStore.getString("KEY_XXL_STEP_DATE", "");
                break;
            case 39:
                timestampKey = KvStore.getString("KEY_INIT_STEP_DATE", "");
                break;
            case 48:
                timestampKey = KvStore.getString("KEY_STEP_CHAPING", "");
                break;
            case 1005:
                timestampKey = KvStore.getString("KEY_HOME_TAB_WIFI", "");
                break;
            case 1006:
                timestampKey = KvStore.getString("KEY_HOME_TAB_VIDEO", "");
                break;
            case 1007:
                timestampKey = KvStore.getString("KEY_HOME_TAB_CCY", "");
                break;
            case 1008:
                timestampKey = KvStore.getString("KEY_HOME_TAB_ME", "");
                break;
            case 44:
                timestampKey = KvStore.getString("KEY_CP_TAB_CCY", "");
                break;
            case 45:
                timestampKey = KvStore.getString("KEY_CP_TAB_ME", "");
                break;
            case 46:
                timestampKey = KvStore.getString("KEY_CP_TX", "");
                break;
            case 40:
                timestampKey = KvStore.getString("KEY_CP_LOTTERY", "");
                break;
            case 41:
                timestampKey = KvStore.getString("KEY_CP_FLOP", "");
                break;
            case 42:
                timestampKey = KvStore.getString("KEY_CP_LUCK_RED", "");
                break;
            case 1:
                timestampKey = KvStore.getString("KEY_SPLASH_CLICK_DATE", "");
                break;
            case 2:
                timestampKey = KvStore.getString("KEY_FEED_CLICK_DATE", "");
                break;
            case 3:
                timestampKey = KvStore.getString("KEY_REWARD_CLICK_DATE", "");
                break;
            case 4:
                timestampKey = KvStore.getString("KEY_EXIT_RED", "");
                break;
            case 5:
                timestampKey = KvStore.getString("KEY_AD_FULL_SCREEN_VIDEO", "");
                break;
            case 6:
                timestampKey = KvStore.getString("KEY_AD_USERWALLETVIEW", "");
                break;
            case 7:
                timestampKey = KvStore.getString("KEY_CP_AD_LIFE", "");
                break;
            case 8:
                timestampKey = KvStore.getString("KEY_CP_AD_PASS_RED", "");
                break;
            case 9:
                timestampKey = KvStore.getString("KEY_CP_AD_OPEN_RED", "");
                break;
            case 10:
                timestampKey = KvStore.getString("KEY_CP_AD_OPEN_ANSWER", "");
                break;
            case 12:
                timestampKey = KvStore.getString("KEY_SET_WALLPAPER", "");
                break;
            case 13:
                timestampKey = KvStore.getString("KEY_DP_REWARD", "");
                break;
            case 47:
                timestampKey = KvStore.getString("KEY_STEP_TX_DIALOG", "");
                break;
            case 49:
                timestampKey = KvStore.getString("KEY_SHOW_DAY_TX_SHARE", "");
                break;
            case 50:
                timestampKey = KvStore.getString("KEY_TAB_CHANGE_CP", "");
                break;
            case 51:
                timestampKey = KvStore.getString("KEY_SHOW_RANDOM_TX", "");
                break;
            case 52:
                timestampKey = KvStore.getString("KEY_ENTER_CHAT_GROUP", "");
                break;
            case 53:
                timestampKey = KvStore.getString("KEY_ENTER_CHAT_GROUP_RESULT", "");
                break;
            case 54:
                timestampKey = KvStore.getString("date_second_splash", "");
                break;
            case 55:
                timestampKey = KvStore.getString("date_extra_dialog_close", "");
                break;

        }
        String today = getTodayDate();
        return TextUtils.isEmpty(today) || today.equals(timestampKey);
    }

}
