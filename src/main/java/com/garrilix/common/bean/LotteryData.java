/*
 * Holds one lottery cell in public fields, with getters that only read them. Code can also assign
 * the fields directly.
 */
package com.garrilix.common.bean;

/** One cell of the nine-grid lottery: its picture, its type ("money" shows the flag) and whether the spin is on it. */
public class LotteryData {
    public String url;
    public String type;
    public boolean select;

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }
}
