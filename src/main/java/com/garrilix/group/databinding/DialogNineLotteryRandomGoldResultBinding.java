/*
 * Typed handle for the dialog_nine_lottery_random_gold_result layout, giving access to a root
 * ConstraintLayout and to the binding of an included finger-guide layer from the common_ui module.
 * Unlike the chat bindings it declares no bindable variable and no setter, so no data flows into
 * its views through binding. Callers inflate it through the static factories and then work with
 * the two exposed fields directly. Each factory passes this layout's id to ViewDataBinding, which
 * picks the concrete class.
 */
package com.garrilix.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.common_ui.databinding.LayerGuideFingerBinding;
import com.garrilix.group.R;

public abstract class DialogNineLotteryRandomGoldResultBinding extends ViewDataBinding {

    /**
     * Holds the view passed as clLotteryRandomGold rather than the _root argument.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Nested binding for the included guide layer; that layer's views are reached through it, not
     * through this class.
     */
    @NonNull
    public final LayerGuideFingerBinding guideFinger;

    /**
     * A subclass passes in the views it has located. rootLayout is taken from clLotteryRandomGold
     * and guideFinger from its same-named argument, while _localFieldCount goes to the base class
     * for observable tracking.
     */
    protected DialogNineLotteryRandomGoldResultBinding(Object _bindingComponent,
                                                       View _root,
                                                       int _localFieldCount,
                                                       TextView ad,
                                                       ImageView btnHalfRandomGold,
                                                       ConstraintLayout clLotteryRandomGold,
                                                       TextView currentMoneyText,
                                                       LinearLayout ivCloseResult,
                                                       View ivFallCircleLeft,
                                                       TextView ivFallCircleLeftTv,
                                                       LayerGuideFingerBinding guideFinger,
                                                       ImageView ivFallCircleRight,
                                                       ImageView ivFallCircleRightTv,
                                                       StripeProgressBar lowerLimitProgress,
                                                       View randomGold0,
                                                       FrameLayout randomGold15,
                                                       TextView randomGold30,
                                                       ImageView randomGold255,
                                                       ImageView randomGold500,
                                                       FrameLayout randomGold5,
                                                       TextView tvMorning
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = clLotteryRandomGold;
        this.guideFinger = guideFinger;
    }

    @NonNull
    public static DialogNineLotteryRandomGoldResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with the default component, no parent and no attachment, so the caller decides
        // where the returned root is added.
        return DialogNineLotteryRandomGoldResultBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNineLotteryRandomGoldResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DialogNineLotteryRandomGoldResultBinding.inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNineLotteryRandomGoldResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the inflated root is added to parent; with false, parent only
        // supplies layout parameters.
        return (DialogNineLotteryRandomGoldResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_nine_lottery_random_gold_result, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogNineLotteryRandomGoldResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (DialogNineLotteryRandomGoldResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_nine_lottery_random_gold_result, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated view of this layout with the default component instead of creating
     * a new one.
     */
    public static DialogNineLotteryRandomGoldResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNineLotteryRandomGoldResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogNineLotteryRandomGoldResultBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_nine_lottery_random_gold_result);
    }

}
