/*
 * Connects the feed home views to LiveData in FeedHomeViewModel, to a loading state and page state
 * forwarded into the included default-page binding, and to a click proxy. Each setter and each
 * LiveData change ORs one bit into mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits under the lock, then refreshes only the views whose masks intersect them. Bit
 * 0x200, set by invalidateAll, lies inside every mask, so a full invalidation rebinds everything.
 * It is also the only case that installs the click listeners and the fixed texts. Clicks on the
 * back and main background views reach onItemClick with source ids 1 and 2, which route them to
 * the proxy.
 */
package com.garrilix.group.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.common.R;
import com.garrilix.common.utils.LookupKeys;
import com.garrilix.group.BR;

/**
 * Implementing the item click callback lets one method serve both click listeners, told apart by
 * the integer each listener was created with.
 */
public class FragmentFeedHomeBindingImpl extends FragmentFeedHomeBinding implements unnamed.PositionClickListener3.ItemClickCallback {

    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 18 slots. Index 0 is the root and 1 to 7 are views carrying binding
        // expressions. Slot 8 is the included default page binding, and 9 to 17 come from the id
        // table below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The include sits directly under the root (index 0), and its binding goes into slot 8,
        // which the constructor casts to LayoutDefaultPageBinding.
        sIncludes.setIncludes(0,
            new String[] {"layout_default_page"},
            new int[] {8},
            new int[] {R.layout.layout_default_page});
        // Views that have plain ids but no expressions are mapped to fixed slots, so the
        // constructor can fetch them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.group.R.id.flTranslucent, 9);
        sViewsWithIds.put(com.garrilix.group.R.id.iv_main_bg, 10);
        sViewsWithIds.put(com.garrilix.group.R.id.shapeFrameLayout, 11);
        sViewsWithIds.put(com.garrilix.group.R.id.ivHead, 12);
        sViewsWithIds.put(com.garrilix.group.R.id.linearLayoutCompat, 13);
        sViewsWithIds.put(com.garrilix.group.R.id.sfl_main, 14);
        sViewsWithIds.put(com.garrilix.group.R.id.rvRedPaper, 15);
        sViewsWithIds.put(com.garrilix.group.R.id.flAd, 16);
        sViewsWithIds.put(com.garrilix.group.R.id.gp_main, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentFeedHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 18-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentFeedHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 5 local fields, and slots 0 to 4 match the cases in onFieldChange: four view
        // model LiveData objects and the included binding.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[14]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The tags that let mapBindings find these views are no longer needed once the views are
        // stored, so they are cleared.
        this.ivBack.setTag(null);
        // Registers the include as a child binding, so its pending changes and lifecycle follow
        // this binding.
        setContainedBinding(this.layoutDefaultPage);
        this.ivMainBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvMine.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvAction.setTag(null);
        // Attaches this binding to the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new unnamed.PositionClickListener3(this, 2);
        // The callbacks must exist before invalidateAll, because the first binding pass installs
        // them. Id 1 goes to ivBack and id 2 to ivMainBg.
        mCallback1 = new unnamed.PositionClickListener3(this, 1);
        // Overwrites the initial all-ones value of mDirtyFlags with 0x200, so the first pass runs
        // every section once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because any finer bit already set is covered:
                // 0x200 is part of every mask in executeBindings.
                mDirtyFlags = 0x200L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit of this binding is set or the include still has changes
            // it has not flushed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller offering a variable to
        // several bindings can tell which ones accepted it.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.group.viewmodel.FeedHomeViewModel) variable);
        }
        else if (BR.loadingState == variableId) {
            setLoadingState((com.garrilix.common.network.DataState) variable);
        }
        else if (BR.proxyClick == variableId) {
            setProxyClick((com.garrilix.group.ui.fragment.FeedHomeFragment.ProxyClick) variable);
        }
        else if (BR.pageInfo == variableId) {
            setPageInfo((com.garrilix.common.network.PageState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.group.viewmodel.FeedHomeViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            // Bit 0x20 selects all four LiveData sections in executeBindings. Switching view
            // models therefore moves the observers to the new model's LiveData and rereads every
            // value.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLoadingState(@Nullable com.garrilix.common.network.DataState LoadingState) {
        this.loadingState = LoadingState;
        synchronized(this) {
            // Bit 0x40 only affects the mask 0x240, which refreshes the include's data state.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.loadingState);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable com.garrilix.group.ui.fragment.FeedHomeFragment.ProxyClick ProxyClick) {
        this.proxyClick = ProxyClick;
        synchronized(this) {
            // Bit 0x80 is in no mask, because the click handler reads proxyClick when a click
            // arrives, so no view needs updating. The notify and rebind calls still run.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.proxyClick);
        super.requestRebind();
    }
    @Override
    public void setPageInfo(@Nullable com.garrilix.common.network.PageState PageInfo) {
        this.pageInfo = PageInfo;
        synchronized(this) {
            // Bit 0x100 falls under the mask 0x300, which pushes the page state into the include.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.pageInfo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the include observe its LiveData under the same lifecycle as
        // this binding.
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when the observable was registered. The result tells the
        // base class whether a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserIdText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
            case 3 :
                return onChangeViewModelErrorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSubtitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserIdText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserIdText, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true so a rebind is
        // scheduled. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        // The include reports as local field 2, and a whole-object change on it marks bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // views are being updated sets fresh bits and starts another pass, rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so a setter running at the same time cannot change a value
        // between its null check and its use.
        com.garrilix.group.viewmodel.FeedHomeViewModel viewModel = this.viewModel;
        com.garrilix.common.network.DataState loadingState = this.loadingState;
        java.lang.String viewModelErrorTextGetValue = null;
        int ivMainBgVisitityVal = 0;
        java.lang.String userIdText = null;
        java.lang.String viewModelSubtitleTextGetValue = null;
        boolean viewModelLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        com.garrilix.common.network.PageState pageInfo = this.pageInfo;
        java.lang.String tvMineText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserIdText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitleText = null;

        // 0x23b combines bits 0x200, 0x20, 0x10, 0x8, 0x2 and 0x1, so this block runs whenever the
        // view model or any of its four LiveData values may have changed.
        if ((dirtyFlags & 0x23bL) != 0) {


            // Example: if only userIdText emits, dirtyFlags is 0x1. 0x1 & 0x221 is nonzero while
            // 0x1 & 0x222, 0x228 and 0x230 are zero, so only userIdText is reread and only
            // mboundView2 is updated.
            if ((dirtyFlags & 0x221L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userIdText
                        viewModelUserIdText = viewModel.getUserIdText();
                    }
                    // Runs even when the LiveData is null, so a cleared or replaced view model
                    // drops the registration on slot 0 instead of keeping the old observer.
                    updateLiveDataRegistration(0, viewModelUserIdText);


                    if (viewModelUserIdText != null) {
                        // read viewModel.userIdText.getValue()
                        userIdText = viewModelUserIdText.getValue();
                    }
                }
            // If the view model, its loading LiveData or the value is null, safeUnbox yields false
            // and the main background is set to GONE. True makes it VISIBLE.
            if ((dirtyFlags & 0x222L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(1, viewModelLoading);


                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if((dirtyFlags & 0x222L) != 0) {
                    if(viewModelLoadingGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModelLoading.getValue() ? View.VISIBLE : View.GONE
                    ivMainBgVisitityVal = (viewModelLoadingGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            if ((dirtyFlags & 0x228L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorText
                        viewModelErrorText = viewModel.getErrorText();
                    }
                    updateLiveDataRegistration(3, viewModelErrorText);


                    if (viewModelErrorText != null) {
                        // read viewModel.errorText.getValue()
                        viewModelErrorTextGetValue = viewModelErrorText.getValue();
                    }
                }
            // Same pattern for the subtitle: with no view model or no LiveData, the text passed on
            // stays null.
            if ((dirtyFlags & 0x230L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitleText
                        viewModelSubtitleText = viewModel.getSubtitleText();
                    }
                    updateLiveDataRegistration(4, viewModelSubtitleText);


                    if (viewModelSubtitleText != null) {
                        // read viewModel.subtitleText.getValue()
                        viewModelSubtitleTextGetValue = viewModelSubtitleText.getValue();
                    }
                }
        }
        // The label is a fixed literal prefix followed by getMineSuffix(). It is computed only on
        // a full invalidation, so a later change to the suffix appears only after invalidateAll
        // runs again.
        if ((dirtyFlags & 0x200L) != 0) {
            tvMineText = "\u6211\u7684" + LookupKeys.getMineSuffix();
        }
        // Listeners and fixed texts depend on no bindable variable, so they are set only on a full
        // invalidation.
        if ((dirtyFlags & 0x200L) != 0) {

            this.ivBack.setOnClickListener(mCallback1);
            this.ivMainBg.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMine, tvMineText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, LookupKeys.getActionText());
        }
        // Covers a new loading state (0x40) or a full invalidation (0x200).
        if ((dirtyFlags & 0x240L) != 0) {

            this.layoutDefaultPage.setDataState(loadingState);
        }
        // Covers a new page state (0x100) or a full invalidation.
        if ((dirtyFlags & 0x300L) != 0) {

            this.layoutDefaultPage.setPageState(pageInfo);
        }
        // Uses the same mask that computed the value, so the default 0, which is VISIBLE, is never
        // applied without a real read.
        if ((dirtyFlags & 0x222L) != 0) {

            this.ivMainBg.setVisibility(ivMainBgVisitityVal);
        }
        if ((dirtyFlags & 0x228L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelErrorTextGetValue);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userIdText);
        }
        if ((dirtyFlags & 0x230L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitleTextGetValue);
        }
        // Flushes the include's pending changes in this same pass, after setDataState and
        // setPageState may have marked it dirty.
        executeBindingsOn(layoutDefaultPage);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the integer each listener received in the constructor: 1 for ivBack and 2
        // for ivMainBg.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // proxyClick
                com.garrilix.group.ui.fragment.FeedHomeFragment.ProxyClick proxyClick = this.proxyClick;



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                // A click that arrives before a proxy is set, or after it is cleared, does
                // nothing.
                if (proxyClickJavaLangObjectNull) {



                    // Back button click.
                    proxyClick.toWithdraw();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // proxyClick
                com.garrilix.group.ui.fragment.FeedHomeFragment.ProxyClick proxyClick = this.proxyClick;



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {



                    // Main background click.
                    proxyClick.toCustomerService();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userIdText
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): layoutDefaultPage
        flag 3 (0x8L): viewModel.errorText
        flag 4 (0x10L): viewModel.subtitleText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): loadingState
        flag 7 (0x80L): proxyClick
        flag 8 (0x100L): pageInfo
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): viewModel.loading.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.loading.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
