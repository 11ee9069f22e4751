/*
 * Carries the tapped task row itself: the same object reference the constructor got. A reader
 * therefore sees that row's current fields.
 */
package com.garrilix.common.event;

import com.garrilix.common.bean.walk.HomeTask;

/**
 * EventBus event: the newcomer withdraw task was tapped before its withdrawal.
 */
public class TixianEvent {
    private final HomeTask.DataBean.ListBean bean;

    public TixianEvent(HomeTask.DataBean.ListBean bean) {
        this.bean = bean;
    }

    public HomeTask.DataBean.ListBean getBean() {
        return bean;
    }
}
