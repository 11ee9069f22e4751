/*
 * OkHttp interceptor that reads the body of a successful response as JSON. When the nested result
 * carries data, a server_token and a poiuhjkl selector of 1, 2 or 3, it passes them with the
 * matching CipherKey to Md5SignUtils.buildEncryptedData. The parsed output then replaces result.
 * The rewritten JSON, or the original JSON, is wrapped in a new body because reading the original
 * body consumed it.
 */
package unnamed;

import android.text.TextUtils;

import com.zzxy.httplibrary.HttpResponseUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class DecryptInterceptor implements Interceptor {

    /**
     * Indexed by poiuhjkl minus one, so at least three keys are needed whenever the server sends
     * 3.
     */
    private CipherKey[] cipherKeys;

    public DecryptInterceptor(CipherKey[] keys) {
        cipherKeys = keys;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response originalResponse = chain.proceed(request);

        if (HttpResponseUtils.isSuccessful(originalResponse)) {
            if (null != originalResponse.body()) {
                // string() consumes the body once, so every path below builds a fresh ResponseBody
                // from rawBody or from the re-serialized JSON.
                String rawBody = originalResponse.body().string();
                try {
                    JSONObject json = new JSONObject(rawBody);
                    String resultStr = json.optString("result", "");
                    String serverToken;
                    String data;
                    String poiuhjkl;
                    CipherKey key = null;
                    if (!TextUtils.isEmpty(resultStr)) {

                        JSONObject result = new JSONObject(resultStr);
                        serverToken = result.optString("server_token", "");
                        data = result.optString("data", "");
                        poiuhjkl = result.optString("poiuhjkl", "");
                        // Any other poiuhjkl value, including an empty one, leaves key null, and
                        // the result passes through unchanged.
                        if ("1".equals(poiuhjkl)) {
                            key = cipherKeys[0];
                        }else if ("2".equals(poiuhjkl)){
                            key = cipherKeys[1];
                        }else if ("3".equals(poiuhjkl)){
                            key = cipherKeys[2];
                        }

                        String decryptData;
                        if (null != key && !TextUtils.isEmpty(data) && !TextUtils.isEmpty(serverToken)) {
                            decryptData = Md5SignUtils.buildEncryptedData(data,serverToken,key.getKey());
                            // Empty output keeps the original result string; otherwise result
                            // becomes a nested JSON object rather than a string.
                            if (!TextUtils.isEmpty(decryptData)) {
                                result = new JSONObject(decryptData);
                                json.put("result", result);
                            }
                        }
                    }

                    String strBody = json.toString();
                    ResponseBody body = ResponseBody.create(originalResponse.body().contentType(), strBody);
                    LogUtil.logError("RetrofitApiManager", "QdApiServer strBody" + strBody);
                    originalResponse = originalResponse.newBuilder().body(body).build();
                } catch (Exception e) {
                    // Non-JSON bodies and decrypt failures fall back to the raw text, keeping the
                    // original content type.
                    e.printStackTrace();
                    LogUtil.logError("RetrofitApiManager", "phase raw data: failed =" + e.getMessage());
                    originalResponse = originalResponse.newBuilder().body(ResponseBody.create(originalResponse.body().contentType(), rawBody)).build();
                }
            }
        }
        return originalResponse;
    }
}
