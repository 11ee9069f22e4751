/*
 * Request callback that falls back to cached data when the network request fails. startCache must
 * run first: it stores the callback, then on the main thread reports the start, prepares the call
 * and enqueues it. The network outcome later reaches onSuccess or onError, and each of those
 * relays to the stored callback on the main thread and then calls onFinish.
 */
package unnamed;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class CacheRequestCallback<T> extends AbstractRequestCallback<T> {

    public CacheRequestCallback(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void onError(final Response<T> response) {
        // With no cached entry, the failure goes straight to the callback as an error.
        if (cacheEntity == null) {
            postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    cacheCallback.onError(response);
                    cacheCallback.onFinish();
                }
            });
        } else {
            // Serves the cached data, marked as coming from cache, with the raw call and response
            // of the failed reply.
            final Response<T> cacheResponse = Response.success(true, cacheEntity.getData(), response.getRawCall(), response.getRawResponse());
            postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    cacheCallback.onCacheSuccess(cacheResponse);
                    cacheCallback.onFinish();
                }
            });
        }
    }

    @Override
    public void onSuccess(final Response<T> response) {
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                cacheCallback.onSuccess(response);
                cacheCallback.onFinish();
            }
        });
    }

    @Override
    public void startCache(CacheEntity<T> cacheEntity, DownloadCallback<T> downloadCallback) {
        // Stored before posting, because the posted runnable and the later onSuccess and onError
        // all read cacheCallback.
        this.cacheCallback = downloadCallback;

        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                cacheCallback.onStart(request);
                // If preparing the call throws, an error response with a null raw response is
                // delivered and nothing is enqueued; onFinish is not called on this path.
                try {
                    prepareCall();
                } catch (Throwable throwable) {
                    Response<T> response = Response.error(false, call, null, throwable);
                    cacheCallback.onError(response);
                    return;
                }
                enqueueCall();
            }
        });
    }
}
