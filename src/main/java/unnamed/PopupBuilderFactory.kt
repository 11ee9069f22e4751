/*
 * Returns an XPopup builder preset for popups that scale and fade in from the centre, have no
 * status bar shadow, are destroyed on dismiss and do not close on an outside tap.
 */
package unnamed

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

fun createPopupBuilder(context: Context): XPopup.Builder {
    return XPopup.Builder(context)
        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
        .hasStatusBarShadow(false)
        .hasStatusBar(false)
        .isDestroyOnDismiss(true)
        .isLightStatusBar(false)
        .isLightNavigationBar(false)
        .dismissOnTouchOutside(false)
}
