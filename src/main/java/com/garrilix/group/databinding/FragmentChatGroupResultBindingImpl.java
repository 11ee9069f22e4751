/*
 * Binds the chat-group result layout to a ChatGroupResultViewModel and a click handler. The
 * constructor maps fifteen view slots, builds one PositionClickListener3 for the back button and
 * runs invalidateAll. Only setViewModel, setController and changes of the view model's loading
 * LiveData set bits in mDirtyFlags. executeBindings then reads the view model's strings, formats
 * two resource strings, and sets texts, visibility and a rounded head image. It attaches the back
 * listener only on full invalidation. The user value is stored but never read in the pass, and the
 * page state is dropped.
 */
package com.garrilix.group.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.common.utils.LookupKeys;
import com.garrilix.group.BR;
import com.garrilix.group.R;

import unnamed.PositionClickListener3;
import unnamed.ImageBindingAdapters;
import unnamed.ViewBindingAdapter2;

/**
 * Acts as the callback of its single PositionClickListener3, so every click on the back button
 * ends in onItemClick.
 */
public class FragmentChatGroupResultBindingImpl extends FragmentChatGroupResultBinding implements PositionClickListener3.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 9 to 14 are found by id; slots 0 to 8 are found by
        // tag, and their tags are cleared in the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.group.R.id.iv_bg_top, 9);
        sViewsWithIds.put(com.garrilix.group.R.id.fl_status_bar, 10);
        sViewsWithIds.put(com.garrilix.group.R.id.tv_blessing_words, 11);
        sViewsWithIds.put(com.garrilix.group.R.id.line_one, 12);
        sViewsWithIds.put(com.garrilix.group.R.id.rv_red_record, 13);
        sViewsWithIds.put(com.garrilix.group.R.id.splash_container, 14);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentChatGroupResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentChatGroupResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the loading LiveData handled by onFieldChange.
        super(bindingComponent, root, 1
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.backButton.setTag(null);
        this.headImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moneyText.setTag(null);
        this.nameText.setTag(null);
        this.shapeLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.userMoneyText.setTag(null);
        this.withdrawText.setTag(null);
        setRootTag(root);
        // Built with id 1, but onItemClick ignores the id because this is the only listener.
        mCallback5 = new PositionClickListener3(this, 1);
        invalidateAll();
    }

    /**
     * 0x20 is part of every mask in executeBindings, so this bit alone forces a full pass. With no
     * includes, nothing else needs invalidating.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * The eventHandler id goes to setUser and the dataState id to setInfo. Both return true,
     * though neither marks anything dirty.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.group.viewmodel.ChatGroupResultViewModel) variable);
        }
        else if (BR.eventHandler == variableId) {
            setUser((com.garrilix.common.network.DataState) variable);
        }
        else if (BR.controller == variableId) {
            setController((com.garrilix.group.chat_group.ui.fragment.ChatGroupResultFragment.ClickHandler) variable);
        }
        else if (BR.dataState == variableId) {
            setInfo((com.garrilix.common.network.PageState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.group.viewmodel.ChatGroupResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 is in masks 0x22 and 0x23, so the next pass re-reads every string and the
            // loading LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setController(@Nullable com.garrilix.group.chat_group.ui.fragment.ChatGroupResultFragment.ClickHandler Controller) {
        this.mController = Controller;
        synchronized(this) {
            // 0x8 matches none of the masks in executeBindings, so the rebind leaves the views
            // untouched; onItemClick reads mController when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    /**
     * Stores the value only: no bit is set, no rebind is requested, and executeBindings never
     * reads mUser.
     */
    public void setUser(@Nullable com.garrilix.common.network.DataState EventHandler) {
        this.mUser = EventHandler;
    }
        // the page state is not used by this layout
        public void setInfo(@Nullable com.garrilix.common.network.PageState DataState) {
    }

    /**
     * Slot 0 maps to bit 0; other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only BR._all marks bit 0; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: when only the loading value changes, dirtyFlags is 0x1. The 0x23 tests pass but
     * 0x22 and 0x20 fail, so only the loading value is re-read and the two visibility calls run.
     * Texts and image keep their last values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.group.viewmodel.ChatGroupResultViewModel viewModel = mViewModel;
        java.lang.String moneyUnit = null;
        boolean viewModelLoadingBooleanIn = false;
        boolean viewModelLoadingBooleanInBooleanFalse = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.String viewModelBalance = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelHead = null;
        java.lang.String viewModelBlessing = null;
        java.lang.String viewModelWithdrawAmount = null;
        java.lang.String userMoneyString = null;
        Spanned moneySpanned = null;
        java.lang.String withdrawHint = null;

        if ((dirtyFlags & 0x22L) != 0) {
            // The unit is fetched only when the view model or everything is dirty, the same cases
            // in which it is used below.
            moneyUnit = LookupKeys.getLookupKey11();
        }
        if ((dirtyFlags & 0x23L) != 0) {

                if ((dirtyFlags & 0x22L) != 0) {
                    if (viewModel != null) {
                        viewModelBalance = viewModel.getBalance();
                        viewModelName = viewModel.getResultNote();
                        viewModelHead = viewModel.getResultTip();
                        viewModelBlessing = viewModel.getResultTitle();
                        viewModelWithdrawAmount = viewModel.getWithdrawAmount();
                    }
                    // With a null view model the strings stay null and are still formatted into
                    // the resource templates. The user-money template takes four arguments, and
                    // the same unit key appears in both strings.
                    java.lang.String moneyString = this.moneyText.getResources().getString(R.string.chat_group_result_money, viewModelBalance, moneyUnit);
                    userMoneyString = this.userMoneyText.getResources().getString(R.string.chat_group_result_user_money, LookupKeys.getLookupKey4(), LookupKeys.getLookupKey29(), viewModelWithdrawAmount, LookupKeys.getLookupKey11());
                    // The formatted money string is parsed as HTML, so markup in the resource text
                    // becomes spans in moneyText.
                    moneySpanned = Html.fromHtml(moneyString);
                }

            // Read whenever bits 0, 1 or 5 are set, so switching view models moves the slot 0
            // registration to the new LiveData.
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(0, viewModelLoading);
                // safeUnbox turns a null LiveData or a null value into false. With nothing loaded,
                // shapeLayout therefore gets false and subtitleText gets true.
                viewModelLoadingBooleanIn = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                viewModelLoadingBooleanInBooleanFalse = safeUnbox(Boolean.valueOf(!viewModelLoadingBooleanIn));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Built only on full invalidation, since none of its parts depends on a bound
            // variable.
            withdrawHint = "\u53ef\u7528\u4e8e\u5fae\u4fe1" + LookupKeys.getLookupKey30();
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The two views always get opposite values: shapeLayout gets the loading flag and
            // subtitleText its negation.
            ViewBindingAdapter2.setVisible(this.shapeLayout, viewModelLoadingBooleanIn);
            ViewBindingAdapter2.setVisible(this.subtitleText, viewModelLoadingBooleanInBooleanFalse);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener object never changes, so it is attached only on full invalidation.
            this.backButton.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setText(this.withdrawText, withdrawHint);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The image source is the getResultTip value; the chat_group_default_head_img drawable
            // and 10 are passed along to the adapter.
            ImageBindingAdapters.loadRoundedImage(this.headImage, viewModelHead, AppCompatResources.getDrawable(this.headImage.getContext(), R.drawable.chat_group_default_head_img), 10);
            TextViewBindingAdapter.setText(this.moneyText, moneySpanned);
            TextViewBindingAdapter.setText(this.userMoneyText, userMoneyString);
            // subtitleText shows the getResultTitle value and nameText the getResultNote value.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelBlessing);
            TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
    }
    /**
     * sourceId is not checked, so any click goes to onBackClick. Nothing happens while no handler
     * is set.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        boolean controllerJavaLangObjectNull = false;
        com.garrilix.group.chat_group.ui.fragment.ChatGroupResultFragment.ClickHandler controller = mController;


        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {



            controller.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 3 (0x8L): controller
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
