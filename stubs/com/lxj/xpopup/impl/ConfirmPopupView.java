// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * A title, a message and cancel / confirm buttons: the views tv_title, tv_content, tv_cancel and
 * tv_confirm of bindLayoutId where it has them, or a plain layout built here when bindLayoutId is 0.
 * Empty texts leave the layout's own text.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    public ConfirmPopupView(@NonNull Context context, int bindLayoutId, CharSequence title, CharSequence content,
            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View createImplView() {
        if (bindLayoutId != 0) return super.createImplView();
        // With bindLayoutId 0, this stub builds a plain card in code. XPopup inflates its own
        // confirm layout instead.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth(dp(280));
        int padding = dp(20);
        root.setPadding(padding, padding, padding, dp(8));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        root.setBackground(background);

        TextView titleView = text(18f, Color.BLACK, "tv_title");
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        root.addView(titleView);
        TextView contentView = text(15f, Color.DKGRAY, "tv_content");
        contentView.setPadding(0, dp(12), 0, dp(12));
        contentView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(getContext());
        TextView cancelView = text(16f, Color.GRAY, "tv_cancel");
        cancelView.setText("取消");
        TextView confirmView = text(16f, Color.rgb(0x1E, 0x88, 0xE5), "tv_confirm");
        confirmView.setText("确定");
        for (TextView button : new TextView[] {cancelView, confirmView}) {
            button.setPadding(0, dp(12), 0, dp(12));
            buttons.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(buttons);
        return root;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View titleView = child("tv_title");
        View contentView = child("tv_content");
        View cancelView = child("tv_cancel");
        View confirmView = child("tv_confirm");
        // An empty title or content leaves that view visible here, showing the layout's own text.
        // XPopup hides the title and content views when they are given no text.
        setText(titleView, title);
        setText(contentView, content);
        setText(cancelView, cancelText);
        setText(confirmView, confirmText);
        if (cancelView != null) {
            if (isHideCancel) cancelView.setVisibility(GONE);
            cancelView.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
            });
        }
        if (confirmView != null) {
            confirmView.setOnClickListener(v -> {
                if (confirmListener != null) confirmListener.onConfirm();
                dismiss();
            });
        }
    }

    private View child(String name) {
        if (bindLayoutId == 0) return getPopupImplView().findViewWithTag(name);
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : getPopupImplView().findViewById(id);
    }

    private static void setText(View view, CharSequence text) {
        if (view instanceof TextView && !TextUtils.isEmpty(text)) ((TextView) view).setText(text);
    }

    private TextView text(float sp, int color, String tag) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setTag(tag);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
