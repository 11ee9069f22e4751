/*
 * Declares the typed binding for the tool_fragment_sound_type_list layout and exposes its refresh
 * layout and sound RecyclerView as final fields. Every static bind and inflate method ends in
 * ViewDataBinding.bind or inflateInternal with that layout id, and the cast gives the result this
 * type. Subclasses supply setViewModel and pass the views in through the protected constructor.
 */
package com.garrilix.jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.garrilix.jxjb.R;
import com.garrilix.jxjb.sport.viewmodel.SoundTypeListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ToolFragmentSoundTypeListBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ShapeRecyclerView rvSound;

    /**
     * The subclass passes in the views after mapping, so each field is set once here and is final.
     */
    protected ToolFragmentSoundTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SmartRefreshLayout refreshLayout
            , ShapeRecyclerView rvSound
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvSound = rvSound;
    }

    /**
     * Uses the default component held by DataBindingUtil; root is expected to be a view inflated
     * from this layout.
     */
    public static ToolFragmentSoundTypeListBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolFragmentSoundTypeListBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        return (ToolFragmentSoundTypeListBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.tool_fragment_sound_type_list);
    }

    @NonNull
    public static ToolFragmentSoundTypeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolFragmentSoundTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolFragmentSoundTypeListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ToolFragmentSoundTypeListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_sound_type_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ToolFragmentSoundTypeListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ToolFragmentSoundTypeListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_sound_type_list, null, false, component);
    }

    public abstract void setViewModel(@Nullable SoundTypeListViewModel ViewModel);

}
