// Stand-in for androidx.databinding's adapters (databinding-adapters), which no registry serves: only what this app calls.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.util.Map;
import java.util.WeakHashMap;

/** Text of a TextView for the bindings: one-way setText, the start drawable, and the watcher of a two-way binding. */
public class TextViewBindingAdapter {
    /**
     * Watchers are tracked by view in this weak map. The library keeps them as a keyed view tag
     * (R.id.textWatcher) through ListenerUtil.
     */
    private static final Map<TextView, TextWatcher> WATCHERS = new WeakHashMap<>();

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    /** Leaves the view alone when it already shows the text, so a two-way binding does not loop. */
    public static void setText(TextView view, CharSequence text) {
        String next = text == null ? "" : text.toString();
        // Compares plain strings, so text that differs from the shown text only in its spans is
        // not set. For Spanned text, the library returns early only when the text equals the shown
        // text.
        if (!next.equals(view.getText().toString())) {
            view.setText(text);
        }
    }

    /** The start compound drawable at its own size; the other three stay. */
    public static void setDrawableStart(TextView view, Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelative(drawable, drawables[1], drawables[2], drawables[3]);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /** Replaces the watcher set before on this view; textAttrChanged hears every change of the text. */
    public static void setTextWatcher(TextView view, BeforeTextChanged before, OnTextChanged on,
            AfterTextChanged after, InverseBindingListener textAttrChanged) {
        TextWatcher watcher = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, afterCount);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, beforeCount, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        TextWatcher old = watcher == null ? WATCHERS.remove(view) : WATCHERS.put(view, watcher);
        if (old != null) {
            view.removeTextChangedListener(old);
        }
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }
}
