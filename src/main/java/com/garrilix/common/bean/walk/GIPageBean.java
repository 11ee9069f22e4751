/*
 * Three read-only int counts, each 0 when missing. For example, 10 answered and 7 right leaves 3
 * wrong.
 */
package com.garrilix.common.bean.walk;

/**
 * The idiom page's counts: questions answered, answered right, and the user's gold.
 */
public class GIPageBean {
    private int answered_count;
    private int right_count;
    private int gold;

    public int getAnswered_count() { return answered_count; }

    public int getRight_count() { return right_count; }

    public int getGold() { return gold; }
}
