/*
 * Read-only wheel data. prizes holds one gold value per sector in the JSON's order, and num and
 * user_gold read 0 when missing.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * The wheel page: the gold of each sector, the spins left today and the user's gold.
 */
public class CircleLotteryPageData {
    private List<Integer> prizes;
    private int num;
    private int user_gold;

    public List<Integer> getPrizes() { return prizes; }

    public int getNum() { return num; }

    public int getUser_gold() { return user_gold; }
}
