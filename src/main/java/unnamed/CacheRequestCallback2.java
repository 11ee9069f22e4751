/*
 * Cache policy that gives any cached entry to the callback before the network call, and posts each
 * callback to the main thread. handleCache has to run first, because it stores the callback that
 * onSuccess and onError read later.
 */
package unnamed;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * <p>描述：先回调已有的缓存数据，再发起网络请求</p>
 */
public class CacheRequestCallback2<T> extends AbstractRequestCallback<T> {

    public CacheRequestCallback2(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void onSuccess(final Response<T> dwonloadTask) {
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                cacheCallback.onSuccess(dwonloadTask);
                // onFinish always follows the success result, so the callback's final step runs
                // once the network answer arrives.
                cacheCallback.onFinish();
            }
        });
    }

    @Override
    public void onError(final Response<T> dwonloadTask) {
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                cacheCallback.onError(dwonloadTask);
                cacheCallback.onFinish();
            }
        });
    }

    @Override
    public void handleCache(final CacheEntity<T> cacheEntity, DownloadCallback<T> callback) {
        // onSuccess and onError read this field, so the network result can only reach this
        // callback after this assignment.
        this.cacheCallback = callback;
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                cacheCallback.onStart(request);
                // If preparing the call throws, the error goes to the callback and neither the
                // cached value nor the network call follows.
                try {
                    prepareCall();
                } catch (Throwable throwable) {
                    Response<T> dwonloadTask = Response.error(false, call, null, throwable);
                    cacheCallback.onError(dwonloadTask);
                    return;
                }
                // With no cached entry the request goes straight to the network; with one, its
                // data is delivered first as a response marked as from cache (first argument
                // true).
                if (cacheEntity != null) {
                    Response<T> dwonloadTask = Response.success(true, cacheEntity.getData(), call, null);
                    cacheCallback.onCacheSuccess(dwonloadTask);
                }
                // The network call is queued only after the cached data has been handed over, so
                // the callback sees cache before the fresh result.
                enqueueCall();
            }
        });
    }
}
