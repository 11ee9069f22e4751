/*
 * Binds the sport screen layout to a ToolSportViewModel and a ToolSportFragmentNew.ProxyClick. The
 * constructor fills 40 view slots, wires every tap to read proxyClick at tap time, and marks the
 * binding dirty. setViewModel and any change in the five observed LiveData values set the single
 * dirty bit and request a rebind. executeBindings then copies four strings into labels and turns
 * the index value into the visibility of the start button, the stats card and the stats layout.
 * mDirtyFlags is only read and written under synchronized(this).
 */
package com.garrilix.jxjb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garrilix.jxjb.R;
import com.garrilix.jxjb.sport.fragment.ToolSportFragmentNew;
import com.garrilix.jxjb.sport.viewmodel.ToolSportViewModel;

/**
 * fragment_tool_sport_new: the mode tabs and start button before a sport (index 0), the running
 * panel with steps, km and kcal while it runs or pauses (1, 2), the result card after it (3); the
 * music bar shows the current track's label.
 */
public class FragmentToolSportNewBindingImpl extends FragmentToolSportNewBinding {

    /**
     * There are no included layouts, so mapBindings has nothing nested to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array. Slot 0 is the root layout, which
        // needs no entry here, so the slots run from 1 to 39 and the array size passed below is
        // 40.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.share_icon, 2);
        sViewsWithIds.put(R.id.ad_container, 3);
        sViewsWithIds.put(R.id.vip_icon, 4);
        sViewsWithIds.put(R.id.start_icon, 5);
        sViewsWithIds.put(R.id.start_button, 6);
        sViewsWithIds.put(R.id.stop_button, 7);
        sViewsWithIds.put(R.id.pause_icon, 8);
        sViewsWithIds.put(R.id.altitude_label, 9);
        sViewsWithIds.put(R.id.help_icon, 10);
        sViewsWithIds.put(R.id.setting_icon, 11);
        sViewsWithIds.put(R.id.map_container, 12);
        sViewsWithIds.put(R.id.header_icon, 13);
        sViewsWithIds.put(R.id.banner_icon, 14);
        sViewsWithIds.put(R.id.music_icon, 15);
        sViewsWithIds.put(R.id.map_icon, 16);
        sViewsWithIds.put(R.id.weather_icon, 17);
        sViewsWithIds.put(R.id.stats_card, 18);
        sViewsWithIds.put(R.id.title_text, 19);
        sViewsWithIds.put(R.id.subtitle_text, 20);
        sViewsWithIds.put(R.id.heart_rate_label, 21);
        sViewsWithIds.put(R.id.time_text, 22);
        sViewsWithIds.put(R.id.play_button, 23);
        sViewsWithIds.put(R.id.distance_text, 24);
        sViewsWithIds.put(R.id.calories_text, 25);
        sViewsWithIds.put(R.id.distance_label, 26);
        sViewsWithIds.put(R.id.steps_text, 27);
        sViewsWithIds.put(R.id.speed_text, 28);
        sViewsWithIds.put(R.id.stats_layout, 29);
        sViewsWithIds.put(R.id.heart_rate_text, 30);
        sViewsWithIds.put(R.id.pause_button, 31);
        sViewsWithIds.put(R.id.resume_button, 32);
        sViewsWithIds.put(R.id.speed_label, 33);
        sViewsWithIds.put(R.id.pace_text, 34);
        sViewsWithIds.put(R.id.gps_container, 35);
        sViewsWithIds.put(R.id.gps_icon, 36);
        sViewsWithIds.put(R.id.altitude_text, 37);
        sViewsWithIds.put(R.id.animation_lay, 38);
        sViewsWithIds.put(R.id.ready_image, 39);
    }

    /**
     * These are private handles for the five views that executeBindings writes to; the same
     * objects also go to the superclass through their slots.
     */
    @NonNull
    private final android.widget.TextView mSpeedLabel;
    @NonNull
    private final android.widget.TextView mDistanceLabel;
    @NonNull
    private final android.widget.TextView mHeartRateLabel;
    @NonNull
    private final android.widget.TextView mAltitudeLabel;
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mStatsCard;

