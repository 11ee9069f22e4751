/*
 * Requests an ad-slot list through NetworkClient and reports back to a BannerAdCallback with at
 * most one ad. Each response is reparsed into BannerAdInfoList, ads whose app package is already
 * installed are dropped, and one ad is drawn by weight, preferring ads that name a package over
 * ads that name none. Server errors pass straight to the callback's onFail.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.walk.BannerAdInfo;
import com.garrilix.common.bean.walk.BannerAdInfoList;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.walk.utils.AppInstallUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PageAdModel implements NetworkClient.RequestCallback {
    private BannerAdCallback listener;
    private NetworkClient network;

    public PageAdModel(BannerAdCallback listener) {
        this.listener = listener;
        network = new NetworkClient();
    }

    /**
     * 拉取广告位数据
     */
    public void loadAds(String type, String id) {
        // A blank type sends no request, so no callback fires.
        if (null != network && !TextUtils.isEmpty(type)) {
            network.request(type, id, this);
        }
    }

    @Override
    public void onServerError(boolean isRefresh, int statusCode, String errMsg) {
        LogUtil.logError("PageAdModel", "errMsg = " + errMsg);

        if (listener != null) {
            listener.onFail(statusCode, errMsg);
        }
    }

    @Override
    public void onSuccess(Object responseObj, int statusCode, String errMsg) {
        // An empty response or missing listener ends here without calling either callback.
        if (null == responseObj) {
            return;
        }
        if (listener == null) {
            return;
        }
        Gson gson = new Gson();
        // Serialising and re-reading with Gson turns whatever object the network layer returns
        // into a BannerAdInfoList, provided its JSON fields match.
        String json = gson.toJson(responseObj);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        LogUtil.logError("PageAdModel", "json = " + json);

        BannerAdInfoList adInfoList = gson.fromJson(json, BannerAdInfoList.class);
        if (adInfoList == null || adInfoList.getList() == null) {
            return;
        }
        if (listener == null) {
            return;
        }
        List<BannerAdInfo> bannerAdInfoList = adInfoList.getList();
        List<BannerAdInfo> tempBannerAdInfoList = new ArrayList<>();
        List<BannerAdInfo> tempNoPkgBannerAdInfoList = new ArrayList<>();
        List<BannerAdInfo> reselt = new ArrayList<>();
        for (int i = 0; i < bannerAdInfoList.size(); i++) {
            BannerAdInfo bannerAdInfo = bannerAdInfoList.get(i);
            if (bannerAdInfo == null) {
                continue;
            }
            String pkg = bannerAdInfo.getApk_pkg_name();
            // Three outcomes per ad: a named package that is not installed goes to the first list,
            // no package goes to the second, and an installed package is dropped.
            if (TextUtils.isEmpty(pkg)
                    || !AppInstallUtils.isAppInstalled(
                            AppConfig.appContext, pkg)) {
                if (!TextUtils.isEmpty(pkg)) {
                    tempBannerAdInfoList.add(bannerAdInfo);
                } else {
                    tempNoPkgBannerAdInfoList.add(bannerAdInfo);
                }
            }
        }
        // The no-package list is used only when no uninstalled-package ad exists; when both lists
        // are empty the callback receives an empty list.
        if (!tempBannerAdInfoList.isEmpty()) {
            if (tempBannerAdInfoList.size() <= 1) {
                reselt.addAll(tempBannerAdInfoList);
            } else {
                Random random = new Random();
                int weight = 0;
                for (BannerAdInfo bannerAdInfo:tempBannerAdInfoList){
                    weight+=bannerAdInfo.getWeight();
                }
                if (weight != 0) {
                    // Weighted draw: the roll lies in [0, sum) and each ad owns the next run as
                    // wide as its weight. With weights 2, 3, 5 the sum is 10; a roll of 6 skips
                    // [0,2) and [2,5) and lands in [5,10), choosing the third ad. A zero-weight ad
                    // owns no run and is never chosen here.
                    Integer roundNum = random.nextInt(weight);
                    Integer threshold = 0;
                    for (BannerAdInfo bannerAdInfo : tempBannerAdInfoList) {
                        if (threshold <= roundNum && roundNum < threshold + bannerAdInfo.getWeight()) {
                            LogUtil.logDebug("PageAdModel","infoName=="+bannerAdInfo.getName()+"---infoWeight=="+bannerAdInfo.getWeight());
                            reselt.add(bannerAdInfo);
                            break;
                        }
                        threshold += bannerAdInfo.getWeight();
                    }
                } else {
                    // Weights summing to zero fall back to a uniform pick of one ad; the loop body
                    // runs exactly once.
                    for (int i = 0; i < 1; i++) {
                        BannerAdInfo bannerAdInfo = tempBannerAdInfoList.get(random.nextInt(tempBannerAdInfoList.size()));
                        if(bannerAdInfo!=null){
                            reselt.add(bannerAdInfo);
                            tempBannerAdInfoList.remove(bannerAdInfo);
                        }
                    }
                }
            }

        }else if(!tempNoPkgBannerAdInfoList.isEmpty()){
            // Same single-ad selection as above, applied to ads without a package name.
            if (tempNoPkgBannerAdInfoList.size() <= 1) {
                reselt.addAll(tempNoPkgBannerAdInfoList);
            } else {
                Random random = new Random();
                int weight = 0;
                for (BannerAdInfo bannerAdInfo:tempNoPkgBannerAdInfoList){
                    weight+=bannerAdInfo.getWeight();
                }
                if (weight != 0) {
                    Integer roundNum = random.nextInt(weight);
                    Integer threshold = 0;
                    for (BannerAdInfo bannerAdInfo : tempNoPkgBannerAdInfoList) {
                        if (threshold <= roundNum && roundNum < threshold + bannerAdInfo.getWeight()) {
                            LogUtil.logDebug("PageAdModel","infoName=="+bannerAdInfo.getTitle()+"---infoWeight=="+bannerAdInfo.getWeight());
                            reselt.add(bannerAdInfo);
                            break;
                        }
                        threshold += bannerAdInfo.getWeight();
                    }
                } else {
                    for (int i = 0; i < 1; i++) {
                        BannerAdInfo bannerAdInfo = tempNoPkgBannerAdInfoList.get(random.nextInt(tempNoPkgBannerAdInfoList.size()));
                        if(bannerAdInfo!=null){
                            reselt.add(bannerAdInfo);
                            tempNoPkgBannerAdInfoList.remove(bannerAdInfo);
                        }
                    }
                }
            }
        }

        // Reached whenever parsing yields a list; the list holds at most one ad.
        listener.onSuccess(reselt);
    }

}
