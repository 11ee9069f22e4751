// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

/** The settings an XPopup.Builder hands to the popups it configures. */
public class PopupInfo {
    public Context context;
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss;
    /**
     * No popup in this stub reads these bar settings, unlike XPopup, which applies them to the
     * popup's window.
     */
    public boolean hasStatusBarShadow;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public boolean isLightStatusBar;
    public boolean isLightNavigationBar;
    public boolean autoOpenSoftInput;
    public boolean moveUpToKeyboard = true;
    public int maxWidth;
    public int maxHeight;
    public int offsetY;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
}
