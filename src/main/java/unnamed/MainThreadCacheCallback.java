/*
 * Delivers request results to a DownloadCallback by wrapping each callback call in a Runnable
 * handed to postOnMainThread. startRequest must run first, because it stores the callback in
 * cacheCallback, which onSuccess and onError then use. Every outcome is followed by onFinish.
 */
package unnamed;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class MainThreadCacheCallback<T> extends AbstractRequestCallback<T> {
    public MainThreadCacheCallback(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void onSuccess(final Response<T> success) {
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                cacheCallback.onSuccess(success);
                cacheCallback.onFinish();
            }
        });
    }

    @Override
    public void onError(final Response<T> error) {
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                cacheCallback.onError(error);
                cacheCallback.onFinish();
            }
        });
    }

    @Override
    public void startRequest(final CacheEntity<T> cacheEntity, DownloadCallback<T> downloadCallback) {
        cacheCallback = downloadCallback;
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                cacheCallback.onStart(request);
                try {
                    prepareCall();
                } catch (Throwable t) {
                    // A failure while preparing the call becomes an error response and stops
                    // before any cache or network step.
                    Response<T> error = Response.error(false, call, null, t);
                    cacheCallback.onError(error);
                    cacheCallback.onFinish();
                    return;
                }
                // A cache entry passed to startRequest is delivered as a cached success and ends
                // the request without enqueueing a network call.
                if (cacheEntity != null) {
                    Response<T> cache = Response.success(true, cacheEntity.getData(), call, null);
                    cacheCallback.onCacheSuccess(cache);
                    cacheCallback.onFinish();
                    return;
                }
                enqueueCall();
            }
        });
    }
}
