/*
 * Read-only home header data, except for gold and the two time fields, which have setters so they
 * can be changed on this object after it is read. sign_data nests the whole sign-in block
 * described by SignInDataHomeBean.
 */
package com.garrilix.common.bean.walk;

import com.garrilix.common.bean.SignInDataHomeBean;

/**
 * The user's data of the home header (the backend's home answer, field names as it sends them).
 */
public class HomeMainUserDataBean {
    /**
     * A primitive int, so it reads 0 when the answer leaves it out.
     */
    private int gold;
    private String kf_url;
    private String kspzglq_btn_text;
    private String pfhbIcon;
    private int qdtctc_cp_num;
    private SignInDataHomeBean sign_data;
    /**
     * A double, unlike the int counters here, so fractional values survive.
     */
    private double sign_hot;
    private int yundongRedTime;
    private int sqhbResiduetime;
    private boolean baiYuanFinish;
    private boolean bind_zfb;
    /**
     * Like the other primitive booleans here, it reads false when the answer omits it.
     */
    private boolean sign_pop_switch;

    public int getGold() {
        return gold;
    }

    /**
     * Overwrites gold in place, so later getGold calls on this object return the new value.
     */
    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getKf_url() {
        return kf_url;
    }

    public String getKspzglq_btn_text() {
        return kspzglq_btn_text;
    }

    public String getPfhbIcon() {
        return pfhbIcon;
    }

    public int getQdtctc_cp_num() {
        return qdtctc_cp_num;
    }

    public SignInDataHomeBean getSign_data() {
        return sign_data;
    }

    public double getSign_hot() {
        return sign_hot;
    }

    public int getYundongRedTime() {
        return yundongRedTime;
    }

    /**
     * Replaces the stored value. Nothing here counts it down; a caller must set each new value.
     */
    public void setYundongRedTime(int yundongRedTime) {
        this.yundongRedTime = yundongRedTime;
    }

    public int getSqhbResiduetime() {
        return sqhbResiduetime;
    }

    /**
     * Works the same way as setYundongRedTime, replacing the stored value as given.
     */
    public void setSqhbResiduetime(int sqhbResiduetime) {
        this.sqhbResiduetime = sqhbResiduetime;
    }

    public boolean isBaiYuanFinish() {
        return baiYuanFinish;
    }

    public boolean isBind_zfb() {
        return bind_zfb;
    }

    public boolean isSign_pop_switch() {
        return sign_pop_switch;
    }
}
