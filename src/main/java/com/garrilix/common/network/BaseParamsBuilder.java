/*
 * Hands the whole build of a request map to Md5SignUtils, passing it the app id, the version and
 * the first key set from ApiKeys.
 */
package com.garrilix.common.network;

import java.util.Map;
import java.util.TreeMap;

import unnamed.Md5SignUtils;

/**
 * Turns plain params into the signed, encrypted request map {data, token, app_id, version}, made
 * with the first key set of ApiKeys.
 */
public class BaseParamsBuilder {

    public Map<String, String> makePostData(TreeMap<String, String> params) throws Exception {
        return Md5SignUtils.buildSignedParams(params, ApiKeys.VERSION, ApiKeys.APP_ID, ApiKeys.KEYS[0]);
    }
}
