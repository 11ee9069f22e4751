/*
 * Carries today's step count as a string. It is set after construction, so it stays null until
 * setStepNum is called.
 */
package com.garrilix.common.bean.walk;

/**
 * EventBus event: the step withdrawal was tapped with today's steps.
 */
public class StepWithdrawEvent {
    private String stepNum;

    public String getStepNum() {
        return stepNum;
    }

    public void setStepNum(String stepNum) {
        this.stepNum = stepNum;
    }
}
