// Stand-in for the TopOn (AnyThink) ad SDK, which is not served: only the members this app calls.
package com.anythink.nativead.api;

import android.view.View;

public class ATNativePrepareInfo {
    /** No call-to-action view is ever set here. */
    public View getCtaView() {
        return null;
    }
}
