/*
 * Builds the header row from four parts, each set through its own setter: the server's user data,
 * a step count and the two task parts. Nothing ties them together, so any part can be null or 0
 * until it is set.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * The home list's header row: the user's data, today's steps, the header tasks and the sign-in task.
 */
public class HomeMainUserInfo {
    private HomeMainUserDataBean data;
    /**
     * An int, so it stays 0 until setStepSum is called.
     */
    private int stepSum;
    private List<MainHeaderTaskBean> taskBeanList;
    private HomeSignTask homeSignTask;

    public HomeMainUserDataBean getData() {
        return data;
    }

    public void setData(HomeMainUserDataBean data) {
        this.data = data;
    }

    public int getStepSum() {
        return stepSum;
    }

    public void setStepSum(int stepSum) {
        this.stepSum = stepSum;
    }

    public List<MainHeaderTaskBean> getTaskBeanList() {
        return taskBeanList;
    }

    public void setTaskBeanList(List<MainHeaderTaskBean> taskBeanList) {
        this.taskBeanList = taskBeanList;
    }

    public HomeSignTask getHomeSignTask() {
        return homeSignTask;
    }

    public void setHomeSignTask(HomeSignTask homeSignTask) {
        this.homeSignTask = homeSignTask;
    }
}
