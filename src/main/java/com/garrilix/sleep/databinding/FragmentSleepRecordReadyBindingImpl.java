/*
 * Binds fragment_sleep_record_ready, whose root includes the library's title_bar_white layout as a
 * child binding. Construction maps the include and two ids into slots, registers the title bar as
 * a contained binding and marks everything dirty. After that, invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to the title bar. The proxyClick variable is
 * only stored.
 */
package com.garrilix.sleep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.sleep.BR;
import com.garrilix.sleep.R;

/**
 * Slots: 0 the root, 1 the included title bar, 2 statusBar, 3 startBtn. proxyClick is kept for the
 * page; no expression of the layout reads it.
 */
public class FragmentSleepRecordReadyBindingImpl extends FragmentSleepRecordReadyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Declares that the view in slot 0 includes title_bar_white, whose binding goes to slot 1;
    // that layout id comes from the library's R.
    sIncludes.setIncludes(0,
        new String[] {"title_bar_white"},
        new int[] {1},
        new int[] {com.example.library_mvvm.R.layout.title_bar_white});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBar, 2);
    sViewsWithIds.put(R.id.startBtn, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentSleepRecordReadyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4 must exceed the highest slot used, which is 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentSleepRecordReadyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: local field 0 is the title bar, which onFieldChange watches.
    super(bindingComponent, root, 1
        , (com.hjq.shape.view.ShapeTextView) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (com.example.library_mvvm.databinding.TitleBarWhiteBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers titleBar as a child, so its changes come back through onFieldChange as local field
    // 0.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // The child is invalidated too, so a full rebind refreshes the title bar as well.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the title bar counts as pending here even when this binding's own flags are
    // zero.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.proxyClick == variableId) {
      setProxyClick((com.garrilix.sleep.ui.fragment.SleepRecordReadyFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProxyClick(@Nullable com.garrilix.sleep.ui.fragment.SleepRecordReadyFragment.ProxyClick ProxyClick) {
    this.mProxyClick = ProxyClick;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the child's lifecycle owner in step with this binding's owner.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarWhiteBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarWhiteBinding TitleBar, int fieldId) {
    // Only a whole-binding change, BR._all, sets bit 0x1 and reports the change as handled; other
    // field ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the title bar's pending bindings after this binding's flags are cleared.
    executeBindingsOn(titleBar);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
