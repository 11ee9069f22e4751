/*
 * Keeps inputText and the editInput field in sync in both directions. Code writes go through
 * setInputText, which sets dirty bit 0x1 and requests a rebind. executeBindings then copies the
 * text into editInput and makes submitButton clickable only for non-empty text. Typing flows the
 * other way: the InverseBindingListener reads the field and calls setInputText, and it is
 * installed once, on the invalidate-all pass (bit 0x2). mDirtyFlags is read and written only under
 * synchronized(this), so setters and the binding pass see a consistent set of bits.
 */
package com.garrilix.group.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.group.BR;

public class ChatGroupDialogInputBindingImpl extends ChatGroupDialogInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root ConstraintLayout, captured only so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // 定义一个值监听
    private InverseBindingListener editInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // 将editInput的text写回inputText
            String editInputTexetString = TextViewBindingAdapter.getTextString(editInput);
            // Each text change reads the field with getTextString and routes it through
            // setInputText. The model update therefore also marks bit 0x1 and triggers a rebind
            // that refreshes the button's clickability.
            ChatGroupDialogInputBindingImpl subject = ChatGroupDialogInputBindingImpl.this;
            String subjectInputText = subject.inputText;
            if(null != subject){
                subject.setInputText(editInputTexetString);
            }
        }
    };
    /**
     * Starts at -1L with every bit set, so the instance reports pending bindings even before the
     * constructor's invalidateAll replaces it with 2L.
     */
    private long mDirtyFlags = -1L;

    public ChatGroupDialogInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 bound views with no includes or id-only views: slot 0 is the root
        // ConstraintLayout, 1 is the edit field and 2 is the submit button, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatGroupDialogInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.editInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);

        setRootTag(root);
        // Runs last, after the views and root tag are set, so the first pass installs the text
        // watcher and pushes the initial null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 2L replaces any pending bits. Bit 0x2 alone still matches mask 3 as
                // well as mask 2, so a full pass runs both blocks in executeBindings.
                mDirtyFlags = 2L;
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
        // Only BR.inputText is accepted, and other ids return false. A non-String value would fail
        // the cast.
        if (BR.inputText == variableId) {
            setInputText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputText(@Nullable String InputText) {
        this.inputText = InputText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inputText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks a fresh bit and schedules another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        String inputText = this.inputText;
        boolean inputTextNotEmpty = false;

        // Example: a null or "" inputText leaves inputTextNotEmpty false and the button
        // unclickable, while "hi" makes it true.
        if ((dirtyFlags & 0x3L) != 0) {
            //判断输入框是否为空，按钮是否可点击
            inputTextNotEmpty = !TextUtils.isEmpty(inputText);
        }
        // 将inputText的值更新到editInput
        if ((dirtyFlags & 3L) != 0) {
            // When the change came from typing, the text already matches, and
            // TextViewBindingAdapter.setText skips identical text, so the listener is not
            // re-entered endlessly.
            TextViewBindingAdapter.setText(this.editInput, inputText);
            this.submitButton.setClickable(inputTextNotEmpty);
        }
        // Runs only on the invalidate-all pass, so the watcher is attached once rather than on
        // every text change.
        if ((dirtyFlags & 2L) != 0) {
            // 添加文本变化监听
            TextViewBindingAdapter.setTextWatcher(this.editInput, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , editInputandroidTextAttrChanged);
        }
    }

}
