/*
 * Base for HTTP request callbacks built on OkGo and OkHttp. It reads a usable cache entry before
 * the request runs, sends the call asynchronously, retries socket timeouts, converts response
 * bodies and stores them in the cache. prepareCall must run before enqueueCall, because
 * enqueueCall uses the call field that prepareCall sets, and prepareCall can succeed only once per
 * instance. Results reach subclasses through handleSuccess and handleError, and interceptResponse
 * lets a subclass consume a response itself. canceled and retryCount are volatile because OkHttp
 * runs enqueued callbacks on its own worker threads.
 */
package unnamed;

import android.graphics.Bitmap;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

public abstract class AbstractRequestCallback<T> implements RequestCallback<T> {

    protected DownloadCallback<T> cacheCallback;
    protected Request<T, ? extends Request> request;
    protected CacheEntity<T> cacheEntity;
    protected Call call;//current request call
    /**
     * Set by the first prepareCall; a later prepareCall sees it and throws.
     */
    protected boolean executed;
    /**
     * Checked when the call is created and before each retry is enqueued; when true, the fresh
     * call is cancelled instead of sent.
     */
    protected volatile boolean canceled;
    /**
     * Number of timeout retries made so far, compared with request.getRetryCount(): a limit of 2
     * allows three attempts in all.
     */
    protected volatile int retryCount = 0;

    public AbstractRequestCallback(Request<T, ? extends Request> request) {
        this.request = request;
    }

    /** 保存缓存 */
    private void saveCache(Headers headers, T data) {
        // Nothing is stored when caching is off or the data is a Bitmap. If CacheHelper returns no
        // entry, the old entry under this key is removed rather than left in place.
        CacheMode cacheMode = request.getCacheMode();
        if (cacheMode == CacheMode.NO_CACHE) return;
        if (data instanceof Bitmap) return;
        CacheEntity<?> cache = CacheHelper.createCacheEntity(headers, data, cacheMode, request.getCacheKey());
        if (cache == null) {
            CacheStore.getInstance().removeCache(request.getCacheKey());
        } else {
            CacheStore.getInstance().putCache(request.getCacheKey(), cache);
        }
    }

    /**
     * 获取缓存对象
     */
    @Override
    @SuppressWarnings("unchecked")
    public CacheEntity<T> getCache() {
        if (request.getCacheKey() == null) { //默认使用 url 做为缓存 key
            request.cacheKey(UrlUtils.buildCacheKey(request.getBaseUrl(), request.getParams().urlParamsMap));
        }
        if (request.getCacheMode() == null) { //默认不使用缓存
            request.cacheMode(CacheMode.NO_CACHE);
        }

        CacheMode cacheMode = request.getCacheMode();
        // An expired entry is only flagged here; the check below then drops it, together with
        // entries that lack data or headers, so callers get a usable entry or null.
        if (cacheMode != CacheMode.NO_CACHE) {
            //读取缓存
            cacheEntity = (CacheEntity<T>) CacheStore.getInstance().getCache(request.getCacheKey());
            CacheHelper.prepareCache(request, cacheEntity, cacheMode);
            if (null != cacheEntity && cacheEntity.checkExpire(cacheMode, request.getCacheTime(), System.currentTimeMillis())) {
                cacheEntity.setExpire(true);
            }
        }
        if (cacheEntity == null || cacheEntity.isExpire()
                || cacheEntity.getData() == null || cacheEntity.getResponseHeaders() == null) {
            cacheEntity = null;
        }

        return cacheEntity;
    }

    protected void enqueueCall() {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // Only socket timeouts are retried. Each retry takes a new raw call because an
                // OkHttp call can be enqueued only once, and the same callback object is reused
                // for it.
                if (e instanceof SocketTimeoutException && retryCount < request.getRetryCount()) {
                    retryCount++;
                    //retry
                    AbstractRequestCallback.this.call = request.getRawCall();
                    if (canceled) {
                        AbstractRequestCallback.this.call.cancel();
                    } else {
                        AbstractRequestCallback.this.call.enqueue(this);
                    }
                } else {
                    // A cancelled call ends silently, with no error callback.
                    if (!call.isCanceled()) {
                        com.lzy.okgo.model.Response<T> response = com.lzy.okgo.model.Response.error(false, call, null, e);
                        handleError(response);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A 404 or any 5xx status is reported as a network error before the body is
                // converted.
                if (response.code() == 404 || response.code() >= 500) {
                    com.lzy.okgo.model.Response<T> error = com.lzy.okgo.model.Response.error(false, call, response, HttpException.NET_ERROR());
                    handleError(error);
                    return;
                }

                // A true result from a subclass stops here, so the body is neither converted nor
                // cached.
                if (interceptResponse(call, response)) return;

                // Any failure in conversion or cache writing becomes an error response instead of
                // propagating to OkHttp.
                try {
                    T data = request.getConverter().convertResponse(response);
                    saveCache(response.headers(), data);

                    com.lzy.okgo.model.Response<T> httpResponse = com.lzy.okgo.model.Response.success(false, data, call, response);
                    handleSuccess(httpResponse);
                } catch (Throwable e) {
                    com.lzy.okgo.model.Response<T> error = com.lzy.okgo.model.Response.error(false, call, response, e);
                    handleError(error);
                }
            }
        });
    }

    public synchronized Call prepareCall() throws Throwable {
        // synchronized makes the check and the set one step, so two threads can't both pass.
        if (executed) { throw HttpException.COMMON("Already executed!"); }
        executed = true;
        call = request.getRawCall();
        // Applies a cancel that arrived before any call existed.
        if (canceled) call.cancel();
        return call;
    }

    /** 主线程接口回调 */
    protected void postOnMainThread(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }

    /**
     * By default every response goes on to conversion.
     */
    public boolean interceptResponse(Call call, Response response) {
        return false;
    }

}
