/*
 * Binds the newer-sign-in dialog layout to two variables: an Integer sign-in day and a
 * NewerSignInDialog.ClickHandler. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes a snapshot of those bits, clears them, and writes only the view state the
 * set bits cover. The day drives tvSignTitle's visibility and tvSignNow's start drawable, while
 * the texts and both click listeners are written only on the full pass that invalidateAll marks.
 * Clicks on clSignTop and ivSignIcon arrive as ids 1 and 2 in _internalCallbackOnClick, which
 * reads the handler current at that moment.
 */
package com.garrilix.walk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.common.utils.LookupKeys;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.BindingClickListener;

public class DialogNewerSignInBindingImpl extends DialogNewerSignInBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view that is reached only by id to its slot in the bindings array. Slot 0 is the
     * root and slots 1 to 6 are the tagged views, so these ids start at 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds ;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_main, 7);
        sViewsWithIds.put(R.id.rl_title, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_superscript, 10);
        sViewsWithIds.put(R.id.rv_sign_in, 11);
        sViewsWithIds.put(R.id.v_line_two, 12);
        sViewsWithIds.put(R.id.v_line_three, 13);
        sViewsWithIds.put(R.id.clickGetGoldShouZhiTv, 14);
        sViewsWithIds.put(R.id.tv_signin_alert, 15);
        sViewsWithIds.put(R.id.sts_switch_alert, 16);
        sViewsWithIds.put(R.id.tv_alert_word, 17);
        sViewsWithIds.put(R.id.fl_ad_container, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Kept in this class rather than the superclass; executeBindings sets both its text and its
     * start drawable.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvSignNow;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both listeners are created once in the constructor and forward to _internalCallbackOnClick
     * with ids 1 and 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public DialogNewerSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Reserves 19 slots: the root at 0, the tagged views at 1 to 6 and the id-only views at 7
        // to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogNewerSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.garrilix.common.widget.SmallTrackSwitch) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            );
        // Clears the tags the layout used to locate these views during mapping.
        this.tvSignTitle.setTag(null);
        this.clSignTop.setTag(null);
        this.ivSignIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSignNow = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.tvSignNow.setTag(null);
        this.tvSignB.setTag(null);
        this.tvSignC.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        // Marks a full pass, so the first executeBindings writes the texts and listeners, not only
        // the day-dependent state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x5 checks in executeBindings also match 0x4, so a
                // full pass rewrites every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that the setters and executeBindings use, so a bit set on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change ever
        // arrives here.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any unknown id returns false, which tells the caller the variable is not part of this
        // layout.
        if (BR.signDay == variableId) {
            setSignDay((java.lang.Integer) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((com.garrilix.walk.dialog.NewerSignInDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignDay(@Nullable java.lang.Integer SignDay) {
        this.signDay = SignDay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.signDay);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.garrilix.walk.dialog.NewerSignInDialog.ClickHandler Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // executeBindings never tests 0x2. The handler is read from the field only when a
            // click arrives, so a new handler takes effect without waiting for a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs after this point sets its bit
        // again and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer signDay = this.signDay;
        int tvSignBtnVisibility = 0;
        java.lang.String tvSignBText = null;
        java.lang.String tvSignCText = null;
        android.graphics.drawable.Drawable tvSignNowDrawableStart = null;
        boolean signDayEqual1 = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // read signDay == 1
                signDayEqual1 = androidx.databinding.ViewDataBinding.safeUnbox(signDay) == 1;
            if((dirtyFlags & 0x5L) != 0) {
                if(signDayEqual1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(signDayEqual1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                tvSignBtnVisibility = ((signDayEqual1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tvSignNowDrawableStart = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSignNow.getContext(), ((signDayEqual1) ? (com.garrilix.walk.R.drawable.icon_signin_video) : (com.garrilix.walk.R.drawable.bg_transparent)));
        }
        // These texts depend only on LookupKeys values, not on either variable, so they are built
        // only on a full pass. If those values change later, the views keep the old text until
        // invalidateAll runs.
        if ((dirtyFlags & 0x4L) != 0) {

                java.lang.String titlePrefix = LookupKeys.getTitlePrefix();
                java.lang.String cashText = LookupKeys.getCashText();
                java.lang.String arrivalText = LookupKeys.getArrivalText();
                tvSignBText = titlePrefix + cashText;
                tvSignCText = LookupKeys.getCashText() + "天天领，" + LookupKeys.getArrivalSeconds() + "秒" + arrivalText;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners are attached in this same full-pass block, so they are set once and
            // stay in place afterwards.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignTitle, "观看视频广告即可" + LookupKeys.getWithdrawText());
            this.clSignTop.setOnClickListener(mCallback1);
            this.ivSignIcon.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignNow, "立即"+LookupKeys.getWithdrawText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignB, tvSignBText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignC, tvSignCText);
        }
        // Applies the day-dependent values computed above. Because 0x4 also satisfies this mask,
        // the first pass writes them even before setSignDay is ever called.
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvSignTitle.setVisibility(tvSignBtnVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvSignNow, tvSignNowDrawableStart);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean dialogNotEqualNull = false;
        com.garrilix.walk.dialog.NewerSignInDialog.ClickHandler dialog = this.dialog;

        // Id 1 comes from mCallback1 on clSignTop and calls onWithdrawClick; id 2 comes from
        // mCallback2 on ivSignIcon and calls onCloseClick. With no handler set, the click is
        // ignored, and so is any other id.
        switch(sourceId) {
            case 1: {
                dialogNotEqualNull = dialog != null;
                if (dialogNotEqualNull) {
                    dialog.onWithdrawClick();
                }
                break;
            }
            case 2: {
                dialogNotEqualNull = dialog != null;
                if (dialogNotEqualNull) {
                    dialog.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): signDay
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
