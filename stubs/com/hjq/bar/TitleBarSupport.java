// Stand-in for hjq TitleBar (com.hjq.bar), which no registry serves: only what this app calls.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Resource and typeface lookups for title bar styles. */
public final class TitleBarSupport {
    private TitleBarSupport() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static Typeface getTextTypeface(int style) {
        return Typeface.defaultFromStyle(style);
    }
}
