package com.garrilix.common.bean;

/**
 * Gold just received: the amount, its type and where it came from.
 */
public class GoldBean {
    private int gold;
    private String type;
    private String goldSource;
    private String reward_text;
    private double user_money;
    private int jindu_num;

    public int getGold() { return gold; }

    public String getReward_text() { return reward_text; }

    public double getUser_money() { return user_money; }

    public int getJindu_num() { return jindu_num; }

    public void setGold(int gold) { this.gold = gold; }

    public void setType(String type) { this.type = type; }

    public void setGoldSource(String goldSource) { this.goldSource = goldSource; }
}
