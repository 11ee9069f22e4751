/*
 * Callback from the home header to its host, with one method for each tappable part; task taps
 * carry their bean.
 */
package unnamed;

import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/**
 * Taps of the home header: a header task, the sign-in and the help.
 */
public interface HomeCallback {
    void onTaskClick(MainHeaderTaskBean bean);

    void onSignTaskClick(HomeSignTask signTask);

    void onHelpClick();
}