    public FragmentToolSportNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentToolSportNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed fields, with local ids 0 to 4 used in executeBindings, and a
        // sixth registration would need it raised. The casts follow the slot order of
        // sViewsWithIds, so reordering views there means reordering them here.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (com.hjq.shape.view.ShapeTextView) bindings[31]
            , (com.hjq.shape.view.ShapeTextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.ImageView) bindings[39]
            );
        this.mSpeedLabel = (android.widget.TextView) bindings[33];
        this.mDistanceLabel = (android.widget.TextView) bindings[26];
        this.mHeartRateLabel = (android.widget.TextView) bindings[21];
        this.mAltitudeLabel = (android.widget.TextView) bindings[9];
        this.mStatsCard = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[18];
        // Clears the layout tag that DataBinderMapperImpl checked. setRootTag then stores this
        // binding on the root so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Every listener copies proxyClick at tap time, so setProxyClick may come after
        // construction without a rebind, and a tap before it is dropped. This one, on share_icon,
        // calls onBack.
        this.shareIcon.setOnClickListener(v -> {
            ToolSportFragmentNew.ProxyClick proxy = proxyClick;
            if (proxy != null) proxy.onBack();
        });
        this.vipIcon.setOnClickListener(v -> {
            ToolSportFragmentNew.ProxyClick proxy = proxyClick;
            if (proxy != null) proxy.openAnalyseFragment();
        });
        this.pauseButton.setOnClickListener(v -> {
            ToolSportFragmentNew.ProxyClick proxy = proxyClick;
            if (proxy != null) proxy.setSportType(0);
        });
        this.resumeButton.setOnClickListener(v -> {
            ToolSportFragmentNew.ProxyClick proxy = proxyClick;
            if (proxy != null) proxy.setSportType(1);
        });
        // start_button can only be tapped before a sport begins, because executeBindings shows it
        // only at index 0.
        this.startButton.setOnClickListener(v -> {
            ToolSportFragmentNew.ProxyClick proxy = proxyClick;
            if (proxy != null) proxy.startSport();
        });
        this.mapIcon.setOnClickListener(v -> {
            ToolSportFragmentNew.ProxyClick proxy = proxyClick;
            if (proxy != null) proxy.toggleSportPause();
        });
        this.pauseIcon.setOnClickListener(v -> {
            ToolSportFragmentNew.ProxyClick proxy = proxyClick;
            if (proxy != null) proxy.stopSport();
        });
        // The music controls: start_icon, setting_icon and music_icon go to previousSong,
        // toggleMusic and nextSong.
        this.startIcon.setOnClickListener(v -> {
            ToolSportFragmentNew.ProxyClick proxy = proxyClick;
            if (proxy != null) proxy.previousSong();
        });
        this.settingIcon.setOnClickListener(v -> {
            ToolSportFragmentNew.ProxyClick proxy = proxyClick;
            if (proxy != null) proxy.toggleMusic();
        });
        this.musicIcon.setOnClickListener(v -> {
            ToolSportFragmentNew.ProxyClick proxy = proxyClick;
            if (proxy != null) proxy.nextSong();
        });
        this.helpIcon.setOnClickListener(v -> {
            ToolSportFragmentNew.ProxyClick proxy = proxyClick;
            if (proxy != null) proxy.openSoundTypeSelect();
        });
        // Schedules the first bind. That bind finds no view model yet and leaves the views
        // unchanged until one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for every binding here, so invalidating means setting that bit;
                // nothing narrower is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so this binding's own flags alone decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted: setVariable with BR.viewModel returns false and changes
        // nothing, so callers must use setViewModel and setProxyClick.
        return false;
    }

    @Override
    public void setProxyClick(@Nullable ToolSportFragmentNew.ProxyClick proxyClick) {
        // No rebind is needed, because the click listeners read this field on each tap.
        this.proxyClick = proxyClick;
    }

    @Override
    public void setViewModel(@Nullable ToolSportViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // During the requested bind, the new model's LiveData are registered under ids 0 to 4,
        // taking the place of the old model's.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // A change in any of the five LiveData values sets the same bit, and returning true
            // asks for a rebind. Every label and visibility is refreshed, not just the one that
            // changed.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before reading, so a change that lands during this pass sets the
            // bit again and brings another pass.
            mDirtyFlags = 0;
        }
        ToolSportViewModel viewModel = this.viewModel;
        // Without a view model, the views keep whatever they last showed.
        if (viewModel == null) {
            return;
        }
        this.mSpeedLabel.setText(observed(0, viewModel.getSpeed()));
        this.mDistanceLabel.setText(observed(1, viewModel.getDistance()));
        // getStatus feeds the heart-rate label and getLabel the altitude label. A null value shows
        // as empty text.
        this.mHeartRateLabel.setText(observed(2, viewModel.getStatus()));
        this.mAltitudeLabel.setText(observed(3, viewModel.getLabel()));
        // Registered under id 4, so a change of index reaches onFieldChange just as the strings
        // do.
        updateLiveDataRegistration(4, viewModel.getIndex());
        // safeUnbox turns a missing value into 0, so an unset index shows the start button.
        int index = safeUnbox(viewModel.getIndex().getValue());
        // Example: index 2 hides start_button and stats_layout and shows the stats card. Any value
        // outside 0 to 3 hides all three.
        this.startButton.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        this.mStatsCard.setVisibility(index == 1 || index == 2 ? View.VISIBLE : View.GONE);
        this.statsLayout.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
    }

    private String observed(int localFieldId, LiveData<String> value) {
        // Registering with a local id replaces whatever LiveData held that id before; the current
        // value is then read once, and later changes come through onFieldChange.
        updateLiveDataRegistration(localFieldId, value);
        return value.getValue();
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first bind. invalidateAll
     * in the constructor narrows it to the one bit used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
