/*
 * Concrete binding for the left-side ad row. setMessage stores the message, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock. When either bit is set, it reads the name and the touxiang value from the
 * message and applies them to the name text and avatar.
 */
package com.garrilix.group.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.garrilix.group.BR;
import com.garrilix.group.R;
import com.garrilix.group.chat_group.bean.MessageLeftADBean;

import unnamed.ImageBindingAdapters;

public class ChatGroupLeftAdViewBindingImpl extends ChatGroupLeftAdViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // The ad container is found by id in slot 3. Slots 0 to 2 (root, avatar, name) are found
        // by tag, for four slots in all.
        sViewsWithIds.put(R.id.fl_ad_container, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ChatGroupLeftAdViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }
    private ChatGroupLeftAdViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ShapeFrameLayout) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (ShapeableImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.ivAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls within mask 0x3, so a full pass reapplies the name and the avatar.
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
        // Returns false for any other id, so the caller knows it was not taken.
        if (BR.message == variableId) {
            setMessage((MessageLeftADBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable MessageLeftADBean Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x1 falls within mask 0x3, so a new message refreshes both the name and the
            // avatar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and resetting under the lock keeps bits set by a concurrent setter for the
            // next pass.
            mDirtyFlags = 0;
        }
        MessageLeftADBean message = mMessage;
        String ivAvatarandroidStringTouxiang = null;
        String messageTextViewmMessageGetName = null;
        Drawable ivAvatarJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null message leaves both values null, so the name text is cleared and the
                // avatar call gets a null value.
                if (message != null) {
                    // read message.name
                    messageTextViewmMessageGetName = message.getName();
                    // read message.touxiang
                    ivAvatarandroidStringTouxiang = message.getTouxiang();
                }
            // The default head drawable is resolved on every pass and passed with the avatar
            // value, whether or not a message is set.
            ivAvatarJavaLangObjectNull = AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.chat_group_default_head_img);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, messageTextViewmMessageGetName);
            // The avatar is loaded through loadCircleImage with the touxiang value and the default
            // drawable.
            ImageBindingAdapters.loadCircleImage(this.ivAvatar, ivAvatarandroidStringTouxiang, ivAvatarJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
