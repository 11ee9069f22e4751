/*
 * Shows toasts through the application context held by AppConfig.instance. The show methods build
 * and display a toast on the calling thread, while the post methods queue the same work on the
 * main looper. Every path ends in showToast; the format variants first pass through String.format.
 * showToast cancels the previous toast in currentToast and builds a new one from a custom view or
 * the default text layout. It then applies the optional styling kept in static fields and shows
 * the toast at the configured position.
 */
package com.garrilix.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.garrilix.common.app.AppConfig;

import java.lang.ref.WeakReference;

/**
 * All state is static and shared by every caller, so the latest toast replaces any one still on
 * screen.
 */
public final class ToastUtils2 {
    private static int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    private static int xOffset = 0;
    /**
     * 64 dp converted to pixels, rounded by adding 0.5 before the int cast: density 1.33 gives
     * 85.12 + 0.5 = 85.62, stored as 85. This runs when the class loads, so AppConfig.instance
     * must already be set by then.
     */
    private static int yOffset = (int) (64 * AppConfig.instance.getApplicationContext().getResources().getDisplayMetrics().density + 0.5);
    /**
     * 0x12000000 is an unset marker for both colours: while a field holds it, showToast leaves the
     * default background or text colour alone, so a real colour with exactly that value cannot be
     * applied.
     */
    private static int backgroundColor = 0x12000000;
    /**
     * -1 means no background resource; when one is set, it takes precedence over backgroundColor.
     */
    private static int backgroundRes = -1;
    private static int textColor = 0x12000000;
    private static Toast currentToast;
    /**
     * Optional custom layout, held weakly; once the view has been collected, showToast falls back
     * to the default layout.
     */
    private static WeakReference<View> viewRef;

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void cancel() {
        if (currentToast != null) {
            currentToast.cancel();
            // Clearing the reference turns repeated cancel calls into no-ops.
            currentToast = null;
        }
    }

    /**
     * 短时间显示Toast
     */
    public static void showShort(final CharSequence message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public static void postShort(final CharSequence message) {
        if (mainHandler == null) {
            return;
        }
        // Captures message now and shows it on the main thread after any work already queued
        // there.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showToast(message, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 短时间显示Toast
     */
    public static void showShortFormat(String format, Object... args) {
        showFormatted(format, Toast.LENGTH_SHORT, args);
    }

    public static void showResourceShort(@StringRes int resId, Object... args) {
        showResource(resId, Toast.LENGTH_SHORT, args);
    }

    private static void showResource(@StringRes int resId, int duration, Object... args) {
        // Resolves the string, then String.format fills its placeholders; arguments that do not
        // fit the format throw IllegalFormatException.
        String format = AppConfig.instance.getApplicationContext().getResources().getString(resId);
        showToast(String.format(format, args), duration);
    }

    public static void postShortFormat(String format, Object... args) {
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showFormatted(format, Toast.LENGTH_SHORT, args);
            }
        });
    }

    private static void showFormatted(String format, int duration, Object... args) {
        showToast(String.format(format, args), duration);
    }

    /**
     * 长时间显示Toast
     */
    public static void showLong(CharSequence message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    public static void postLong(final CharSequence message) {
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showToast(message, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * 长时间显示Toast
     */
    public static void showLongFormat(String format, Object... args) {
        showFormatted(format, Toast.LENGTH_LONG, args);
    }

    public static void postLongFormat(final String format, final Object... args) {
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showFormatted(format, Toast.LENGTH_LONG, args);
            }
        });
    }

    /**
     * 自定义显示Toast时间
     */
    private static void showToast(CharSequence message, int duration) {
        // Cancelling first keeps at most one toast from this class on screen.
        cancel();
        boolean useDefaultLayout = true;
        View layout = viewRef != null ? viewRef.get() : null;

        if (layout != null) {//使用自定义Toast布局
            useDefaultLayout = false;
            // A custom-view toast needs its view and duration set explicitly, since Toast.makeText
            // would use the platform layout instead.
            currentToast = new Toast(AppConfig.instance.getApplicationContext());
            currentToast.setView(layout);
            currentToast.setDuration(duration);
        }

        //使用默认Toast布局
        if (useDefaultLayout) {
            //设置消息体
            if (textColor != 0x12000000) {
                SpannableString spannableString = new SpannableString(message);
                ForegroundColorSpan span = new ForegroundColorSpan(textColor);
                // The span runs from 0 to the text length, so the whole message is recoloured.
                spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                currentToast = Toast.makeText(AppConfig.instance.getApplicationContext(), spannableString, duration);
            } else {
                currentToast = Toast.makeText(AppConfig.instance.getApplicationContext(), message, duration);
            }
        }

        View toastView = currentToast.getView();
        //设置背景颜色和资源
        if (backgroundRes != -1) {
            // The resource branch is checked first, so a set backgroundRes overrides any
            // backgroundColor.
            toastView.setBackgroundResource(backgroundRes);
        } else if (backgroundColor != 0x12000000) {
            toastView.setBackgroundColor(backgroundColor);
        }
        //设置弹出位置
        currentToast.setGravity(gravity, xOffset, yOffset);
        // Gravity and offsets are applied on every call, so each toast shows bottom-centred and
        // raised by yOffset.
        currentToast.show();
    }

}
