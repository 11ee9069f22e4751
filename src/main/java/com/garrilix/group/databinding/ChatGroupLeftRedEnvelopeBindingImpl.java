/*
 * Renders a left red-envelope message bean into the row's views using dirty bits. The constructor
 * locates the views with mapBindings, marks the binding dirty and requests a rebind, and
 * setMessage sets its own bit and requests another. executeBindings snapshots and clears the bits
 * under the object lock, then pushes the bean's name, touxiang and hb_status into the views. Bit
 * 0x1 tracks the message and bit 0x2 a full invalidation. Either bit triggers the same single
 * block, so every pass rewrites all bound views.
 */
package com.garrilix.group.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.garrilix.group.BR;
import com.garrilix.group.R;

import unnamed.ImageBindingAdapters;
import unnamed.ViewBindingAdapter2;

public class ChatGroupLeftRedEnvelopeBindingImpl extends ChatGroupLeftRedEnvelopeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places the views that have an id but no binding expression in slots 6 to 11. Slots 0 to
        // 5 hold the root and the expression-bound views. Every slot number must match a cast in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_red_envelope, 6);
        sViewsWithIds.put(R.id.fl_red_status, 7);
        sViewsWithIds.put(R.id.tv_red_envelope_tip, 8);
        sViewsWithIds.put(R.id.tv_red_envelope_ad_tip, 9);
        sViewsWithIds.put(R.id.barrier_bg_red_envelope_end, 10);
        sViewsWithIds.put(R.id.barrier_bg_red_envelope_bottom, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatGroupLeftRedEnvelopeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: one slot for each index from 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ChatGroupLeftRedEnvelopeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is cast to the view type at that position, in the order the parent
        // constructor expects. bindings[0], the root ConstraintLayout, is kept below.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        // Tags of the located views are reset to null once the views are stored. setRootTag then
        // records this binding on the root view.
        this.openAnim.setTag(null);
        this.idleAnim.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with just 0x2 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending message bit is dropped. 0x2 alone
                // still passes the 0x3 test, so the next pass still rewrites everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after each setMessage.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.message is recognised. Any other id leaves state unchanged and returns false.
        if (BR.message == variableId) {
            // A variable of any other type throws ClassCastException at this cast, before anything
            // is stored.
            setMessage((com.garrilix.group.chat_group.bean.MessageLeftRedEnvelopeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.garrilix.group.chat_group.bean.MessageLeftRedEnvelopeBean Message) {
        // Only the flag update is locked. notifyPropertyChanged informs callbacks for BR.message
        // before the rebind is scheduled.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this always returns false.
        switch (localFieldId) {
            default:
                return false;
    }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock. A setter running meanwhile either lands in
        // this snapshot or sets a fresh bit that schedules another pass, so no bit is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.group.chat_group.bean.MessageLeftRedEnvelopeBean message = mMessage;
        // 0x3 covers both the message bit and the invalidation bit. Example: setMessage after the
        // first bind leaves 0x1, and 0x1 & 0x3 = 1, so every view below is rewritten, not only the
        // changed ones.
        if ((dirtyFlags & 0x3L) != 0) {
            // read message.touxiang
            final String messageTouxiang = message != null ? message.getTouxiang() : null;
            // read message.name
            final String messageName = message != null ? message.getName() : null;
            // read message.hb_status
            final java.lang.Integer messageHbStatus = message != null ? message.getHb_status() : null;
            // read ViewDataBinding.safeUnbox(message.hb_status) == 1
            final boolean messageHbStatusEqualsOne = ViewDataBinding.safeUnbox(messageHbStatus) == 1;
            // read ViewDataBinding.safeUnbox(message.hb_status) != 1
            final boolean messageHbStatusNotEqualsOne = ViewDataBinding.safeUnbox(messageHbStatus) != 1;

            // safeUnbox turns a null hb_status, or a null message, into 0. Example: with hb_status
            // 1, both animation views get true and statusText gets false; with hb_status null or
            // 2, the animations get false and statusText gets true.
            ViewBindingAdapter2.setAnimVisible(this.openAnim, messageHbStatusEqualsOne);
            ViewBindingAdapter2.setAnimVisible(this.idleAnim, messageHbStatusEqualsOne);
            ViewBindingAdapter2.setTextVisible(this.statusText, messageHbStatusNotEqualsOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, messageName);
            // default head image used as placeholder
            final android.content.Context avatarImageContext = avatarImage.getContext();
            // The placeholder is looked up from the avatar's own context on every pass. It is
            // handed to loadCircleImage together with touxiang, which is null when the message is
            // null.
            final android.graphics.drawable.Drawable avatarImageDefaultHeadImg = AppCompatResources.getDrawable(avatarImageContext, R.drawable.chat_group_default_head_img);
            ImageBindingAdapters.loadCircleImage(this.avatarImage, messageTouxiang, avatarImageDefaultHeadImg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
