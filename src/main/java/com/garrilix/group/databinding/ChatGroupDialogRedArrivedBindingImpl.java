/*
 * Binds a dialog layout that shows a formatted amount message and embeds a money sub-layout whose
 * click reaches a withdraw listener. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and pushes only the
 * affected values to the views. The embedded money binding is observed as local field 0, so a
 * change of its money property sets bit 0x1, and every pass ends by running the child's own
 * pending bindings. Clicks in the money layout arrive through onItemClick, which reads the current
 * callback when the click happens.
 */
package com.garrilix.group.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.common.utils.LookupKeys;
import com.garrilix.group.BR;
import com.garrilix.group.R;
import com.garrilix.group.chat_group.ui.dialog.ChatGroupRedArrivedDialog;

import unnamed.PositionClickListener3;

public class ChatGroupDialogRedArrivedBindingImpl extends ChatGroupDialogRedArrivedBinding implements PositionClickListener3.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five binding slots: 0 is the root, 1 the message text, 2 the included money
        // layout, 3 the animation view and 4 the ad container. Slots 3 and 4 are found by view id
        // rather than by tag.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, 
            new String[] {"chat_group_money"},
            new int[] {2},
            new int[] {R.layout.chat_group_money});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_animator, 3);
        sViewsWithIds.put(R.id.fl_ad_container, 4);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback;

    public ChatGroupDialogRedArrivedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }
    private ChatGroupDialogRedArrivedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the included money binding, which onFieldChange
        // handles as id 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ChatGroupMoneyBinding) bindings[2]
            , (FrameLayout) bindings[4]
            , (LottieAnimationView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Registers the included binding as a child, so it is rebound along with this one and its
        // property changes reach onFieldChange.
        setContainedBinding(this.moneyBinding);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener3(this, 1);
        // Runs after the listener with source id 1 is created, so the first full pass can hand
        // that listener to the money layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in all three masks tested by executeBindings (0x14, 0x12, 0x10), so
                // the next pass refreshes every view.
                mDirtyFlags = 0x10L;
        }
        // The child keeps its own dirty bits, so it has to be invalidated separately.
        moneyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, because executeBindings
        // drives it.
        if (moneyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell the variable was not taken.
        if (BR.userName == variableId) {
            setTitle((String) variable);
        }
        else if (BR.amount == variableId) {
            setAmount((String) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((ChatGroupRedArrivedDialog.WithdrawClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The title goes to the money layout through setMoney, while the change is announced under
        // the userName id.
        this.title = Title;
        synchronized(this) {
            // Bit 0x2 is caught only by mask 0x12, so only the money layout's value is refreshed
            // and the message text is left as is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userName);
        super.requestRebind();
    }
    @Override
    public void setAmount(@Nullable String Amount) {
        this.amount = Amount;
        synchronized(this) {
            // Bit 0x4 is in mask 0x14. For example, setting "12.5" rebuilds the HTML message from
            // the string resource with "12.5" and the current money unit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable ChatGroupRedArrivedDialog.WithdrawClickListener Callback) {
        this.callback = Callback;
        synchronized(this) {
            // No mask in executeBindings tests 0x8, so this only requests a pass. The new callback
            // still takes effect because onItemClick reads the field at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so both bindings share one lifecycle owner.
        moneyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChatGroupMoney((ChatGroupMoneyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatGroupMoney(ChatGroupMoneyBinding ChatGroupMoney, int fieldId) {
        // Only the money property of the child matters; any other property id returns false and
        // causes no rebind. The child itself is refreshed through executeBindingsOn at the end of
        // each pass.
        if (fieldId == BR.money) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setter running at the same time adds
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        Spanned messageTextandroidTextSpanned = null;
        String amount = this.amount;
        if ((dirtyFlags & 0x14L) != 0) {
            // The unit is read again each time the message text is rebuilt.
            String moneyUnit = LookupKeys.getMoneyUnit();
            // The resource is formatted with the amount and unit, then parsed as HTML into a
            // styled Spanned.
            messageTextandroidTextSpanned = Html.fromHtml(messageText.getResources().getString(R.string.chat_group_red_arrived_dialog_money, amount, moneyUnit));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.moneyBinding.setMoney(title);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full rebind, since the listener object never changes after
            // construction.
            this.moneyBinding.setClickListener(mCallback);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, messageTextandroidTextSpanned);
        }
        // Runs the child's pending bindings after its inputs were set above.
        executeBindingsOn(moneyBinding);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ChatGroupRedArrivedDialog.WithdrawClickListener callback = this.callback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // Both sourceId and the view argument are ignored, since this binding has only one
        // listener.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moneyBinding
        flag 1 (0x2L): userName
        flag 2 (0x4L): amount
        flag 3 (0x8L): callback
        flag 4 (0x10L): null
    flag mapping end*/
}
