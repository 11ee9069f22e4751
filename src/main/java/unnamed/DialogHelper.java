/*
 * Builds confirm popups with XPopup.
 */
package unnamed;

import android.app.Activity;

import com.lxj.xpopup.XPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm popups.
 */
public class DialogHelper {

    /** Asks "确定<what>吗？"; 确定 runs confirm. hideCancel leaves only 确定. */
    public static void showConfirmDialog(Activity activity, String what, Function0<Unit> confirm, boolean hideCancel) {
        // confirm::invoke adapts the Kotlin Function0 to XPopup's confirm listener, and no cancel
        // listener is passed.
        new XPopup.Builder(activity)
                .asConfirm("提示", "确定" + what + "吗？", "取消", "确定", confirm::invoke, null, hideCancel, 0)
                .show();
    }
}
