/*
 * Listener for a lottery request: start, success with result data, or a failure code.
 */
package unnamed;

import com.garrilix.common.bean.walk.CircleLotteryResultData;

public interface CircleLotteryCallback {

    void onStart();

    void onSuccess(CircleLotteryResultData entity);

    void onFailure(String errCode);
}
