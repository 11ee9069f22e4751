/*
 * Lets a caller force a request to be answered from the HTTP cache by setting the "HEADER" header
 * to a fixed marker value. The request is rewritten as a cache-only GET, and the caller's original
 * request is put back on a cacheable response.
 */
package unnamed;

import java.io.IOException;

import com.zzxy.httplibrary.CacheUtils;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheForceInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String key = "NemoForceuseCache";
        String forceCache = request.header("HEADER");
        // Only an exact match of the marker turns the rewrite on; an absent header gives null and
        // leaves the request unchanged.
        boolean tag = key.equals(forceCache);
        Request proceedRequest = request;
        if (tag) {
            proceedRequest = request.newBuilder()
                    .method("GET", null) //设置请求方法为GET
                    .cacheControl(CacheControl.FORCE_CACHE)  //强制使用缓存或者请求失败
                    .build();
        }
        Response response = chain.proceed(proceedRequest);

        //请求方法被改变时，响应中恢复为原始请求
        boolean isGetCache = CacheUtils.isCacheable(response);
        // Despite its name, this flag is true when the rewrite changed the method, for example a
        // POST sent as a GET.
        boolean isGetMethod = !request.method().equals(response.request().method());
        if (isGetCache && isGetMethod) {
            // Only cacheable responses get the original request back; all others keep the
            // rewritten GET request.
            response = response.newBuilder().request(request).build();
        }
        return response;
    }
}
