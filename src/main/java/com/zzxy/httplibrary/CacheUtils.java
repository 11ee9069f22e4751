/*
 * Reports whether OkHttp used its cache for a response. This is also true for conditional requests
 * that the network revalidated.
 */
package com.zzxy.httplibrary;

import okhttp3.Response;

/**
 * Cache facts about responses.
 */
public class CacheUtils {

    /** True when the response came from OkHttp's cache. */
    public static boolean isCacheable(Response response) {
        return response.cacheResponse() != null;
    }
}
