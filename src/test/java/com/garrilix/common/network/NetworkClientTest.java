/*
 * Checks the request and response crypto of the network layer and NetworkClient's error path. The
 * first test builds a signed envelope, derives the session key again from the envelope's token,
 * decrypts the data, and recomputes the sign over the remaining fields. The second encrypts a
 * payload itself and checks that only the matching key opens it. The third posts clearUser for an
 * unknown uid through Retrofit and checks that only the failure callback runs.
 */
package com.garrilix.common.network;

import com.pelletia.app.TestBackend;
import com.zzxy.httplibrary.QdResponse;
import com.zzxy.httplibrary.RetrofitManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import unnamed.Base64Codec;
import unnamed.CipherKey;
import unnamed.CryptoUtils;
import unnamed.KeyCipher;
import unnamed.Md5SignUtils;
import unnamed.SignUtils;
import unnamed.TripleDesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {

    /**
     * A Retrofit interface local to the test that posts form fields to Users/clearUser, with the
     * header NetworkParams builds.
     */
    interface ClearUserApi {
        @FormUrlEncoded
        @POST("Users/clearUser")
        Call<QdResponse<Object>> clearUser(@Header("HEADER") String header, @FieldMap Map<String, String> params);
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void requestEnvelopeOpensWithTheTokenKeyAndItsSignChecks() throws Exception {
        CipherKey key = ApiKeys.KEYS[0];
        TreeMap<String, String> params = new TreeMap<>();
        params.put("uid", "42");
        // A non-ASCII value containing & checks that the text survives encryption and JSON
        // unchanged.
        params.put("type", "步数&奖励");
        Map<String, String> envelope = Md5SignUtils.buildSignedParams(params, ApiKeys.VERSION, ApiKeys.APP_ID, key);

        String sessionKey = KeyCipher.deriveKey(envelope.get("token"), key.getTokenKey());
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(key.getTransformation());
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE,
                new javax.crypto.spec.SecretKeySpec(sessionKey.getBytes(), key.getAlgorithm()),
                new javax.crypto.spec.IvParameterSpec(key.getIv().getBytes()));
        // The data field is Base64 of ciphertext made with the derived key and the key's IV,
        // transformation and algorithm; decrypted, it is JSON of the params plus sign.
        String json = new String(cipher.doFinal(Base64Codec.decode(envelope.get("data").getBytes("UTF-8"))), "UTF-8");
        TreeMap<String, String> sent = com.alibaba.fastjson.JSON.parseObject(json,
                new com.alibaba.fastjson.TypeReference<TreeMap<String, String>>() {});
        // The sign is taken out before recomputing, since it was computed over the other fields
        // only.
        String sign = sent.remove("sign");

        assertEquals("步数&奖励", sent.get("type"));
        assertEquals(SignUtils.sign(sent, key.getSignKey()), sign);
        sent.put("uid", "43");
        // Changing uid from 42 to 43 changes the sign, so the sign covers field values.
        assertNotEquals(SignUtils.sign(sent, key.getSignKey()), sign);
    }

    @Test
    public void responseDataOpensWithTheServerTokenAndOnlyWithItsKey() throws Exception {
        String sessionKey = "0123456789abcdef";
        String json = "{\"gold\":\"120\",\"name\":\"步数\"}";
        // The same 16-character session key is passed twice to encryptAes, then Base64-encoded as
        // the server's data would be.
        String data = new String(Base64Codec.encode(CryptoUtils.encryptAes(json.getBytes("UTF-8"), sessionKey.getBytes(), sessionKey.getBytes())), "UTF-8");
        // The token is the session key encrypted by TripleDesUtils under KEYS[1]'s key, the form
        // buildEncryptedData opens.
        String serverToken = TripleDesUtils.encryptToString(ApiKeys.KEYS[1].getKey(), sessionKey, ApiKeys.KEYS[1].getKey());

        assertEquals(json, Md5SignUtils.buildEncryptedData(data, serverToken, ApiKeys.KEYS[1].getKey()));
        String wrong;
        try {
            // Opening with KEYS[2] may throw or return other text; both count as not opening, so
            // an exception becomes null.
            wrong = Md5SignUtils.buildEncryptedData(data, serverToken, ApiKeys.KEYS[2].getKey());
        } catch (Exception e) {
            wrong = null;
        }
        assertNotEquals(json, wrong);
    }

    @Test
    public void serverErrorReachesTheCallersFailureCallback() throws Exception {
        final Object[] result = new Object[3];
        TreeMap<String, String> params = new TreeMap<>();
        params.put("uid", "no-such-user");
        Call<QdResponse<Object>> call = RetrofitManager.getInstance().create(ClearUserApi.class)
                .clearUser(NetworkParams.makeHeader(false, false), new BaseParamsBuilder().makePostData(params));
        new NetworkClient().request(call, new NetworkClient.RequestCallback<Object>() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
                result[0] = data;
            }

            @Override
            public void onServerError(boolean isFail, int code, String msg) {
                result[1] = isFail;
                result[2] = code;
            }
        });
        // Waits until onServerError stores a code; onSuccess sets only result[0].
        TestBackend.idleUntil(() -> result[2] != null);

        assertNull(result[0]);
        assertEquals(false, result[1]);
        // The backend answers the unknown uid with 401, delivered to onServerError with isFail
        // false, while onSuccess never runs.
        assertEquals(401, result[2]);
        assertFalse(Boolean.TRUE.equals(result[1]));
    }
}
