/*
 * Concrete binding for dialog_random_gold_result, a layout with no variables of its own and one
 * included layout, layer_guide_finger_answer. Its job is to map the inflated views into the
 * superclass fields and to keep the nested LayerGuideFingerAnswerBinding in step. Invalidation,
 * the pending check, the lifecycle owner and execution are all forwarded to the nested binding.
 * That binding is observed as local field 0, so a change there marks this binding dirty, and the
 * next pass runs executeBindingsOn for it.
 */
package com.garrilix.walk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.BR;

public class DialogRandomGoldResultBindingImpl extends DialogRandomGoldResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses nineteen slots. The include is placed under the view in slot 1 (clMain), and its
        // binding lands in slot 2, which the constructor casts to LayerGuideFingerAnswerBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"layer_guide_finger_answer"},
            new int[] {2},
            new int[] {com.garrilix.walk.R.layout.layer_guide_finger_answer});
        // Views reached only by id take slots 3 to 18. For example, doubleBtnLay in slot 6 becomes
        // the doubleBtnLayout argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.walk.R.id.popLightIv, 3);
        sViewsWithIds.put(com.garrilix.walk.R.id.topGoldIv, 4);
        sViewsWithIds.put(com.garrilix.walk.R.id.goldTv, 5);
        sViewsWithIds.put(com.garrilix.walk.R.id.doubleBtnLay, 6);
        sViewsWithIds.put(com.garrilix.walk.R.id.ivDouble, 7);
        sViewsWithIds.put(com.garrilix.walk.R.id.doubleBtnIv, 8);
        sViewsWithIds.put(com.garrilix.walk.R.id.doubleTagPositionView, 9);
        sViewsWithIds.put(com.garrilix.walk.R.id.tagLay, 10);
        sViewsWithIds.put(com.garrilix.walk.R.id.tagTv, 11);
        sViewsWithIds.put(com.garrilix.walk.R.id.tt_express_container, 12);
        sViewsWithIds.put(com.garrilix.walk.R.id.titleIv, 13);
        sViewsWithIds.put(com.garrilix.walk.R.id.closeCountDownTv, 14);
        sViewsWithIds.put(com.garrilix.walk.R.id.closeIv, 15);
        sViewsWithIds.put(com.garrilix.walk.R.id.progress, 16);
        sViewsWithIds.put(com.garrilix.walk.R.id.progressIndexView, 17);
        sViewsWithIds.put(com.garrilix.walk.R.id.userMoneyTv, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public DialogRandomGoldResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogRandomGoldResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.garrilix.walk.databinding.LayerGuideFingerAnswerBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.garrilix.common.widget.bar.StripeProgressBar) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[18]
            );
        this.clMain.setTag(null);
        // Links layerGuide to this binding as its container.
        setContainedBinding(this.layerGuide);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass bit. The nested binding is invalidated as well so both
                // rebind together.
                mDirtyFlags = 0x2L;
        }
        layerGuide.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding's flags or the nested binding's are set.
        if (layerGuide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included layout receives the same owner, so its lifecycle-aware observation follows
        // this dialog's owner.
        super.setLifecycleOwner(lifecycleOwner);
        // Set LifecycleOwner on nested DataBindings
        layerGuide.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayerGuide((com.garrilix.walk.databinding.LayerGuideFingerAnswerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayerGuide(com.garrilix.walk.databinding.LayerGuideFingerAnswerBinding LayerGuide, int fieldId) {
        // Only a whole-object change (BR._all) of the nested binding counts. Any other field id
        // returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and the result is true for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        // This binding has no view state of its own to write, so the flags are cleared without
        // being read.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work now, within this same pass.
        executeBindingsOn(layerGuide);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): layerGuide
        flag 1 (0x2L): null
    flag mapping end*/
}
