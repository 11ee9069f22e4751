/*
 * Declares the chat-group fragment's binding type: public fields for its views and for four
 * included layouts, four bindable variables, and static factories for fragment_chat_group. The
 * included layouts arrive as their own binding types, so their inner views are reached through
 * those objects. Variables come in through the abstract setters, and of the four, only controller
 * can be read back through this type.
 */
package com.garrilix.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.DataState;
import com.garrilix.common.network.PageState;
import com.garrilix.walk.widget.PullRefreshLayout;
import com.garrilix.group.R;
import com.garrilix.group.chat_group.ui.fragment.ChatGroupFragment;
import com.garrilix.group.viewmodel.ChatGroupViewModel;

public abstract class FragmentChatGroupBinding extends ViewDataBinding {
  /**
   * An included layout's binding; the views inside it are reached through that binding's own
   * fields.
   */
  @NonNull
  public final ChatGroupMoneyBinding moneyLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ChatGroupInputBinding inputLayout;

  /**
   * Binding for a layout from the common module, nested in this fragment's tree.
   */
  @NonNull
  public final LayoutDefaultPageBinding defaultPageLayout;

  @NonNull
  public final ChatGroupMoneyWithdrawBinding moneyWithdrawLayout;

  @NonNull
  public final AppCompatImageView actionIv;

  @NonNull
  public final PullRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView actionTv;

  @Bindable
  protected PageState dataState;

  @Bindable
  protected ChatGroupFragment.Controller controller;

  /**
   * Typed DataState even though it is named eventHandler, so callers must pass a DataState.
   */
  @Bindable
  protected DataState eventHandler;

  @Bindable
  protected ChatGroupViewModel viewModel;

  /**
   * Receives the views and included bindings in the order the concrete class unpacks them;
   * _localFieldCount is how many observable fields that class tracks.
   */
  protected FragmentChatGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatGroupMoneyBinding moneyLayout, ConstraintLayout rootLayout,
      FrameLayout contentContainer, ChatGroupInputBinding inputLayout,
      LayoutDefaultPageBinding defaultPageLayout, ChatGroupMoneyWithdrawBinding moneyWithdrawLayout,
      AppCompatImageView actionIv, PullRefreshLayout refreshLayout, RecyclerView recyclerView,
      AppCompatTextView actionTv, View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyLayout = moneyLayout;
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.inputLayout = inputLayout;
    this.defaultPageLayout = defaultPageLayout;
    this.moneyWithdrawLayout = moneyWithdrawLayout;
    this.actionIv = actionIv;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.actionTv = actionTv;
  }

  public abstract void setDataState(@Nullable PageState dataState);

  public abstract void setController(@Nullable ChatGroupFragment.Controller controller);

  /**
   * Returns the protected field as it is, which is null until a controller has been stored there.
   */
  @Nullable
  public ChatGroupFragment.Controller getController() {
    return controller;
  }

  public abstract void setEventHandler(@Nullable DataState eventHandler);

  public abstract void setViewModel(@Nullable ChatGroupViewModel viewModel);

  @NonNull
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the container only provides layout params and the caller adds the
    // view itself.
    return ViewDataBinding.<FragmentChatGroupBinding>inflateInternal(inflater, R.layout.fragment_chat_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatGroupBinding>inflateInternal(inflater, R.layout.fragment_chat_group, null, false, component);
  }

  public static FragmentChatGroupBinding bind(@NonNull View view) {
    // Binds to an existing view of fragment_chat_group using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so the view must come from fragment_chat_group.
    return (FragmentChatGroupBinding)bind(component, view, R.layout.fragment_chat_group);
  }
}
