/*
 * Holds two ints from one claim, the reward and the user's total, each 0 when absent.
 */
package com.garrilix.common.bean.walk;

/**
 * A lucky red packet or flopped card taken: its gold and the user's gold.
 */
public class LuckyRedGoBean {
    private int gold;
    private int user_gold;

    public int getGold() { return gold; }

    public int getUser_gold() { return user_gold; }
}
