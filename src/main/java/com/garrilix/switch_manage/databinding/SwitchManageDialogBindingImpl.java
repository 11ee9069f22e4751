/*
 * Concrete binding for the switch manage dialog. The constructor maps the inflated views into a
 * ten-slot array, hands them to the abstract parent and wires three listeners whose source ids
 * route clicks and radio changes into onItemClick and onRadioChecked. Setters record in
 * mDirtyFlags which value changed and request a rebind. executeBindings later reads and clears
 * those bits, pushes ipAddress into the edit field and attaches the listeners, while the field's
 * watcher writes typed text back through setIpAddress. The controller is never pushed into views;
 * it is read only when an event arrives.
 */
package com.garrilix.switch_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.switch_manage.BindingVariables;
import com.garrilix.switch_manage.R;
import com.garrilix.switch_manage.ui.dialog.SwitchManageDialog;

import unnamed.ItemClickListener;
import unnamed.RadioCheckedListener;

public class SwitchManageDialogBindingImpl extends SwitchManageDialogBinding implements ItemClickListener.OnItemClickListener, RadioCheckedListener.OnRadioCheckedListener {

  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tv_title, 5);
    viewIdMap.put(R.id.tv_ip_address, 6);
    viewIdMap.put(R.id.tv_cur_host, 7);
    viewIdMap.put(R.id.rb_host, 8);
    viewIdMap.put(R.id.rb_test, 9);
  };

  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final android.view.View.OnClickListener cancelClickListener;

  @Nullable
  private final android.view.View.OnClickListener confirmClickListener;

  @Nullable
  private final android.widget.RadioGroup.OnCheckedChangeListener hostCheckedListener;

  /**
   * Runs on each text change of etIpAddress and stores the current text through setIpAddress,
   * which also notifies observers and schedules another rebind.
   */
  private InverseBindingListener ipAddressChangeListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String ipAddress = TextViewBindingAdapter.getTextString(etIpAddress);
      SwitchManageDialogBindingImpl binding = SwitchManageDialogBindingImpl.this;
      String oldIpAddress = binding.ipAddress;
      if (binding != null) {
        binding.setIpAddress(ipAddress);
      }
    }
  };

  /**
   * Bit 0x1 marks ipAddress changed, 0x2 controller changed and 0x4 a full rebind. Starting at -1
   * keeps hasPendingBindings true until invalidateAll replaces the value in the constructor.
   */
  private long mDirtyFlags = -1L;

  public SwitchManageDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
  }

  private SwitchManageDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatEditText) bindings[1]
        , (RadioButton) bindings[8]
        , (RadioButton) bindings[9]
        , (RadioGroup) bindings[3]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[5]
        );
    this.etIpAddress.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.radioGroup.setTag(null);
    this.btnCancel.setTag(null);
    this.btnConfirm.setTag(null);
    setRootTag(root);
    // listeners
    cancelClickListener = new ItemClickListener(this, 3);
    confirmClickListener = new ItemClickListener(this, 1);
    hostCheckedListener = new RadioCheckedListener(this, 2);
    // Sets only bit 0x4, so the first executeBindings both fills the text and attaches every
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (BindingVariables.ipAddressId == variableId) {
      // A non-String value fails the cast with ClassCastException. Unknown ids leave state
      // untouched and return false.
      setIpAddress((String) variable);
    }
    else if (BindingVariables.controllerId == variableId) {
      setController((SwitchManageDialog.Controller) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIpAddress(@Nullable String Address) {
    this.ipAddress = Address;
    synchronized(this) {
      // Flags are ORed, so several setters called before one rebind all take effect together.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.ipAddressId);
    super.requestRebind();
  }

  @Override
  public void setController(@Nullable SwitchManageDialog.Controller Controller) {
    this.controller = Controller;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.controllerId);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the flags under the lock means a setter called during binding sets fresh
    // bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String ipAddressJavaLangStringNull = null;

    ipAddressJavaLangStringNull = ipAddress;

    int ipAddressJavaLangStringNullLength = 0;
    long dirtyFlagsAndL5 = dirtyFlags & 0x5L;
    if (dirtyFlagsAndL5 != 0) {
      ipAddressJavaLangStringNullLength = (ipAddressJavaLangStringNull) != (null) ? (ipAddressJavaLangStringNull).length() : 0;
    }
    if (dirtyFlagsAndL5 != 0) {
      TextViewBindingAdapter.setText(this.etIpAddress, ipAddressJavaLangStringNull);
      this.etIpAddress.setSelection(ipAddressJavaLangStringNullLength);
    }
    // Listeners are attached only on a full rebind, since the listener objects are final and never
    // change after construction.
    if ((dirtyFlags & 4L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.etIpAddress, null, null, null, ipAddressChangeListener);
      RadioGroupBindingAdapter.setListeners(this.radioGroup, hostCheckedListener, null);
      this.btnCancel.setOnClickListener(cancelClickListener);
      this.btnConfirm.setOnClickListener(confirmClickListener);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // controller != null
    boolean controllerJavaLangObjectNull = false;
    // The controller is read into a local once, so the null check and the call use the same
    // reference; with no controller the event is ignored.
    SwitchManageDialog.Controller controller = this.controller;
    controllerJavaLangObjectNull = (controller) != (null);
    switch(sourceId) {
      case 3: {
        if (controllerJavaLangObjectNull) {
          controller.reLaunchApp();
        }
        break;
      }
      case 1: {
        if (controllerJavaLangObjectNull) {
          controller.submit();
        }
        break;
      }
    }
    return;
  }

  @Override
  public final void onRadioChecked(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
    // controller != null
    boolean controllerJavaLangObjectNull = false;
    SwitchManageDialog.Controller controller = this.controller;
    controllerJavaLangObjectNull = (controller) != (null);
    if (controllerJavaLangObjectNull) {
      controller.onCheckedChanged(callbackArg_0, callbackArg_1);
    }
    return;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
