/*
 * Thin wrappers over ToastHelper2 that show either a given message or a fixed message for a
 * calendar failure.
 */
package com.garrilix.walk.utils.calendarutil;

import android.content.Context;

import unnamed.ToastHelper2;

/** The calendar reminders' toasts. */
public class ToastUtil {
    public static void showToast(Context context, String msg) {
        ToastHelper2.showToast(context, msg);
    }

    public static void showFailureToast(Context context) {
        ToastHelper2.showToast(context, "日历设置失败，请检查日历权限");
    }
}
