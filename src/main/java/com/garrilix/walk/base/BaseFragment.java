/*
 * Reports page-appearance and page-disappearance events for a fragment, the second one carrying
 * how long the page stayed visible. onVisible opens a visible period by recording a timestamp, and
 * onInvisible closes it by sending the elapsed milliseconds and resetting the timestamp. Both
 * events go through trackEvent, which creates one reporter on first use and reuses it.
 */
package com.garrilix.walk.base;

import android.app.Activity;

import com.gyf.immersionbar.components.ImmersionFragment;
import com.garrilix.walk.home.model.ActionReportModel;

/**
 * Fragment基类：页面出现/消失埋点统计
 */
public class BaseFragment extends ImmersionFragment {
    /**
     * Zero means no visible period is open; onInvisible sends a duration only while this is non-zero.
     */
    private long visibleStartTime;
    /**
     * Sent unchanged as the page of every event, so a subclass must set it; a null is passed on as
     * it is.
     */
    protected String pageName;
    //是否对用户可见
    protected boolean userVisible;

    /**
     * 页面可见事件统计
     */
    @Override
    public void onVisible() {
        visibleStartTime = System.currentTimeMillis();
        //埋点日志：出现埋点
        trackEvent(pageName, ActionReportModel.TYPE_ONE, "");
    }

    protected ActionReportModel tracker;

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            userVisible = true;


        } else {
            userVisible = false;
        }
    }

    //Note: 监测fragment Active状态的工具方法
    public boolean isFragmentActive() {
        return getActivity() != null && !(getActivity().isFinishing()) && isAdded();
    }

    @Override
    public void onInvisible() {
        // A second onInvisible with no onVisible in between stops here, so no duplicate
        // disappearance event is sent.
        if (visibleStartTime == 0) {
            return;
        }

        // Example: visible at 1000 ms and hidden at 4500 ms gives dur 3500, which is reported as
        // the string "3500".
        long dur = System.currentTimeMillis() - visibleStartTime;

        visibleStartTime = 0;
        //埋点日志：消失埋点，附带停留时长
        trackEvent(pageName, ActionReportModel.TYPE_TWO, dur + "");
    }

    //Note: 监测 活动是否有效
    public boolean isActivityUnavailable() {
        Activity activity = getActivity();
        // Broader than the negation of isFragmentActive, because it also reports unavailable once
        // the activity is destroyed or the fragment is detached.
        return activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded() || isDetached();
    }


    protected void trackEvent(String eventPage, String type, String params) {
        if (tracker == null) {
            tracker = new ActionReportModel();
        }

        tracker.reportEvent(eventPage, type, params);
    }
}
