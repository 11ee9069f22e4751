// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app), which no registry serves. Where the
// real SDK opens Alipay's auth page and blocks until the user leaves it, this one answers at once from
// the auth string it is given, in the SDK's result format: resultStatus "9000" with the auth result
// (app_id, scope and target_id echoed from the auth string; user_id, alipay_open_id and auth_code
// hashed from it), or another status with an empty result. The answer is a success unless a test
// sets nextResultStatus (e.g. "6001", the user cancelled), which holds for the next authV2 only.
// showLoading shows nothing.
package com.alipay.sdk.app;

import android.app.Activity;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AuthTask {
    public static final String SUCCESS = "9000";
    public static final String CANCELLED = "6001";

    /** The status the next authV2 answers with; it goes back to SUCCESS once used. */
    public static volatile String nextResultStatus = SUCCESS;

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        String status = nextResultStatus;
        nextResultStatus = SUCCESS;
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", status);
        answer.put("result", SUCCESS.equals(status) ? result(authInfo) : "");
        answer.put("memo", CANCELLED.equals(status) ? "用户取消" : "");
        return answer;
    }

    private static String result(String authInfo) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : authInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String appId = fields.getOrDefault("app_id", "");
        String targetId = fields.getOrDefault("target_id", "");
        String userId = "2088" + new BigInteger(1, sha256(targetId)).toString().substring(0, 12);
        return "success=true&result_code=200&app_id=" + appId
                + "&auth_code=" + hex(sha256(authInfo)).substring(0, 32)
                + "&scope=" + fields.getOrDefault("scope", "")
                + "&alipay_open_id=" + hex(sha256(appId + userId)).substring(0, 32)
                + "&user_id=" + userId
                + "&target_id=" + targetId;
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}
