/*
 * Notification-only interface: every method returns nothing, so the list only reports events and
 * the host alone decides what each one changes.
 */
package unnamed;

import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.StepWithdrawBean;

/**
 * What the home list hands to its host: gold won, taps that open the host's dialogs, and the list
 * being hidden.
 */
public interface StepCallback {
    void addGold(int gold, boolean fromSign);

    void onTaskClick(MainHeaderTaskBean bean);

    void onFloatingClick();

    void onToolImage();

    void onPrimary();

    void openSignIn();

    void setGold(String gold);

    void onHidden();

    void withdrawStep(StepWithdrawBean bean);
}
