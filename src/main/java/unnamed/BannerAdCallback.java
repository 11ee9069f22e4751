/*
 * Receives either a list of banner ad entries or an error code with message.
 */
package unnamed;

import com.garrilix.common.bean.walk.BannerAdInfo;

import java.util.List;

/**
 * banner广告回调
 */

public interface BannerAdCallback {
    void onSuccess(List<BannerAdInfo> b);

    void onFail(int errorCode, String message);
}
