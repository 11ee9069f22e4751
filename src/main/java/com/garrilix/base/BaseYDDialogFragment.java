/*
 * A base for gold-reward dialogs: onCreateView inflates the subclass layout into rootView,
 * onViewCreated sets viewCreated and runs initView, and dismissDialog closes the dialog and may
 * run the callback given to setCallback. The host activity comes from onAttach, and
 * isActivityInvalid lets subclasses skip work on a missing, finishing or destroyed host. The two
 * gold callbacks are empty, so a subclass overrides only the result it needs.
 */
package com.garrilix.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garrilix.common.bean.GoldBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.GoldRequestCallback;

/**
 * A gold-reward dialog: built from {@link #getLayoutId()}'s layout ({@link #rootView}) and set up in
 * {@link #initView(View)}; {@link #dismissDialog(boolean)} closes it and calls the callback.
 */
public abstract class BaseYDDialogFragment extends DialogFragment implements GoldRequestCallback {
    protected View rootView;
    protected String adSlotId;
    protected String logTag = "BaseYDDialogFragment";
    protected View closeImage;
    protected Activity activity;
    /**
     * True from onViewCreated until dismissDialog, so subclasses can check it before touching
     * views.
     */
    protected boolean viewCreated;
    private Function0<Unit> callback;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A non-Activity context makes this cast throw.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        initView(view);
    }

    protected boolean isActivityInvalid() {
        // The null test covers calls made before onAttach.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    protected void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    protected void dismissDialog(boolean callBack) {
        // Cleared before the dismissal, so the callback already sees the dialog as closed.
        viewCreated = false;
        dismissAllowingStateLoss();
        // With false, or with no callback set, the dialog just closes.
        if (callBack && callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onGoldReceived(GoldBean goldBean, String message) {
    }

    @Override
    public void onError(String error) {
    }
}
