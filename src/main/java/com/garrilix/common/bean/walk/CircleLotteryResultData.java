/*
 * A read-only spin result of four ints. Each reads 0 when missing, so an index of 0 cannot be told
 * apart from a missing value.
 */
package com.garrilix.common.bean.walk;

/**
 * A spin: the sector it stopped on, its gold, the spins left and the user's gold.
 */
public class CircleLotteryResultData {
    private int index;
    private int gold;
    private int num;
    private int user_gold;

    public int getIndex() { return index; }

    public int getGold() { return gold; }

    public int getNum() { return num; }

    public int getUser_gold() { return user_gold; }
}
