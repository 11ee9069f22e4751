/*
 * Callbacks for an OkGo request with result type T: start, cached and network success, error,
 * finish, and upload and download progress; response conversion comes from ResponseConverter.
 */
package unnamed;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface DownloadCallback<T> extends ResponseConverter<T> {
    void onStart(Request<T, ? extends Request> request);

    void onCacheSuccess(Response<T> response);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void onUploadProgress(Progress progress);

    void onDownloadProgress(Progress progress);
}
