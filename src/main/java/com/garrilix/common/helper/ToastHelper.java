/*
 * Sends toasts to ToastUtils2 as a long toast, a posted short one or a plain short one. The
 * overloads set the flags they leave out to false.
 */
package com.garrilix.common.helper;

import com.garrilix.common.utils.ToastUtils2;

/**
 * Toasts of the home.
 */
public class ToastHelper {

    /** Shows msg, long or short, posted to the main thread when post. */
    public static void showToast(String msg, boolean isLong, boolean post) {
        // isLong wins over post: showToast(msg, true, true) shows a long toast directly and never
        // posts it.
        if (isLong) {
            ToastUtils2.showLong(msg);
        } else if (post) {
            ToastUtils2.postShort(msg);
        } else {
            ToastUtils2.showShort(msg);
        }
    }

    public static void showToast(String msg) {
        showToast(msg, false, false);
    }

    public static void show(String msg) {
        showToast(msg, false, false);
    }

    public static void show(String msg, boolean isLong) {
        showToast(msg, isLong, false);
    }

    /**
     * Calls ToastUtils2 directly; it shows the same short toast as show(msg).
     */
    public static void showShort(String msg) {
        ToastUtils2.showShort(msg);
    }
}
