package unnamed

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * Popups scale and fade from the center and stay open on outside touches.
 */
fun createPopupBuilder(context: Context): XPopup.Builder {
    return XPopup.Builder(context)
        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
        .ᚔ(false)
        .`Ⅲ`(false)
        .ᖸ(true)
        .ᥨ(false)
        .ᶤ(false)
        .dismissOnTouchOutside(false)
}
