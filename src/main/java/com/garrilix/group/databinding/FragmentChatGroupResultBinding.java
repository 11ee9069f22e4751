/*
 * Declares the binding type for the chat-group result layout: the views a subclass constructor
 * hands in, the bindable controller, user and view-model variables, and factory methods. Each
 * inflate and bind overload ends at the library's inflateInternal or bind with the
 * fragment_chat_group_result layout id, which returns the concrete subclass. The abstract setters
 * are implemented there.
 */
package com.garrilix.group.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.garrilix.common.network.DataState;
import com.garrilix.group.chat_group.ui.fragment.ChatGroupResultFragment;
import com.garrilix.group.viewmodel.ChatGroupResultViewModel;

public abstract class FragmentChatGroupResultBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setController(@Nullable com.garrilix.group.chat_group.ui.fragment.ChatGroupResultFragment.ClickHandler controller);
    public abstract void setViewModel(@Nullable com.garrilix.group.viewmodel.ChatGroupResultViewModel viewModel);


        /**
         * Protected so the subclass can read them during its binding pass and click handling.
         * mUser holds a DataState, which the subclass stores from the eventHandler variable id.
         */
        @Bindable
        protected ChatGroupResultFragment.ClickHandler mController;
        @Bindable
        protected DataState mUser;
        @Bindable
        protected ChatGroupResultViewModel mViewModel;

    /**
     * The local field count is forwarded to the superclass; the subclass passes 1, for its one
     * observed LiveData. Only the views that have a field below are kept.
     */
    protected FragmentChatGroupResultBinding(final java.lang.Object _bindingComponent, final android.view.View _root, final int _localFieldCount
        , final com.hjq.shape.layout.ShapeFrameLayout shapeLayout, final android.widget.FrameLayout statusBarLayout
        , final androidx.appcompat.widget.AppCompatImageView backButton, final androidx.appcompat.widget.AppCompatImageView ivBgTop
        , final android.view.View lineOne, final androidx.recyclerview.widget.RecyclerView redRecordList
        , final com.google.android.material.imageview.ShapeableImageView headImage, final android.widget.FrameLayout splashContainer
        , final androidx.appcompat.widget.AppCompatTextView moneyText, final androidx.appcompat.widget.AppCompatTextView titleText
        , final androidx.appcompat.widget.AppCompatTextView userMoneyText, final androidx.appcompat.widget.AppCompatTextView subtitleText
        , final androidx.appcompat.widget.AppCompatTextView withdrawText, final androidx.appcompat.widget.AppCompatTextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shapeLayout = shapeLayout;
        this.statusBarLayout = statusBarLayout;
        this.backButton = backButton;
        this.redRecordList = redRecordList;
        this.headImage = headImage;
        this.moneyText = moneyText;
        this.titleText = titleText;
        this.userMoneyText = userMoneyText;
        this.subtitleText = subtitleText;
        this.withdrawText = withdrawText;
        this.nameText = nameText;
    }

    @NonNull
    public final com.hjq.shape.layout.ShapeFrameLayout shapeLayout;
    @NonNull
    public final android.widget.FrameLayout statusBarLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView redRecordList;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView headImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView moneyText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userMoneyText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView withdrawText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;

    /**
     * Inflates into root, attaching only when attachToRoot is true, and uses the default binding
     * component.
     */
    @NonNull
    public static FragmentChatGroupResultBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatGroupResultBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot,
        @Nullable final java.lang.Object component) {
        // inflateInternal inflates this layout id and creates the matching binding for it.
        return androidx.databinding.ViewDataBinding.<FragmentChatGroupResultBinding>inflateInternal(inflater,com.garrilix.group.R.layout.fragment_chat_group_result, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChatGroupResultBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatGroupResultBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final java.lang.Object component) {
        // A null parent with false inflates a detached tree, which the caller must add to a
        // hierarchy itself.
        return androidx.databinding.ViewDataBinding.<FragmentChatGroupResultBinding>inflateInternal(inflater, com.garrilix.group.R.layout.fragment_chat_group_result, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static FragmentChatGroupResultBinding bind(@NonNull final android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChatGroupResultBinding bind(@NonNull final android.view.View view, @Nullable final java.lang.Object component) {
        // The library's bind looks up the binding for the given layout id, and the cast narrows it
        // to this type.
        return (FragmentChatGroupResultBinding)bind(component, view, com.garrilix.group.R.layout.fragment_chat_group_result);
    }
}
