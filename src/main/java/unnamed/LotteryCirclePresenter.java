/*
 * Coordinates a circle lottery screen, owning a CircleLotteryView, a CircleLotteryRequester and a
 * CircleLotteryPresenter, each built with a reference back to this object. Responses come back
 * through dispatchData, which routes them to the view by runtime type, while lifecycle calls from
 * the host are forwarded to the three collaborators. View updates are dropped once the Context is
 * null or its Activity is finishing or destroyed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garrilix.common.bean.walk.CircleLotteryPageData;
import com.garrilix.common.bean.walk.CircleLotteryResultData;
import com.garrilix.walk.plays.view.CircleLotteryView;

public class LotteryCirclePresenter {

    private CircleLotteryView view;
    private CircleLotteryRequester requester;
    private CircleLotteryPresenter pageDataPresenter;

    private Context context;
    private boolean isVisible;

    /**
     * The view is built first and gets both this presenter and the caller's callback; the
     * requester and the page presenter get only this presenter.
     */
    public LotteryCirclePresenter(Context context, boolean isVisible, CircleLotteryCallback callback) {
        this.context = context;
        this.isVisible = isVisible;
        view = new CircleLotteryView(context, isVisible, this, callback);
        requester = new CircleLotteryRequester(this);
        pageDataPresenter = new CircleLotteryPresenter(this);
    }

    /* 判断当前的Context是否已失效（为空或Activity已结束/销毁）*/
    private boolean isContextInvalid() {
        if (context == null) {
            return true;
        }
        // A non-Activity Context, such as an application Context, counts as valid whenever it is
        // non-null.
        if ((context instanceof Activity) && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return true;
        }
        return false;
    }

    /**
     * Result data shows the outcome, page data renders the page, any other object is ignored, and
     * nothing reaches the view after the Context becomes invalid.
     */
    public void dispatchData(Object result, int type) {
        if (view != null && !isContextInvalid()) {
            if (result instanceof CircleLotteryResultData) {
                CircleLotteryResultData resultData = (CircleLotteryResultData) result;
                view.showResult(resultData);
            } else if (result instanceof CircleLotteryPageData) {
                CircleLotteryPageData pageData = (CircleLotteryPageData) result;
                view.showPage(pageData);
            }
        }
    }

    /* 请求转盘页面数据*/
    public void loadPageData() {
        // Only a null Context stops the request; a finishing Activity does not, because
        // dispatchData filters the response instead.
        if (context == null) {
            return;
        }
        String uid = UserManager.getInstance().getUid();
        pageDataPresenter.loadPage(uid);
    }

    /* 暂停转盘效果*/
    public void pauseView() {
        if (view != null) {
            view.pause();
        }
    }

    /* 恢复转盘效果*/
    public void resumeView() {
        if (view != null) {
            view.resume();
        }
    }

    /* 隐藏转盘界面*/
    public void hideView() {
        if (view == null) {
            return;
        }
        view.hide();
    }

    /* 显示转盘界面*/
    public void showView() {
        if (view != null) {
            view.show();
        }
    }

    /* 展示提示信息*/
    public void showMessage(String message, int level) {
        if (view == null) {
            return;
        }
        view.showMessage(message);
    }

    /* 释放转盘界面及请求相关的资源*/
    public void releaseResources() {
        // Unlike onDestroy, this cancels both requests rather than releasing the requester; each
        // part is skipped when null.
        if (view != null) {
            view.release();
        }
        if (pageDataPresenter != null) {
            pageDataPresenter.cancelRequest();
        }
        if (requester != null) {
            requester.cancelRequest();
        }
    }

    /* 释放转盘对象*/
    public void releaseView() {
        if (view != null) {
            view.detach();
        }
    }

    /* 保存转盘状态*/
    public void saveState(Bundle bundle) {
        // Unlike the other methods, this dereferences view and pageDataPresenter without null
        // checks.
        view.saveState(bundle);
        pageDataPresenter.onSaveInstanceState(bundle);
    }

    /* 销毁转盘及相关对象*/
    public void onDestroy() {
        if (view != null) {
            view.onDestroy();
        }
        if (pageDataPresenter != null) {
            pageDataPresenter.onDestroy();
        }
        // Here the requester is released, whereas releaseResources only cancels its request.
        if (requester != null) {
            requester.release();
        }
    }

    /* 获取转盘中的视图对象*/
    public View getView() {
        if (view != null) {
            // Callers get null when there is no view and must check before adding it to a layout.
            return view.getContentView();
        }
        return null;
    }

    /* 请求转盘数据*/
    public void loadRequestData() {
        if (context == null) {
            return;
        }
        String uid = UserManager.getInstance().getUid();
        // Results come from the requester, whereas loadPageData goes through the page presenter;
        // both read the uid from UserManager at call time.
        requester.startRequest(uid);
    }

    /* 重新加载转盘的UI*/
    public void reloadView() {
        if (view != null && !isContextInvalid()) {
            view.reload();
        }
    }
}
