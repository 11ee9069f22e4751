package com.garrilix.common.bean;

/**
 * The app config from the server (field names are its JSON keys): switches, ad keys and the user.
 */
public class AppConfigBean {
    private int adSwitch;
    private int toolSwitch;
    private int adHeGui;
    private int videoSwitch;
    private int videoTextTipsSwitch;
    private int fetch_ad_timeout;
    private String splashScreenPicUrl;
    private String yiDunOneClickBusinessId;
    /** When true, the three ad key strings below are saved on the device. */
    private boolean nhtyujm;
    private String poiuythm;
    private String zxcvbgrew;
    private String mnbvhuiop;
    private UserDataBean userData;
    /** Set on the device once a fetched config is applied. */
    private boolean newConfig;

    public int getAdSwitch() {
        return adSwitch;
    }

    public int getToolSwitch() {
        return toolSwitch;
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

    public int getFetch_ad_timeout() {
        return fetch_ad_timeout;
    }

    public String getSplashScreenPicUrl() {
        return splashScreenPicUrl;
    }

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

    public void setNewConfig(boolean newConfig) {
        this.newConfig = newConfig;
    }

    public static class UserDataBean {
        private String uid;
        private String wxOpenId;
        private boolean old;
        private String gold;
        private int isNew;
        private boolean is_xryd;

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

        public int getIsNew() {
            return isNew;
        }

        public boolean isIs_xryd() {
            return is_xryd;
        }
    }
}
