// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A popup laid over the current activity's content (android.R.id.content) while shown. Its own
 * area is the shadow; the layout of getImplLayoutId() sits in a content container inside it.
 */
public class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    protected Handler handler = new Handler(Looper.getMainLooper());

    private final FrameLayout contentContainer;
    private View implView;
    private boolean created;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /** As in the library, a popup ends with the activity that hosts it. */
    private final LifecycleEventObserver hostObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner host, @NonNull Lifecycle.Event event) {
            if (event != Lifecycle.Event.ON_DESTROY) return;
            host.getLifecycle().removeObserver(this);
            if (getParent() != null) ((ViewGroup) getParent()).removeView(BasePopupView.this);
            if (created) destroy();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        contentContainer = new ContentContainer(context);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** 0 leaves the content as wide as it wraps. */
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    /** 0 lets the content wrap its width. */
    protected int getPopupWidth() {
        return 0;
    }

    /** 0 lets the content wrap its height. */
    protected int getPopupHeight() {
        return 0;
    }

    /** Where the content container sits inside the popup; subclasses place it. */
    protected LayoutParams contentLayoutParams() {
        return new LayoutParams(size(getPopupWidth()), size(getPopupHeight()), Gravity.CENTER);
    }

    /** The view put into the content container on first show: the inflated getImplLayoutId(). */
    protected View createImplView() {
        int layoutId = getImplLayoutId();
        return layoutId == 0 ? null
                : LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, false);
    }

    static int size(int px) {
        return px > 0 ? px : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public View getPopupImplView() {
        return implView;
    }

    public View getPopupContentView() {
        return contentContainer;
    }

    /** The popup lives in the activity's own window, so no dialog hosts it. */
    public Dialog getDialog() {
        // Always null in this stub, which adds the popup to the activity's content view; XPopup
        // shows its popups in a full-screen dialog window that this returns.
        return null;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public boolean isDismiss() {
        return getParent() == null;
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        Activity activity = findActivity(popupInfo.context);
        if (activity == null) activity = findActivity(getContext());
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (activity instanceof LifecycleOwner) ((LifecycleOwner) activity).getLifecycle().addObserver(hostObserver);
        if (!created) {
            setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
            implView = createImplView();
            if (implView != null) contentContainer.addView(implView);
            addView(contentContainer, contentLayoutParams());
        }
        content.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFocusableInTouchMode(true);
        requestFocus();
        if (!created) {
            created = true;
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        // Here beforeShow(), onShow() and doAfterShow() all run inside show(), one after another
        // and with no animation. XPopup attaches the popup asynchronously and calls onShow() only
        // after its show animation ends.
        beforeShow();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        doAfterShow();
        if (popupInfo.autoOpenSoftInput) openSoftInput();
        return this;
    }

    public void dismiss() {
        if (getParent() == null) return;
        if (popupInfo.autoOpenSoftInput) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        // The popup is removed at once and onDismiss() runs straight after, with no dismiss
        // animation. XPopup plays the dismiss animation first.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Drops the content, so a later show() builds it and calls onCreate() again. */
    private void destroy() {
        onDestroy();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        handler.removeCallbacksAndMessages(null);
        contentContainer.removeAllViews();
        removeView(contentContainer);
        implView = null;
        created = false;
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void doAfterShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void openSoftInput() {
        EditText editText = findEditText(contentContainer);
        if (editText == null) return;
        editText.requestFocus();
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Clicks inside the content stay there; its size is held to the max width and height. */
    private final class ContentContainer extends FrameLayout {
        ContentContainer(Context context) {
            super(context);
            setClickable(true);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(capped(widthMeasureSpec, getMaxWidth()), capped(heightMeasureSpec, popupInfo.maxHeight));
        }

        private int capped(int spec, int max) {
            int mode = MeasureSpec.getMode(spec);
            if (max <= 0 || (mode != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(spec) <= max)) return spec;
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
    }
}
