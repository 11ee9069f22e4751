/*
 * Binds the random-gold lottery result dialog. A static table maps the layout's ids to slots in a
 * 19-entry array, mapBindings fills that array from the inflated view tree, and the private
 * constructor hands the slots to the superclass. No variables are bound here; the only live
 * content is an included finger-guide binding at slot 2, which sits inside the view at slot 1.
 * Dirty bits are set by invalidateAll or by a change on that included binding, and executeBindings
 * clears them and passes the work on to the included binding.
 */
package com.garrilix.group.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.common_ui.R;
import com.garrilix.common_ui.databinding.LayerGuideFingerBinding;
import com.garrilix.group.BR;

public class DialogNineLotteryRandomGoldResultBindingImpl extends DialogNineLotteryRandomGoldResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 19 matches the array size passed to mapBindings. setIncludes says the view at slot 1
        // holds an include of layer_guide_finger whose binding goes to slot 2. That layout id
        // comes from the common_ui R imported above, which is why the ids below name the group
        // package's R in full.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"layer_guide_finger"},
            new int[] {2},
            new int[] {R.layout.layer_guide_finger});
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to a fixed slot, and slots 3 to 18 are used here; slot 0 is the
        // root, slot 1 is the tagged container and slot 2 is the include.
        sViewsWithIds.put(com.garrilix.group.R.id.popLightIv, 3);
        sViewsWithIds.put(com.garrilix.group.R.id.topGoldIv, 4);
        sViewsWithIds.put(com.garrilix.group.R.id.goldTv, 5);
        sViewsWithIds.put(com.garrilix.group.R.id.doubleBtnLay, 6);
        sViewsWithIds.put(com.garrilix.group.R.id.ivDouble, 7);
        sViewsWithIds.put(com.garrilix.group.R.id.doubleBtnIv, 8);
        sViewsWithIds.put(com.garrilix.group.R.id.doubleTagPositionView, 9);
        sViewsWithIds.put(com.garrilix.group.R.id.tagLay, 10);
        sViewsWithIds.put(com.garrilix.group.R.id.tagTv, 11);
        sViewsWithIds.put(com.garrilix.group.R.id.tt_express_container, 12);
        sViewsWithIds.put(com.garrilix.group.R.id.titleIv, 13);
        sViewsWithIds.put(com.garrilix.group.R.id.closeCountDownTv, 14);
        sViewsWithIds.put(com.garrilix.group.R.id.closeIv, 15);
        sViewsWithIds.put(com.garrilix.group.R.id.progress, 16);
        sViewsWithIds.put(com.garrilix.group.R.id.progressIndexView, 17);
        sViewsWithIds.put(com.garrilix.group.R.id.userMoneyTv, 18);
    }
    @NonNull
    private final ConstraintLayout rootLayout2;

    public DialogNineLotteryRandomGoldResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the 19 views and bindings, placed by the two tables
        // above; the private constructor below unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogNineLotteryRandomGoldResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the included binding, handled as
        // local field 0 in onFieldChange. Each argument casts one slot to the type the superclass
        // expects, so the slot numbers must match the id table.
        super(bindingComponent, root, 1
            , (TextView) bindings[14]
            , (ImageView) bindings[15]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[6]
            , (View) bindings[9]
            , (TextView) bindings[5]
            , (LayerGuideFingerBinding) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (StripeProgressBar) bindings[16]
            , (View) bindings[17]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[11]
            , (ImageView) bindings[13]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[12]
            , (TextView) bindings[18]
            );
        // Clears the marker tag that let mapBindings find this view, leaving the tag free for
        // other use.
        this.rootLayout.setTag(null);
        // Makes this binding the container of the included one, so the included binding's rebinds
        // are driven from here.
        setContainedBinding(this.guideFinger);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds it.
        setRootTag(root);
        // Sets the dirty bits so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in, so any pending bit 0 is dropped; the
                // included binding is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        guideFinger.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are still pending when only the included binding has unbound changes, even if
        // this binding's own flags are zero.
        if (guideFinger.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // This layout declares no variables, so any id is accepted and the value is ignored.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so whatever it observes follows the same
        // lifecycle.
        guideFinger.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included finger-guide binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayerGuideFinger((LayerGuideFingerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayerGuideFinger(LayerGuideFingerBinding LayerGuideFinger, int fieldId) {
        // Only a change to the layerGuideFinger property sets bit 0 and returns true, which
        // schedules a rebind; other property ids are ignored.
        if (fieldId == BR.layerGuideFinger) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because no view here depends on them; the
            // included binding runs its own pending work through executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(guideFinger);
    }
    // bit 0: included finger guide changed; bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
