/*
 * Six ad-key strings with getters only; any key the config leaves out stays null.
 */
package com.garrilix.common.bean;

/**
 * One ad-key set of the app config (field names are its JSON keys).
 */
public class AppTencentBaiduBean {
    private String baidu_qweasdzxcrfv;
    private String tencent_poiulkjhmnb;
    private String tyuighjkbnm;
    private String poiuytrewqasdf;
    private String lkjhgfdsasdf;
    private String mnbvzxcasd;

    /**
     * Each getter returns its field unchanged, so callers must handle null themselves.
     */
    public String getBaidu_qweasdzxcrfv() {
        return baidu_qweasdzxcrfv;
    }

    public String getTencent_poiulkjhmnb() {
        return tencent_poiulkjhmnb;
    }

    public String getTyuighjkbnm() {
        return tyuighjkbnm;
    }

    public String getPoiuytrewqasdf() {
        return poiuytrewqasdf;
    }

    public String getLkjhgfdsasdf() {
        return lkjhgfdsasdf;
    }

    public String getMnbvzxcasd() {
        return mnbvzxcasd;
    }
}
