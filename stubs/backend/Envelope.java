/*
 * Stand-in for the app's backend, which can't be had: the server side of the request/response
 * envelope, made with the app's own crypto classes (Md5SignUtils.buildSignedParams writes what
 * open() reads; DecryptInterceptor reads what seal() writes).
 */
package backend;

import com.garrilix.common.network.ApiKeys;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.Base64Codec2;
import unnamed.CipherKey;
import unnamed.CryptoUtils;
import unnamed.SessionKeyUtils;
import unnamed.SignUtils;
import unnamed.TripleDesUtils;

final class Envelope {

    private final Gson gson;
    /** Picks the key set of the next response, so all three get used. */
    private int nextSlot;

    Envelope(Gson gson) {
        this.gson = gson;
    }

    /**
     * Reads the form fields {data, token, app_id, version} back into the signed params, without
     * "sign". Tries each key set, since the app may be built with any of them.
     */
    TreeMap<String, String> open(Map<String, String> form) throws BackendServer.ApiError {
        String data = form.get("data");
        String token = form.get("token");
        if (data == null || token == null) {
            throw new BackendServer.ApiError(400, "missing data or token");
        }
        if (!ApiKeys.APP_ID.equals(form.get("app_id"))) {
            throw new BackendServer.ApiError(400, "unknown app_id");
        }
        for (CipherKey key : ApiKeys.KEYS) {
            String sKey = TripleDesUtils.decryptToString(key.getTokenKey(), token, key.getTokenKey());
            if (sKey == null || sKey.length() != 16) {
                continue;
            }
            TreeMap<String, String> params;
            try {
                Cipher cipher = Cipher.getInstance(key.getTransformation());
                cipher.init(Cipher.DECRYPT_MODE,
                        new SecretKeySpec(sKey.getBytes(StandardCharsets.UTF_8), key.getAlgorithm()),
                        new IvParameterSpec(key.getIv().getBytes(StandardCharsets.UTF_8)));
                String json = new String(cipher.doFinal(Base64Codec2.decode(data)), StandardCharsets.UTF_8);
                params = gson.fromJson(json, new TypeToken<TreeMap<String, String>>() {}.getType());
            } catch (Exception e) {
                continue;
            }
            if (params == null) {
                continue;
            }
            String sign = params.remove("sign");
            if (sign != null && sign.equals(SignUtils.sign(params, key.getSignKey()))) {
                return params;
            }
            throw new BackendServer.ApiError(401, "bad sign");
        }
        throw new BackendServer.ApiError(400, "bad envelope");
    }

    /**
     * {"code":200,"msg":"success","result":{server_token, data, poiuhjkl}}: the result's JSON is
     * AES-encrypted with a fresh 16-character key, itself wrapped with the key set named by
     * poiuhjkl ("1".."3").
     */
    synchronized String seal(Object result) {
        int slot = nextSlot;
        nextSlot = (nextSlot + 1) % ApiKeys.KEYS.length;
        CipherKey key = ApiKeys.KEYS[slot];
        String sk = SessionKeyUtils.create(key.getSessionKeySource());
        byte[] skBytes = sk.getBytes(StandardCharsets.UTF_8);
        byte[] plain = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        Map<String, Object> sealed = new LinkedHashMap<>();
        sealed.put("server_token", TripleDesUtils.encryptToString(key.getKey(), sk, key.getKey()));
        sealed.put("data", Base64Codec2.encode(CryptoUtils.encryptAes(plain, skBytes, skBytes)));
        sealed.put("poiuhjkl", String.valueOf(slot + 1));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 200);
        body.put("msg", "success");
        body.put("result", sealed);
        return gson.toJson(body);
    }

    String error(int code, String msg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        return gson.toJson(body);
    }
}
