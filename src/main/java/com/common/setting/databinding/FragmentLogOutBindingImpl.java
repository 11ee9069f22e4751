/*
 * Concrete binding for the logout fragment layout that ties button visibility to a LiveData on the
 * view model and sends clicks to the proxy. The constructor maps six view slots, builds one click
 * listener per button and invalidates. executeBindings then registers the clear-succeeded LiveData
 * in observed slot 0 and shows or hides both buttons from its value. A later change to that
 * LiveData comes back through onFieldChange, which sets a dirty bit so the next pass recomputes
 * visibility.
 */
package com.common.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.common.setting.BR;
import com.common.setting.R;
import com.common.setting.ui.destroy.LogOutFragment;
import com.common.setting.ui.destroy.LogOutViewModel;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.webview.JLWebView;

import unnamed.PositionClickListener3;

public class FragmentLogOutBindingImpl extends FragmentLogOutBinding implements PositionClickListener3.ItemClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 3 to 5 are found by ID. Slot 0 is the root and slots 1 and 2 the buttons, found by
   * binding tags, so six slots are needed.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fl_status_bar, 3);
    sViewsWithIds.put(R.id.titleBar, 4);
    sViewsWithIds.put(R.id.webview_id, 5);
  }

  @NonNull
  private final ConstraintLayout mRootLayout;

  @Nullable
  private final android.view.View.OnClickListener mCancelClickListener;

  @Nullable
  private final android.view.View.OnClickListener mConfirmClickListener;

  private long mDirtyFlags = -1L;

  public FragmentLogOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentLogOutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // The 1 reserves one observed-field slot, slot 0, for the clear-succeeded LiveData. Slot 2
      // is the cancel button and slot 1 the confirm button.
      super(bindingComponent, root, 1
      , (FrameLayout) bindings[3]
      , (TitleBar) bindings[4]
      , (ShapeTextView) bindings[2]
      , (ShapeTextView) bindings[1]
      , (JLWebView) bindings[5]
      );
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.cancelButton.setTag(null);
    this.confirmButton.setTag(null);
    setRootTag(root);
    // listeners
    mConfirmClickListener = new PositionClickListener3(this, 1);
    mCancelClickListener = new PositionClickListener3(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 alone drives a full pass: it is part of the 0xb visibility mask and is also the
        // bit that attaches the click listeners.
        mDirtyFlags = 0x8L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.viewModel == variableId) {
      setViewModel((LogOutViewModel) variable);
    } else if (BR.proxyClick == variableId) {
      setProxyClick((LogOutFragment.ProxyClick) variable);
    } else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LogOutViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setProxyClick(@Nullable LogOutFragment.ProxyClick proxyClick) {
    this.proxyClick = proxyClick;
    synchronized(this) {
        // Bit 0x4 is in neither mask that executeBindings tests, so a new proxy changes no views;
        // clicks read the proxy directly.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.proxyClick);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
          return onLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onLiveDataChanged(MutableLiveData<Boolean> ViewModelClearSucceededObj, int fieldId) {
    // Only a whole-value change (BR._all) marks the data dirty. Returning true lets the framework
    // schedule a rebind; any other field ID is ignored.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        LogOutViewModel viewModel = this.viewModel;
        Boolean viewModelClearSucceededGetValue = null;
        int viewModelClearSucceededViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> viewModelClearSucceeded = null;
        boolean viewModelClearSucceededBoolean = false;

        // Mask 0xb joins bits 0x1, 0x2 and 0x8. For example, setViewModel sets 0x2, and 0x2 & 0xb
        // is nonzero, so visibility is recomputed. setProxyClick sets 0x4, and 0x4 & 0xb is zero,
        // so visibility is left alone.
        if ((dirtyFlags & 0xbL) != 0) {


                if (viewModel != null) {
                    // read viewModel.clearSucceeded
                    viewModelClearSucceeded = viewModel.getClearSucceeded();
                }
                // Registers the current LiveData in slot 0, or clears the slot when it is null, so
                // a replaced view model stops notifying this binding. LiveData updates are
                // observed only once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelClearSucceeded);


                // A null view model, a null LiveData or a null value all leave the Boolean null,
                // and safeUnbox turns that into false.
                if (viewModelClearSucceeded != null) {
                    // read viewModel.clearSucceeded.getValue()
                    viewModelClearSucceededGetValue = viewModelClearSucceeded.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.clearSucceeded.getValue())
                viewModelClearSucceededBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelClearSucceededGetValue);
            // Sets these bits only on the local copy to record which branch was taken; mDirtyFlags
            // is unaffected.
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelClearSucceededBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.clearSucceeded.getValue()) ? View.VISIBLE : View.GONE
                viewModelClearSucceededViewVISIBLEViewGONE = ((viewModelClearSucceededBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // Both buttons share one visibility. A true value gives View.VISIBLE; false or null gives
        // View.GONE, which also removes them from layout.
        if ((dirtyFlags & 0xbL) != 0) {

            this.cancelButton.setVisibility(viewModelClearSucceededViewVISIBLEViewGONE);
            this.confirmButton.setVisibility(viewModelClearSucceededViewVISIBLEViewGONE);
        }
        // Bit 0x8 is set only by invalidateAll, so the listeners are attached on the first pass
        // rather than on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancelButton.setOnClickListener(mCancelClickListener);
            this.confirmButton.setOnClickListener(mConfirmClickListener);
        }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId, android.view.View view) {

          // A confirm tap arrives as ID 1 and calls toClearUser, and a cancel tap arrives as ID 2
          // and calls finishPage. Either call is skipped while no proxy is set.
          switch (sourceId){
          case 1:{
          LogOutFragment.ProxyClick proxyClick = this.proxyClick;
          boolean proxyClickIsNull = proxyClick != null;
          if (proxyClickIsNull) {


              proxyClick.toClearUser();
          }
          break;
      }
          case 2:{
          LogOutFragment.ProxyClick proxyClick = this.proxyClick;
          boolean proxyClickIsNull = proxyClick != null;
          if (proxyClickIsNull) {


              proxyClick.finishPage();
          }
          break;
      }
  }}

  /* flag mapping
        flag 0 (0x1L): viewModel.clearSucceeded
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): proxyClick
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.clearSucceeded.getValue() is false
        flag 5 (0x20L): viewModel.clearSucceeded.getValue() is true
    flag mapping end*/
}
