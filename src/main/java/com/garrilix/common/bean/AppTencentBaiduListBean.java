/*
 * Two AppTencentBaiduBean sets with getters only; either is null when the config omits it.
 */
package com.garrilix.common.bean;

/**
 * The two ad-key sets of the app config, for ad slots "2" and "3".
 */
public class AppTencentBaiduListBean {
    private AppTencentBaiduBean qwertypoiu;
    private AppTencentBaiduBean asdfglkjh;

    public AppTencentBaiduBean getQwertypoiu() {
        return qwertypoiu;
    }

    public AppTencentBaiduBean getAsdfglkjh() {
        return asdfglkjh;
    }
}
