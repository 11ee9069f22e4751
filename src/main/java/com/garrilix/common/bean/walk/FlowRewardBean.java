/*
 * Holds one int gold value, which reads 0 when the answer omits it.
 */
package com.garrilix.common.bean.walk;

/**
 * A reward of the home list's flow.
 */
public class FlowRewardBean {
    private int gold;

    public int getGold() {
        return gold;
    }
}
