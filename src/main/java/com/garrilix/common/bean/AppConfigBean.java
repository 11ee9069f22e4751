/*
 * Holds the fetched app config as fields with getters, plus setters that change a few values in
 * memory only: the binding flag, the RTA flags, the sign-in prompts, the open-screen switch, the
 * reading count, the withdrawal count and newConfig. UserDataBean holds the user the same way.
 * Unset fields keep Java defaults: 0 or false for primitives, null for strings, objects and the
 * Integer ad values, and "" only for xehb_ad_cp_rate.
 */
package com.garrilix.common.bean;

/**
 * The app config from the server (field names are its JSON keys): switches, ad keys and the user.
 */
public class AppConfigBean {
    /**
     * A raw int; this bean maps it to nothing, and AppConfig's boolean adSwitch is a separate
     * field.
     */
    private int adSwitch;
    private int toolSwitch;
    private boolean useTestAd;
    private int adHeGui;
    private int videoSwitch;
    private int videoTextTipsSwitch;
    /**
     * 0 when the key is missing.
     */
    private int fetch_ad_timeout;
    private String splashScreenPicUrl;
    private String yiDunOneClickBusinessId;
    /** When true, the three ad key strings below are saved on the device. */
    private boolean nhtyujm;
    /**
     * Null when the config leaves them out.
     */
    private String poiuythm;
    private String zxcvbgrew;
    private String mnbvhuiop;
    /**
     * Null when the config carries no user; AppConfig.isVip reads it through ?., so that counts as
     * not VIP.
     */
    private UserDataBean userData;
    /** Ask for the WeChat sign-in on the first visit of the red-packet home. */
    private boolean is_show_wechat_sign_in;
    /** The chat-group result page's splash ads a day. */
    private int splash_interfull_mix_ad_times;
    /** An interstitial after every this many small red envelopes. */
    private String xehb_ad_cp_rate = "";
    /**
     * Int switches like these read 0 when unset.
     */
    private int rewardGoldAdSwitch;
    private int adCqpSwitch;
    /** Seconds before the nine-grid lottery draws on its own (0: no countdown). */
    private int auto_jump_time;
    /** 1: an interstitial when the withdraw-success popup closes. */
    private int cpad_switch_gbdz;
    private int adXxlSwitch;
    private boolean storeKpSwitch;
    private boolean xxlKpSwitch;
    private int taSdkSwitch;
    /** Set from each ad report's answer. */
    private boolean app_open_screen_switch;
    /** Sleep recording: playing a recorded clip needs a reward video first. */
    private boolean kspjssmsy_switch;
    /** Sleep recording: starting needs uses unlocked by a reward video. */
    private boolean kspjssmjlgn_switch;
    /** Sleep recording: the uses one reward video unlocks. */
    private int kspjssmjlgn_num;
    /** An ad at the bottom of the popups that offer one. */
    private boolean dialog_bottom_ad_switch;
    /** Ad counts and switches of the popups: 0 turns one off. */
    private Integer ad_ggqdjltchc0sjl;
    /**
     * Each Integer ad value is null when its key is missing.
     */
    private Integer ad_mxcgbjltcccp;
    private Integer ad_djwxhbiconc0sjl;
    private Integer ad_bsjlc0sjl;
    private Integer ad_lxrhbjlorqdjlorksptxc0sjl;
    private Integer ad_xrhbqccp;
    private Integer ad_ggxrhbhc0sjl;
    /** "1" while the new-user red envelope may show. */
    private String is_view_nuser_red;
    /** Set on the device once a fetched config is applied. */
    private boolean newConfig;
    /** 1 while the login page asks for the agreement checkbox before a login. */
    private int agreeProtocolSwitch;
    /** The user agreement and privacy policy pages; empty for the app's own. */
    private String protocol_url;
    /**
     * Null when unset, like protocol_url.
     */
    private String conceal_url;
    /** The RTA target withdrawal: the user is a target, has withdrawn it, and the Alipay switch. */
    private boolean is_rta_target;
    /**
     * Both false when unset.
     */
    private boolean rta_is_tx;
    private boolean zfb_rta_switch;
    /** True while the user has not signed in with Alipay. */
    private boolean is_show_zfb_sign_in;
    /** 0 while the home offers the sign-in reward popup once. */
    private int show_sign_reward;
    /** 1 while the home's step reward comes with a reward video. */
    private int stepRewardAdSwitch;
    /** The withdrawals the extra-video dialog has left; 0 keeps it closed. */
    private int sytxcs;
    /** True once the user bound Alipay (told by the home's data). */
    private boolean bind_zfb;
    /** The readings a day's reading red packet needs. */
    private int red_need_news_num;

