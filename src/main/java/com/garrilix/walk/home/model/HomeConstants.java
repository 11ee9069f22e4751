package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetworkClient;

/**
 * 首页用到的常量
 */
public class HomeConstants implements NetworkClient.RequestCallback {

    /**
     * Starts null until assigned, and every user of the class shares one value.
     */
    public static String cacheKey;
}
