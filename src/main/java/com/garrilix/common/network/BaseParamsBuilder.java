package com.garrilix.common.network;

import java.util.Map;
import java.util.TreeMap;

import unnamed.CipherKey;
import unnamed.Md5SignUtils;

/**
 * Turns plain params into the signed, encrypted request map {data, token, app_id, version}.
 * version, appId and cipherKey are set from the app's config before the first request.
 */
public class BaseParamsBuilder {
    public static String version;
    public static String appId;
    public static CipherKey cipherKey;

    public Map<String, String> makePostData(TreeMap<String, String> params) throws Exception {
        return Md5SignUtils.buildSignedParams(params, version, appId, cipherKey);
    }
}
