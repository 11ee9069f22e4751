/*
 * Holds the gold one sign-in gave; it reads 0 when absent.
 */
package com.garrilix.common.bean.walk;

/**
 * The gold a sign-in gave.
 */
public class SignRewardBean {
    private int gold;

    public int getGold() { return gold; }
}
