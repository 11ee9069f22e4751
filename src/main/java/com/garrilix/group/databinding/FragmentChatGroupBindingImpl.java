/*
 * Binds the chat-group fragment layout to a ChatGroupViewModel, two handler values and a
 * Controller. The constructor fills twelve view slots through mapBindings, links four included
 * layouts, creates four PositionClickListener3 objects that call back into onItemClick, and forces
 * a first full pass with invalidateAll. Setters and onFieldChange only set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the same lock, reads the
 * view model's two LiveData strings, pushes values into the included bindings, then runs their own
 * passes. The Controller is read only when a click happens, and only if one is set.
 */
package com.garrilix.group.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.group.BR;

import unnamed.PositionClickListener3;

/**
 * Serves as the callback for each PositionClickListener3 it creates; each listener carries an id
 * from 1 to 4 that onItemClick switches on.
 */
public class FragmentChatGroupBindingImpl extends FragmentChatGroupBinding implements PositionClickListener3.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 12 must equal the size passed to mapBindings. Slot 1, contentContainer, hosts
        // one include that lands in slot 3, and the root at slot 0 hosts three that land in slots
        // 4, 5 and 6. These slot numbers must match the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"chat_group_money"},
            new int[] {3},
            new int[] {com.garrilix.group.R.layout.chat_group_money});
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page", "chat_group_money_withdraw", "chat_group_input"},
            new int[] {4, 5, 6},
            new int[] {com.garrilix.common.R.layout.layout_default_page,
                com.garrilix.group.R.layout.chat_group_money_withdraw,
                com.garrilix.group.R.layout.chat_group_input});
        // Views found by resource id land in slots 7 to 11. Slots 0 to 2 are not listed here; they
        // are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.group.R.id.fl_status_bar, 7);
        sViewsWithIds.put(com.garrilix.group.R.id.tv_title, 8);
        sViewsWithIds.put(com.garrilix.group.R.id.v_line_one, 9);
        sViewsWithIds.put(com.garrilix.group.R.id.pull_refresh_layout, 10);
        sViewsWithIds.put(com.garrilix.group.R.id.rv_group, 11);
    }
    /**
     * Root ConstraintLayout from slot 0, held only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener's field suffix equals the id it was built with, so mCallback3 reports id 3.
     * All four are attached in one place, the flag 10 branch of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentChatGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 12-element array indexed by slot,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChatGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, matching ids 0 to 5 that onFieldChange dispatches on.
        // The casts follow the superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 6
            , (com.garrilix.group.databinding.ChatGroupMoneyBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (com.garrilix.group.databinding.ChatGroupInputBinding) bindings[6]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[4]
            , (com.garrilix.group.databinding.ChatGroupMoneyWithdrawBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.garrilix.walk.widget.PullRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Each included binding is marked as contained in this one, so its rebinds are driven
        // through this binding's pass.
        setContainedBinding(this.inputLayout);
        // Clears the tag that mapBindings used to find this view.
        this.contentContainer.setTag(null);
        setContainedBinding(this.moneyLayout);
        setContainedBinding(this.defaultPageLayout);
        setContainedBinding(this.moneyWithdrawLayout);
        this.actionIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        mCallback1 = new PositionClickListener3(this, 1);
        mCallback3 = new PositionClickListener3(this, 3);
        mCallback4 = new PositionClickListener3(this, 4);
        mCallback2 = new PositionClickListener3(this, 2);
        // The field initializer left mDirtyFlags all ones; invalidateAll replaces that with flag
        // 10 and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than ORing it in. Every mask in executeBindings contains that bit, so
     * this one flag drives every branch, including the one that attaches listeners. The included
     * bindings are invalidated as well, so their passes also redo everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400;
        }
        inputLayout.invalidateAll();
        defaultPageLayout.invalidateAll();
        moneyWithdrawLayout.invalidateAll();
        moneyLayout.invalidateAll();
        requestRebind();
    }
    /**
     * Reports pending work if this binding has any dirty bit or any of the four included bindings
     * has pending work. The checks stop at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputLayout.hasPendingBindings()) {
            return true;
        }
        if (defaultPageLayout.hasPendingBindings()) {
            return true;
        }
        if (moneyWithdrawLayout.hasPendingBindings()) {
            return true;
        }
        if (moneyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Dispatches a generic variable id to the typed setter. The eventHandler id takes a DataState
     * and the dataState id a PageState, and a value of another type fails the cast. Unknown ids
     * return false, which tells the caller the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.group.viewmodel.ChatGroupViewModel) variable);
        }
        else if (BR.eventHandler == variableId) {
            setEventHandler((com.garrilix.common.network.DataState) variable);
        }
        else if (BR.controller == variableId) {
            setController((com.garrilix.group.chat_group.ui.fragment.ChatGroupFragment.Controller) variable);
        }
        else if (BR.dataState == variableId) {
            setDataState((com.garrilix.common.network.PageState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.group.viewmodel.ChatGroupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 6 is in the 0x452, 0x442 and 0x450 masks. A new view model therefore makes the
            // next pass read both LiveData fields afresh and move both registrations to the new
            // objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable com.garrilix.common.network.DataState EventHandler) {
        this.eventHandler = EventHandler;
        synchronized(this) {
            // Bit 7 is only in mask 0x480, which forwards eventHandler to
            // defaultPageLayout.setDataState.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
    @Override
    public void setController(@Nullable com.garrilix.group.chat_group.ui.fragment.ChatGroupFragment.Controller Controller) {
        this.controller = Controller;
        synchronized(this) {
            // Flag 8 appears in no executeBindings mask. Click handlers read controller when the
            // click happens, so a new controller takes effect without a rebind.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    @Override
    public void setDataState(@Nullable com.garrilix.common.network.PageState DataState) {
        this.dataState = DataState;
        synchronized(this) {
            // Flag 9 only drives defaultPageLayout.setDataState, through mask 0x600.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.dataState);
        super.requestRebind();
    }

    /**
     * LiveData registered through updateLiveDataRegistration is observed through this owner. Each
     * include gets the same owner, so its LiveData follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inputLayout.setLifecycleOwner(lifecycleOwner);
        defaultPageLayout.setLifecycleOwner(lifecycleOwner);
        moneyWithdrawLayout.setLifecycleOwner(lifecycleOwner);
        moneyLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each local field id n sets bit 1 << n, so id 1 gives 0x2 and id 4 gives 0x10. Ids 1 and 4
     * are the LiveData slots registered in executeBindings. Bits 0, 2, 3 and 5 appear in no mask
     * there, so they only keep hasPendingBindings true until the next pass clears them. Unknown
     * ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInput((com.garrilix.group.databinding.ChatGroupInputBinding) object, fieldId);
            case 1 :
                return onChangeLoadingTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMoney((com.garrilix.group.databinding.ChatGroupMoneyBinding) object, fieldId);
            case 3 :
                return onChangeLoading((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
            case 4 :
                return onChangeViewModelPlaceholderLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeWithdraw((com.garrilix.group.databinding.ChatGroupMoneyWithdrawBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all, sets the bit; any other field id sets nothing and
     * returns false.
     */
    private boolean onChangeInput(com.garrilix.group.databinding.ChatGroupInputBinding Input, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> LoadingTextLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMoney(com.garrilix.group.databinding.ChatGroupMoneyBinding Money, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(com.garrilix.common.databinding.LayoutDefaultPageBinding Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaceholderLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlaceholderLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWithdraw(com.garrilix.group.databinding.ChatGroupMoneyWithdrawBinding Withdraw, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and zeroed inside the lock, so a change that arrives during the pass
     * sets fresh bits for another pass. Example: after only setViewModel, dirtyFlags is 0x40. The
     * 0x452, 0x442 and 0x450 tests pass, so both strings are read and pushed to moneyLayout and
     * inputLayout. The 0x400, 0x600 and 0x480 tests fail, so listeners and the default page are
     * left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoadingTextLiveData = null;
        com.garrilix.group.viewmodel.ChatGroupViewModel viewModel = this.viewModel;
        com.garrilix.common.network.DataState eventHandler = this.eventHandler;
        com.garrilix.common.network.PageState dataState = this.dataState;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlaceholderLiveData = null;
        java.lang.String viewModelLoadingTextLiveDataGetValue = null;
        java.lang.String viewModelPlaceholderLiveDataGetValue = null;

        // 0x452 is the union of the two inner masks, so one test covers both LiveData reads.
        if ((dirtyFlags & 0x452L) != 0) {


            if ((dirtyFlags & 0x442L) != 0) {

                    // With a null view model the LiveData stays null. Registering null in slot 1
                    // stops observing the old object, and the text pushed below is null.
                    if (viewModel != null) {
                        viewModelLoadingTextLiveData = viewModel.getTextLiveData();
                    }
                    // Slot 1 is the one onFieldChange maps to bit 1, so a later value change
                    // brings the pass back into this branch.
                    updateLiveDataRegistration(1, viewModelLoadingTextLiveData);


                    if (viewModelLoadingTextLiveData != null) {
                        viewModelLoadingTextLiveDataGetValue = viewModelLoadingTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x450L) != 0) {

                    if (viewModel != null) {
                        viewModelPlaceholderLiveData = viewModel.getPlaceholderLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelPlaceholderLiveData);


                    if (viewModelPlaceholderLiveData != null) {
                        viewModelPlaceholderLiveDataGetValue = viewModelPlaceholderLiveData.getValue();
                    }
            }
        }
        // The listener objects are final, so attaching them on full invalidation alone is enough.
        // inputLayout gets id 2, moneyLayout id 4, moneyWithdrawLayout id 3 and actionIv id 1.
        if ((dirtyFlags & 0x400L) != 0) {

            this.inputLayout.setClickListener(mCallback2);
            this.moneyLayout.setClickListener(mCallback4);
            this.moneyWithdrawLayout.setClickListener(mCallback3);
            this.actionIv.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x450L) != 0) {

            this.moneyLayout.setMoney(viewModelPlaceholderLiveDataGetValue);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            this.inputLayout.setInputText(viewModelLoadingTextLiveDataGetValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            this.defaultPageLayout.setPageState(dataState);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.defaultPageLayout.setDataState(eventHandler);
        }
        // The included passes run after the values above are set, so they bind what this pass just
        // pushed in.
        executeBindingsOn(inputLayout);
        executeBindingsOn(defaultPageLayout);
        executeBindingsOn(moneyWithdrawLayout);
        executeBindingsOn(moneyLayout);
    }
    // sourceId is the id passed to the matching BindingClickHandler
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Ids come from the constructor. 1 is tvMoney, 2 is inputLayout, 3 is moneyWithdrawLayout and 4 is
        // moneyLayout.
        switch (sourceId) {
            // Id 1 is the listener on actionIv. The controller is read into a local at click time,
            // and with no controller the click does nothing.
            case 1: {
                boolean controllerJavaLangObjectNull = false;
                com.garrilix.group.chat_group.ui.fragment.ChatGroupFragment.Controller controller = this.controller;

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {

                    controller.onBackClick();
                }
                break;
            }
            // Id 2 is the listener on inputLayout; it always sends with the fixed argument 1.
            case 2: {
                boolean controllerJavaLangObjectNull = false;
                com.garrilix.group.chat_group.ui.fragment.ChatGroupFragment.Controller controller = this.controller;

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {

                    controller.sendMessage(1);
                }
                break;
            }
            // Id 3 is the listener on moneyWithdrawLayout.
            case 3: {
                boolean controllerJavaLangObjectNull = false;
                com.garrilix.group.chat_group.ui.fragment.ChatGroupFragment.Controller controller = this.controller;

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {

                    controller.onNineLotteryClick();
                }
                break;
            }
            // Id 4 is the listener on moneyLayout. Ids outside 1 to 4 match no case and are
            // ignored.
            case 4: {
                boolean controllerJavaLangObjectNull = false;
                com.garrilix.group.chat_group.ui.fragment.ChatGroupFragment.Controller controller = this.controller;

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {

                    controller.withdraw();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): input
        flag 1 (0x2L): viewModel.textLiveData
        flag 2 (0x4L): money
        flag 3 (0x8L): loading
        flag 4 (0x10L): viewModel.placeholderLiveData
        flag 5 (0x20L): withdraw
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): eventHandler
        flag 8 (0x100L): controller
        flag 9 (0x200L): dataState
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
