// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/** Content along the bottom edge, full width unless getPopupWidth() says otherwise. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams contentLayoutParams() {
        // The content cannot be dragged down to close it here, unlike XPopup's BottomPopupView.
        int width = getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
        return new LayoutParams(width, size(getPopupHeight()), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }
}
