// Stand-in for the TopOn (AnyThink) ad SDK, which is not served: only the members this app calls.
package com.anythink.nativead.api;

/** What a native ad is made of; this one asks for no app download (interaction type 0). */
public class ATNativeMaterial {
    private final String title;

    ATNativeMaterial(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getNativeAdInteractionType() {
        return 0;
    }
}
