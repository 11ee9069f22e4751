/*
 * Gson reads this bean. The SerializedName tags map the snake_case JSON keys onto camelCase
 * fields, while gold keeps its own name.
 */
package com.garrilix.common.bean.walk;

import com.google.gson.annotations.SerializedName;

/**
 * A reading or task reward: the gold, the red-packet amount, the reads a red packet needs and
 * whether today's rewards are done.
 */
public class DpRewardData {
    private String gold;
    @SerializedName("red_amount")
    private String redAmount;
    @SerializedName("red_need_news_num")
    private int redNeedNewsNum;
    /**
     * Tagged because the JSON key is_finish differs from the field name finish. Without the tag,
     * Gson would never fill it and it would stay false.
     */
    @SerializedName("is_finish")
    private boolean finish;

    public String getGold() { return gold; }

    public String getRedAmount() { return redAmount; }

    public int getRedNeedNewsNum() { return redNeedNewsNum; }

    public boolean isFinish() { return finish; }
}
