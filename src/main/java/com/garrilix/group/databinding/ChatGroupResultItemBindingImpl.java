/*
 * Fills one result row from a UserRedBean. setUserRed stores the bean and marks it dirty.
 * executeBindings later reads money, name, picture and creation time from it, formats the money
 * line as HTML with a unit from LookupKeys, and pushes the results into the three text views and
 * the avatar. A bit mask guarded by the instance lock records pending work, and the constructor
 * calls invalidateAll so the first pass runs even before any bean is set.
 */
package com.garrilix.group.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.common.bean.chat_group.ChatGroupResultBean;
import com.garrilix.common.utils.LookupKeys;
import com.garrilix.group.BR;
import com.garrilix.group.R;

import unnamed.ImageBindingAdapters;

public class ChatGroupResultItemBindingImpl extends ChatGroupResultItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id table, mapBindings alone locates the views into five slots: root 0, avatar 1,
        // name 2, time 3 and money 4, matching the casts below.
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ChatGroupResultItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChatGroupResultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (ShapeableImageView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags of every bound view, then setRootTag stores this binding on the root so
        // later lookups of that view return this instance.
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.moneyText.setTag(null);
        this.nameText.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit: setUserRed adds 0x1, and executeBindings runs when either bit of
            // 0x3 is set.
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
        // The bean is accepted under the item variable id, so setVariable(BR.item, bean) supplies
        // it; any other id returns false.
        if (BR.item == variableId) {
            setUserRed((ChatGroupResultBean.UserRedBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserRed(@Nullable ChatGroupResultBean.UserRedBean UserRed) {
        this.userRed = UserRed;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces the change under the same item id that setVariable accepts.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field ever reports here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and resets under the lock, so a setUserRed call during this pass
            // sets a bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String userRedPic = null;
        String userRedCreateTime = null;
        Spanned moneyTextHtml = null;
        String userRedUname = null;
        ChatGroupResultBean.UserRedBean userRed = this.userRed;

        if ((dirtyFlags & 0x3L) != 0) {
            String userRedMoney = null;
            String moneyUnit = LookupKeys.getMoneyUnit();

            // With a null bean all four strings stay null, so the text views are set to null, yet
            // the money line is still formatted, with a null amount argument.
            if (userRed != null) {
                // read userRed.money
                userRedMoney = userRed.getMoney();
                // read userRed.uname
                userRedUname = userRed.getUname();
                // read userRed.pic
                userRedPic = userRed.getPic();
                // read userRed.create_time
                userRedCreateTime = userRed.getCreate_time();
            }

            // Passes the amount and unit as format arguments to chat_group_result_list_money and
            // parses the result as HTML, so markup in that string resource styles the line. The
            // resource is read from moneyText's own resources.
            moneyTextHtml = Html.fromHtml(moneyText.getResources().getString(R.string.chat_group_result_list_money, userRedMoney, moneyUnit));
        }
        // Tests the same mask again; when neither bit is set, nothing is computed or applied.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, userRedCreateTime);
            TextViewBindingAdapter.setText(this.moneyText, moneyTextHtml);
            TextViewBindingAdapter.setText(this.nameText, userRedUname);
            ImageBindingAdapters.loadRoundedImage(this.avatar, userRedPic, null, 8);
        }
    }

}
