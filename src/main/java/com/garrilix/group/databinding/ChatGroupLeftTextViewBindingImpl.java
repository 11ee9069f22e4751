/*
 * Binds a MessageLeftTextBean into the text row: msg is parsed as HTML into the message text, name
 * goes to the name text, and touxiang is loaded into the round avatar with a default head image as
 * placeholder. Two dirty bits drive it: setMessage sets 0x1 and invalidateAll sets 0x2.
 * executeBindings snapshots and clears both under the lock, then rewrites all three views when
 * either bit is set.
 */
package com.garrilix.group.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.garrilix.group.BR;
import com.garrilix.group.R;

import unnamed.ImageBindingAdapters;

public class ChatGroupLeftTextViewBindingImpl extends ChatGroupLeftTextViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed: all four slots are filled from expression-bound views, none from
        // ids alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatGroupLeftTextViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: index 0 is the root ConstraintLayout, and 1 to 3 are the avatar, the name and
        // the message views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatGroupLeftTextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is watched, so only setMessage and
        // invalidateAll mark the binding dirty.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the four located views are reset to null after the views are stored. setRootTag
        // then records this binding on the root.
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment drops any pending 0x1. 0x2 alone still makes executeBindings
                // rewrite every view.
                mDirtyFlags = 0x2L;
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
        // Only BR.message is recognised. For any other id the method returns false and changes nothing.
        if (BR.message == variableId) {
            // A variable of the wrong type throws ClassCastException at this cast, before
            // setMessage runs.
            setMessage((com.garrilix.group.chat_group.bean.MessageLeftTextBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.garrilix.group.chat_group.bean.MessageLeftTextBean Message) {
        // Null is accepted. The next pass then sets both text views to null and passes a null
        // touxiang to the image loader.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // Always false, because no fields are observed.
                return false;
    }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen in one lock. A bit set after this block schedules a
        // fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.group.chat_group.bean.MessageLeftTextBean message = mMessage;
        // 0x3 admits both setMessage and invalidateAll. Example: right after construction with no
        // message, the flags are 0x2, and 0x2 & 0x3 = 2, so all three views are written with null
        // text and a null touxiang.
        if ((dirtyFlags & 0x3L) != 0) {
            // read message.msg
            final String messageMsg = message != null ? message.getMsg() : null;
            // read message.name
            final String messageName = message != null ? message.getName() : null;
            // read message.touxiang
            final String messageTouxiang = message != null ? message.getTouxiang() : null;
            // read Html.fromHtml(message.msg)
            final java.lang.CharSequence messageMsgHtmlFromHtmlMessageMsg = messageMsg != null ? Html.fromHtml(messageMsg) : null;

            // Html.fromHtml runs only for a non-null msg, so a null message or a null msg hands
            // null to setText instead of being parsed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageMsgHtmlFromHtmlMessageMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, messageName);
            // default head image used as placeholder
            final android.content.Context avatarImageContext = avatarImage.getContext();
            // The placeholder drawable comes from the avatar's context on each pass. It goes to
            // loadCircleImage together with touxiang.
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
