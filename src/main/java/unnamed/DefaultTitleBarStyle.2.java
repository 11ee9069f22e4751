package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hjq.bar.u11cb;
import com.hjq.bar.u1461;

/**
 * Abstract base that supplies default values for every u1461 member. Subclasses can override the
 * create*TextView hooks to swap the view class while keeping the single-line and ellipsize setup
 * applied below.
 */
public abstract class DefaultTitleBarStyle implements u1461 {

    @Override
    public int ဌ(Context context) {
        return 0;
    }

    @Override
    public int ᄤ(Context context) {
        return 0;
    }

    @Override
    public int ᆴ(Context context) {
        return 0;
    }

    @Override
    public int ᇋ(Context context) {
        return 0;
    }

    @Override
    public int ᩒ(Context context) {
        return 0;
    }

    @Override
    public int ᴺ(Context context) {
        return 0;
    }

    @Override
    public View ᘴ(Context context) {
        return new View(context);
    }

    @Override
    public TextView ᚔ(Context context) {
        // Hook first, then a shared setup: vertically centred, focusable, one line, and cut with
        // an ellipsis at the end.
        TextView textView = createPlainTextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setFocusable(true);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    @Override
    public int ḅ(Context context) {
        return 0;
    }

    @Override
    public int ᴬ(Context context) {
        return Gravity.START;
    }

    @Override
    public Typeface ఇ(Context context, int textStyle) {
        return u11cb.ᇋ(textStyle);
    }

    @Override
    public Typeface ᕊ(Context context, int textStyle) {
        return u11cb.ᇋ(textStyle);
    }

    @Override
    public Typeface Ủ(Context context, int textStyle) {
        return u11cb.ᇋ(textStyle);
    }

    @Override
    public int ᛄ(Context context) {
        return 1;
    }

    @Override
    public int ഹ(Context context) {
        return Gravity.END;
    }

    @Override
    public CharSequence ഇ(Context context) {
        // A title is returned only from an Activity whose title is non-empty and differs from the
        // app label. A non-Activity context, a matching title or a failed package lookup all fall
        // back to an empty title.
        if (context instanceof Activity) {
            CharSequence title = ((Activity) context).getTitle();
            if (!TextUtils.isEmpty(title)) {
                // 与应用名称相同的标题不返回
                try {
                    PackageManager manager = context.getPackageManager();
                    PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                    if (!title.toString().equals(info.applicationInfo.loadLabel(manager).toString())) {
                        return title;
                    }
                } catch (PackageManager.NameNotFoundException ignored) {}
            }
        }
        return "";
    }

    @Override
    public CharSequence Ὣ(Context context) {
        return "";
    }

    @Override
    public CharSequence Ⅲ(Context context) {
        return "";
    }

    @Override
    public boolean ᰜ(Context context) {
        return true;
    }

    @Override
    public int ΐ(Context context) {
        return 0;
    }

    @Override
    public int ᗸ(Context context) {
        return Gravity.END;
    }

    @Override
    public float ᕶ(Context context) {
        // Sp units scale with the user's font-size setting. For example, 14sp at density 2 and
        // font scale 1 gives 28px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public float Ễ(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public float Ⅽ(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public int ዅ(Context context) {
        // The cast drops the fraction. For example, 15dp at density 1.5 is 22.5, which becomes
        // 22px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public int ₺(Context context) {
        return 0;
    }

    @Override
    public int ዎ(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public int Ꮿ(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public int ᤙ(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public int Ⅸ(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 创建普通的 TextView
     */
    public TextView createPlainTextView(Context context) {
        return new TextView(context);
    }

    public TextView createTitleTextView(Context context) {
        return new TextView(context);
    }

    /**
     * 创建跑马灯使用的 TextView
     */
    public TextView createMarqueeBaseTextView(Context context) {
        return new TextView(context);
    }

    @Override
    public TextView ᥨ(Context context) {
        TextView textView = createTitleTextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setFocusable(true);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    @Override
    public TextView ₪(Context context) {
        TextView textView = createMarqueeBaseTextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setFocusable(true);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the marquee indefinitely.
        textView.setMarqueeRepeatLimit(-1);
        // A MARQUEE ellipsis scrolls only while the view is selected or focused, so without this
        // the text stays static.
        textView.setSelected(true);
        return textView;
    }
}