    /**
     * 0 is both the offering value and the unset default, so a config without the key still offers
     * the popup once.
     */
    public int getShow_sign_reward() {
        return show_sign_reward;
    }

    public int getStepRewardAdSwitch() {
        return stepRewardAdSwitch;
    }

    /**
     * 0 when unset; the setter below overwrites it in memory.
     */
    public int getRed_need_news_num() {
        return red_need_news_num;
    }

    public void setRed_need_news_num(int red_need_news_num) {
        this.red_need_news_num = red_need_news_num;
    }

    public boolean isBind_zfb() {
        return bind_zfb;
    }

    /**
     * Overwrites the fetched value in this object only; nothing here saves it.
     */
    public void setBind_zfb(boolean bind_zfb) {
        this.bind_zfb = bind_zfb;
    }

    /**
     * 0 when unset, which keeps the extra-video dialog closed.
     */
    public int getSytxcs() {
        return sytxcs;
    }

    public void setSytxcs(int sytxcs) {
        this.sytxcs = sytxcs;
    }

    /**
     * AppConfig.isAgreeProtocolRequired compares this with 1, so any other value, unset 0
     * included, means no checkbox.
     */
    public int getAgreeProtocolSwitch() {
        return agreeProtocolSwitch;
    }

    /**
     * Null, not empty, when the key is missing, so an empty check alone misses that case.
     */
    public String getProtocol_url() {
        return protocol_url;
    }

    public String getConceal_url() {
        return conceal_url;
    }

    public boolean isIs_rta_target() {
        return is_rta_target;
    }

    /**
     * Like the other RTA setters, this changes only this object.
     */
    public void setIs_rta_target(boolean is_rta_target) {
        this.is_rta_target = is_rta_target;
    }

    public boolean isRta_is_tx() {
        return rta_is_tx;
    }

    public void setRta_is_tx(boolean rta_is_tx) {
        this.rta_is_tx = rta_is_tx;
    }

    public boolean isZfb_rta_switch() {
        return zfb_rta_switch;
    }

    public boolean isIs_show_zfb_sign_in() {
        return is_show_zfb_sign_in;
    }

    public void setIs_show_zfb_sign_in(boolean is_show_zfb_sign_in) {
        this.is_show_zfb_sign_in = is_show_zfb_sign_in;
    }

    /**
     * Returned as received; no mapping to a boolean happens here.
     */
    public int getAdSwitch() {
        return adSwitch;
    }

    public int getToolSwitch() {
        return toolSwitch;
    }

    public boolean isUseTestAd() {
        return useTestAd;
    }

    public int getAdHeGui() {
        return adHeGui;
    }

    public int getVideoSwitch() {
        return videoSwitch;
    }

    public int getVideoTextTipsSwitch() {
        return videoTextTipsSwitch;
    }

    /**
     * 0 when the server sends no timeout.
     */
    public int getFetch_ad_timeout() {
        return fetch_ad_timeout;
    }

    public String getSplashScreenPicUrl() {
        return splashScreenPicUrl;
    }

    /**
     * Null when unset; UrlConstants keeps a separate static field of the same name that starts
     * empty.
     */
    public String getYiDunOneClickBusinessId() {
        return yiDunOneClickBusinessId;
    }

    public boolean isNhtyujm() {
        return nhtyujm;
    }

    public String getPoiuythm() {
        return poiuythm;
    }

    public String getZxcvbgrew() {
        return zxcvbgrew;
    }

    public String getMnbvhuiop() {
        return mnbvhuiop;
    }

    public UserDataBean getUserData() {
        return userData;
    }

    public int getRewardGoldAdSwitch() {
        return rewardGoldAdSwitch;
    }

    public int getAdCqpSwitch() {
        return adCqpSwitch;
    }

    public int getAdXxlSwitch() {
        return adXxlSwitch;
    }

    public boolean isStoreKpSwitch() {
        return storeKpSwitch;
    }

    public boolean isXxlKpSwitch() {
        return xxlKpSwitch;
    }

    public int getTaSdkSwitch() {
        return taSdkSwitch;
    }

    public boolean isApp_open_screen_switch() {
        return app_open_screen_switch;
    }

    public void setApp_open_screen_switch(boolean app_open_screen_switch) {
        this.app_open_screen_switch = app_open_screen_switch;
    }

    /**
     * Both sleep-recording gates read false when unset, so neither then asks for a video.
     */
    public boolean isKspjssmsy_switch() {
        return kspjssmsy_switch;
    }

    public boolean isKspjssmjlgn_switch() {
        return kspjssmjlgn_switch;
    }

    /**
     * 0 when unset.
     */
    public int getKspjssmjlgn_num() {
        return kspjssmjlgn_num;
    }

