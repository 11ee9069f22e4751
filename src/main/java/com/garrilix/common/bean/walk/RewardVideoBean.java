/*
 * Maps the JSON keys video_num and rand_str onto camel-case fields through Gson's SerializedName.
 * videoNum reads 0 when the key is absent.
 */
package com.garrilix.common.bean.walk;

import com.google.gson.annotations.SerializedName;

/**
 * The reward-video config of the home page: videos left today and the server's random string.
 */
public class RewardVideoBean {
    @SerializedName("video_num")
    private int videoNum;
    @SerializedName("rand_str")
    private String randStr;

    public int getVideoNum() { return videoNum; }

    public String getRandStr() { return randStr; }
}
