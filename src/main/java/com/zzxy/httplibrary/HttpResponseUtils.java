/*
 * Delegates to OkHttp, whose isSuccessful is true for status codes 200 through 299.
 */
package com.zzxy.httplibrary;

import okhttp3.Response;

/**
 * Checks on HTTP responses.
 */
public class HttpResponseUtils {

    /**
     * True for a 2xx status.
     */
    public static boolean isSuccessful(Response response) {
        return response.isSuccessful();
    }
}
