/*
 * Declares the views and bindable fields of the sound type page, and the static ways to obtain
 * one. Every inflate and bind call runs through DataBinderMapperImpl, which checks the root's tag
 * and returns the ToolFragmentSoundTypeBindingImpl that fills the three view fields and implements
 * the two setters.
 */
package com.garrilix.jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.garrilix.jxjb.R;
import com.garrilix.jxjb.sport.fragment.ToolSoundTypeFragment;
import com.garrilix.jxjb.sport.viewmodel.SoundTypeViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Base binding for tool_fragment_sound_type: the included white title bar, the tab strip and the
 * pager of the categories.
 */
public abstract class ToolFragmentSoundTypeBinding extends ViewDataBinding {

    @NonNull
    public final TitleBarWhiteBinding titleBar;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager2 vpNews;

    /**
     * The getters below return these fields as they stand; this class never assigns them.
     */
    @Bindable
    protected SoundTypeViewModel mViewModel;
    @Bindable
    protected ToolSoundTypeFragment.ClickProxy mFragmentHandler;

    protected ToolFragmentSoundTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TitleBarWhiteBinding titleBar
            , MagicIndicator magicIndicator
            , ViewPager2 vpNews
    ) {
        // _localFieldCount comes from the subclass and sizes its observed-field slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.magicIndicator = magicIndicator;
        this.vpNews = vpNews;
    }

    public abstract void setViewModel(@Nullable SoundTypeViewModel ViewModel);

    @Nullable
    public SoundTypeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setFragmentHandler(@Nullable ToolSoundTypeFragment.ClickProxy fragmentHandler);

    @Nullable
    public ToolSoundTypeFragment.ClickProxy getFragmentHandler() {
        return mFragmentHandler;
    }

    @NonNull
    public static ToolFragmentSoundTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolFragmentSoundTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout, and the mapper builds the Impl from the root's
        // tag.
        return ViewDataBinding.<ToolFragmentSoundTypeBinding>inflateInternal(inflater, R.layout.tool_fragment_sound_type, root, attachToRoot, component);
    }

    @NonNull
    public static ToolFragmentSoundTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolFragmentSoundTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no layout params from a container and stays unattached.
        return ViewDataBinding.<ToolFragmentSoundTypeBinding>inflateInternal(inflater, R.layout.tool_fragment_sound_type, null, false, component);
    }

    public static ToolFragmentSoundTypeBinding bind(@NonNull View view) {
        // The view must be this layout's root and still carry its layout tag; otherwise
        // DataBinderMapperImpl throws.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolFragmentSoundTypeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ToolFragmentSoundTypeBinding) ViewDataBinding.bind(component, view, R.layout.tool_fragment_sound_type);
    }
}
