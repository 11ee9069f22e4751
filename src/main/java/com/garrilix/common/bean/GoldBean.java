/*
 * Holds one gold reward: gold, remain and btn_text can be read and set, type and goldSource can
 * only be set, and reward_text, user_money, jindu_num, jiaobiao_text and msg have getters only.
 */
package com.garrilix.common.bean;

/**
 * Gold just received: the amount, its type and where it came from, with what the reward dialog shows
 * (doubles left, button, corner tag and reward texts, progress) and the server's message.
 */
public class GoldBean {
    private int gold;
    private String type;
    private String goldSource;
    /**
     * Boxed, so null when absent, unlike the int and double fields that read 0.
     */
    private Integer remain;
    private String btn_text;
    private String jiaobiao_text;
    private String msg;
    private String reward_text;
    private double user_money;
    private int jindu_num;

    public int getGold() { return gold; }

    public String getReward_text() { return reward_text; }

    public double getUser_money() { return user_money; }

    public int getJindu_num() { return jindu_num; }

    public void setGold(int gold) { this.gold = gold; }

    /**
     * No getter reads type or goldSource in this class.
     */
    public void setType(String type) { this.type = type; }

    public void setGoldSource(String goldSource) { this.goldSource = goldSource; }

    public Integer getRemain() { return remain; }

    public void setRemain(Integer remain) { this.remain = remain; }

    public String getBtn_text() { return btn_text; }

    public void setBtn_text(String btn_text) { this.btn_text = btn_text; }

    public String getJiaobiao_text() { return jiaobiao_text; }

    public String getMsg() { return msg; }
}
