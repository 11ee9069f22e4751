/*
 * Holds the amounts as strings, the signed day count, today's sign flag and an int code. Each
 * reads null, 0 or false when absent.
 */
package com.garrilix.common.bean.yd;

/**
 * The cash red envelope's first page: the amount gathered, the target, the video sign-in days and the code of today's sign-in.
 */
public class CashRedFirstBean {
    private String money;
    private String target_money;
    private int sign_days;
    private boolean signed_today;
    private int video_code;

    public String getMoney() { return money; }

    public String getTarget_money() { return target_money; }

    public int getSign_days() { return sign_days; }

    public boolean isSigned_today() { return signed_today; }

    public int getVideo_code() { return video_code; }
}
