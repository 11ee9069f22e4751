package com.garrilix.common.bean;

/**
 * Gold just received: the amount, its type and where it came from.
 */
public class GoldBean {
    private int gold;
    private String type;
    private String goldSource;

    public int getGold() { return gold; }

    public void setGold(int gold) { this.gold = gold; }

    public void setType(String type) { this.type = type; }

    public void setGoldSource(String goldSource) { this.goldSource = goldSource; }
}
