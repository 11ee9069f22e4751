package com.garrilix.common.network;

import java.util.Map;
import java.util.TreeMap;

import unnamed.CipherKey;
import unnamed.Md5SignUtils;

/**
 * Turns plain params into the signed, encrypted request map {data, token, app_id, version}.
 */
public class BaseParamsBuilder {
    public static String version = ApiKeys.VERSION;
    public static String appId = ApiKeys.APP_ID;
    public static CipherKey cipherKey = ApiKeys.KEYS[0];

    public Map<String, String> makePostData(TreeMap<String, String> params) throws Exception {
        return Md5SignUtils.buildSignedParams(params, version, appId, cipherKey);
    }
}
