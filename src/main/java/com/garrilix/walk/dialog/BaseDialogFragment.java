/*
 * Base for reward dialogs that wraps the subclass layout in a FrameLayout with a hidden spinner on
 * top. Subclasses supply the layout id and set up views in initView. Callers toggle the spinner
 * through setLoading, and the gold callbacks report the fetch result. The showing flag and
 * isStateLost let callers check, before acting, whether the dialog is on screen and whether its
 * host can still take fragment changes.
 */
package com.garrilix.walk.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garrilix.common.bean.GoldBean;

/**
 * A reward dialog built from getLayoutId's layout (rootView) and set up in initView, with a
 * loading spinner over it while its data is on the way.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Set in onAttach and left set afterwards. isStateLost reads it to see whether the host is
     * gone.
     */
    protected Activity mActivity;
    protected Context context;
    protected View rootView;
    protected View closeView;
    protected ImageView closeImageView;
    protected String title;
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected String logTag = getClass().getSimpleName();
    protected String sourceTag;
    protected String statusMsg;
    /**
     * True from onStart until onDestroyView or dismissDialog.
     */
    protected boolean showing;
    /**
     * Null until onCreateView runs, which is why setLoading checks it.
     */
    private ProgressBar loadingView;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // Inflated with frame as parent so the layout's root params apply, but not attached yet.
        // It is added on the next line, below the spinner.
        rootView = inflater.inflate(getLayoutId(), frame, false);
        frame.addView(rootView);
        loadingView = new ProgressBar(inflater.getContext());
        loadingView.setVisibility(View.GONE);
        // Added last so it draws above the content, centred, and it starts out GONE.
        frame.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses get the inflated layout, not the wrapping frame passed in as view.
        initView(rootView);
    }

    @Override
    public void onStart() {
        super.onStart();
        showing = true;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the views are torn down.
        showing = false;
        super.onDestroyView();
    }

    public void setLoading(boolean loading) {
        if (loadingView != null) {
            // Does nothing before onCreateView or on a dialog whose spinner was never built.
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /** True when the host's state is saved or the host is gone, so the dialog's views must stay untouched. */
    public boolean isStateLost() {
        // Before onAttach, mActivity is null, so this also reports true.
        return isStateSaved() || mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed();
    }

    /** Closes the dialog; allowStateLoss closes it even after the host saved its state. */
    public void dismissDialog(boolean allowStateLoss) {
        // Cleared first, so showing is already false while the dismiss runs.
        showing = false;
        if (allowStateLoss) {
            // Without allowStateLoss, dismiss after the host saved its state throws
            // IllegalStateException; this path does not.
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public void closeDialog(boolean allowStateLoss) {
        // Same as dismissDialog; it is a separate method so subclasses can override it.
        dismissDialog(allowStateLoss);
    }

    /** The gold of the dialog's reward arrived (msg tells its kind, e.g. "double"). */
    public void onFetchGoldSuccess(GoldBean goldBean, String msg) {
    }

    /**
     * Only hides the spinner. The success hook above leaves the spinner as it is, so an override
     * that wants it gone calls setLoading(false).
     */
    public void onFetchGoldFail(String msg) {
        setLoading(false);
    }
}
