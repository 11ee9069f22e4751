/*
 * Loads the data for the cash-red screen and hands it to a fragment through three loaders: first
 * content, page content and video sign-in. Each load method builds its loader with a callback on
 * its first call, keeps it in a field and reuses it afterwards, so later calls only send a new
 * request through the same callback. The user id is read once in the constructor and sent as the
 * token with every request. Errors from any loader reach fragment.onLoadError, and results reach
 * the fragment only when both fragment and result are non-null.
 */
package unnamed;

import android.content.Context;

import com.garrilix.common.bean.yd.CashRedFirstBean;
import com.garrilix.common.bean.yd.CashRedPageBean;
import com.garrilix.common.bean.yd.CashRedVideoSignBean;
import com.garrilix.walk.plays.fragment.CashRedEnvelopeFragment;

public class CashRedLoader {

    private final CashRedEnvelopeFragment fragment;

    /**
     * 页面信息加载中
     */
    private CashRedPagePresenter pageLoader;

    /**
     * 获取初始内容
     */
    private CashRedFirstLoader firstLoader;

    /**
     * 视频签到
     */
    private CashRedVideoSignLoader videoSignLoader;

    /**
     * Read once at construction, so requests keep the old id if the user changes later.
     */
    private final String token;



    public CashRedLoader(Context context, CashRedEnvelopeFragment fragment) {
        this.fragment = fragment;
        token = UserManager.getInstance().getUid();
    }


    /**
     * 加载初始内容
     */
    public void loadFirstPage() {
        if (firstLoader == null) {
            // Created only on the first call; later calls reuse this loader and its callback.
            firstLoader = new CashRedFirstLoader(new ResultCallback2<CashRedFirstBean>() {
                @Override
                public void onError(String msg, int code) {
                    if (fragment != null) {
                        // The loader reports message before code, and it is passed on to the
                        // fragment as code first.
                        fragment.onLoadError(code, msg);
                    }
                }

                @Override
                public void onSuccess(CashRedFirstBean cashRedFirst, int activityId) {
                    // A null result is dropped: the fragment gets neither content nor an error.
                    if (fragment != null && cashRedFirst != null) {
                        fragment.showFirstPage(cashRedFirst);
                    }
                }
            });
        }
        firstLoader.load(token);
    }

    /**
     * 加载页面内容
     */
    public void loadPage() {
        if (pageLoader == null) {
            pageLoader = new CashRedPagePresenter(new ResultCallback2<CashRedPageBean>() {
                @Override
                public void onError(String msg, int code) {
                    if (fragment != null) {
                        fragment.onLoadError(code, msg);
                    }
                }

                @Override
                public void onSuccess(CashRedPageBean cashRedPage, int activityId) {
                    if (fragment != null && cashRedPage != null) {
                        // An exception thrown while the fragment shows the page is caught and
                        // printed, so it does not leave the callback.
                        try {
                            fragment.showPage(cashRedPage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        pageLoader.requestData(token);
    }

    /**
     * 取消加载
     */
    public void cancelLoads() {
        // Only loaders that have already been created are cancelled, and firstLoader is not
        // cancelled here.
        if (pageLoader != null) {
            pageLoader.cancelRequest();
        }
        if (videoSignLoader != null) {
            videoSignLoader.cancelRequest();
        }
    }


    /**
     * 视频签到
     */
    public void loadVideoSign(int requestCode) {
        if (videoSignLoader == null) {
            videoSignLoader = new CashRedVideoSignLoader(new ResultCallback2<CashRedVideoSignBean>() {
                @Override
                public void onError(String msg, int code) {
                    if (fragment != null) {
                        fragment.onLoadError(code, msg);
                    }
                }

                @Override
                public void onSuccess(CashRedVideoSignBean cashRedSign, int errorCode) {
                    if (fragment != null && cashRedSign != null) {
                        try {
                            fragment.showVideoSign(cashRedSign);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        // requestCode goes with the token on each call, while the callback from the first call
        // stays in use.
        videoSignLoader.load(token,requestCode);
    }


}
