// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

/** Content at the top, centred across, lowered by the builder's offsetY. */
public class PositionPopupView extends BasePopupView {
    public PositionPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams contentLayoutParams() {
        LayoutParams params = new LayoutParams(size(getPopupWidth()), size(getPopupHeight()),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = popupInfo.offsetY;
        return params;
    }
}
