// Stand-in for hjq TitleBar (com.hjq.bar), which no registry serves: only what this app calls.
package com.hjq.bar;

/** Taps on a {@link TitleBar}'s left view, title and right view. */
public interface OnTitleBarListener {
    void onLeftClick(TitleBar titleBar);

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
