/*
 * Shows one message bubble. setMessageRightText stores a MessageRightTextBean, marks it dirty and
 * requests a rebind. executeBindings later parses the bean's msg as HTML into the content text and
 * loads its touxiang URL into the avatar together with a default head drawable. A bit mask under
 * the instance lock tracks pending work, and the constructor's invalidateAll makes the first pass
 * run even before any bean arrives.
 */
package com.garrilix.group.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.group.BR;
import com.garrilix.group.R;
import com.garrilix.group.chat_group.bean.MessageRightTextBean;

import unnamed.ImageBindingAdapters;

public class ChatGroupRightTextViewBindingImpl extends ChatGroupRightTextViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id table, mapBindings alone locates the views into three slots: root 0, avatar 1
        // and content text 2.
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ChatGroupRightTextViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChatGroupRightTextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShapeTextView) bindings[2]
                , (ShapeableImageView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags of the bound views, then setRootTag stores this binding on the root for
        // later lookups.
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit: the setter adds 0x1, and executeBindings acts on either bit of
            // 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepted only under the item variable id; any other id returns false and a value of
        // another type fails the cast.
        if (BR.item == variableId) {
            setMessageRightText((MessageRightTextBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessageRightText(@Nullable MessageRightTextBean MessageRightText) {
        this.messageRightText = MessageRightText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field reports here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and resets under the lock, so a setter call during this pass is
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String messageRightTextMsg = null;
        MessageRightTextBean messageRightText = this.messageRightText;
        String messageRightTextTouxiang = null;
        Drawable androidXSAppCompatContentResAppCompatResourcesChatGroupDefaultHeadImg = null;
        Spanned androidXSTextFromHtmlMessageRightTextMsg = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null bean leaves both msg and touxiang null.
            if (messageRightText != null) {
                // read messageRightText.msg
                messageRightTextMsg = messageRightText.getMsg();
                // read messageRightText.touxiang
                messageRightTextTouxiang = messageRightText.getTouxiang();
            }

            // read android.text.Html.fromHtml(messageRightText.msg)
            androidXSTextFromHtmlMessageRightTextMsg = messageRightTextMsg == null ? null : Html.fromHtml(messageRightTextMsg);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, androidXSTextFromHtmlMessageRightTextMsg);
            // Resolves chat_group_default_head_img from the avatar's own context on every pass and
            // passes it to loadCircleImage with the URL, which may be null.
            androidXSAppCompatContentResAppCompatResourcesChatGroupDefaultHeadImg = AppCompatResources.getDrawable(avatar.getContext(), R.drawable.chat_group_default_head_img);
            ImageBindingAdapters.loadCircleImage(this.avatar, messageRightTextTouxiang
                    , androidXSAppCompatContentResAppCompatResourcesChatGroupDefaultHeadImg
            );
        }
    }

}