    public boolean isDialog_bottom_ad_switch() {
        return dialog_bottom_ad_switch;
    }

    /**
     * These Integer getters return null for a missing key, so unboxing to int without a check
     * throws NullPointerException.
     */
    public Integer getAd_ggqdjltchc0sjl() {
        return ad_ggqdjltchc0sjl;
    }

    public Integer getAd_mxcgbjltcccp() {
        return ad_mxcgbjltcccp;
    }

    public Integer getAd_djwxhbiconc0sjl() {
        return ad_djwxhbiconc0sjl;
    }

    public Integer getAd_bsjlc0sjl() {
        return ad_bsjlc0sjl;
    }

    public Integer getAd_lxrhbjlorqdjlorksptxc0sjl() {
        return ad_lxrhbjlorqdjlorksptxc0sjl;
    }

    public Integer getAd_xrhbqccp() {
        return ad_xrhbqccp;
    }

    public Integer getAd_ggxrhbhc0sjl() {
        return ad_ggxrhbhc0sjl;
    }

    /**
     * A string, not an int; null when unset, so comparing with "1".equals(value) avoids a null
     * dereference.
     */
    public String getIs_view_nuser_red() {
        return is_view_nuser_red;
    }

    /**
     * Write-only here: this class has no getter for newConfig.
     */
    public void setNewConfig(boolean newConfig) {
        this.newConfig = newConfig;
    }

    /** 1 when the gold shop is open: the me page then shows the shop's gold. */
    private int shop_switch;

    /**
     * Any value but 1, unset 0 included, leaves the shop closed.
     */
    public int getShop_switch() {
        return shop_switch;
    }

    public boolean isIs_show_wechat_sign_in() {
        return is_show_wechat_sign_in;
    }

    public void setIs_show_wechat_sign_in(boolean show) {
        this.is_show_wechat_sign_in = show;
    }

    public int getSplash_interfull_mix_ad_times() {
        return splash_interfull_mix_ad_times;
    }

    /**
     * Starts as "" instead of null; a caller reading it as a count must handle empty and
     * non-numeric text.
     */
    public String getXehb_ad_cp_rate() {
        return xehb_ad_cp_rate;
    }

    /**
     * 0 when unset, which the field comment reads as no countdown.
     */
    public int getAuto_jump_time() {
        return auto_jump_time;
    }

    /**
     * Only 1 turns the interstitial on; unset reads 0.
     */
    public int getCpad_switch_gbdz() {
        return cpad_switch_gbdz;
    }

    /**
     * The config's user; every field here has a getter and no setter.
     */
    public static class UserDataBean {
        private String uid;
        private String wxOpenId;
        private boolean old;
        /**
         * Kept as text, so callers parse it to compute with it.
         */
        private String gold;
        private int isNew;
        private boolean is_xryd;
        /** A paid VIP user. */
        private boolean is_vip;
        private String uname;
        private String pic;
        /** The new user's money, shown on the login page's badge. */
        private String new_money_text;

        public String getNew_money_text() {
            return new_money_text;
        }

        public String getUname() {
            return uname;
        }

        public String getPic() {
            return pic;
        }

        public String getUid() {
            return uid;
        }

        public String getWxOpenId() {
            return wxOpenId;
        }

        public boolean isOld() {
            return old;
        }

        public String getGold() {
            return gold;
        }

        /**
         * isNew is an int read through getIsNew, while old is a boolean read through isOld.
         */
        public int getIsNew() {
            return isNew;
        }

        public boolean isIs_xryd() {
            return is_xryd;
        }

        public boolean isIs_vip() {
            return is_vip;
        }

        /** Seconds the sign-in reward popup counts down before its ad. */
        private int nuser_red_time;

        /**
         * 0 when unset.
         */
        public int getNuser_red_time() {
            return nuser_red_time;
        }
    }

    /** The RTA target withdrawal's money (yuan). */
    private String rta_money;
    /** The extra-video dialog: seconds before its close button, and before its button plays a video. */
    private int ksptxtc_gban_djs;
    private int ksptxtc_qwcan_djs;
    /** The ad when the extra-video dialog closes: 0 turns it off. */
    private int ad_drqxcgbksptxtcccp;

    /**
     * Text in yuan; null when unset.
     */
    public String getRta_money() {
        return rta_money;
    }

    /**
     * Both countdowns read 0 when unset.
     */
    public int getKsptxtc_gban_djs() {
        return ksptxtc_gban_djs;
    }

    public int getKsptxtc_qwcan_djs() {
        return ksptxtc_qwcan_djs;
    }

    /**
     * 0 is also the unset value, so a missing key turns this ad off.
     */
    public int getAd_drqxcgbksptxtcccp() {
        return ad_drqxcgbksptxtcccp;
    }
}
