/*
 * Adapts UserRepository.ResultListener to two ValueCallbacks: on success it passes the data on,
 * and on failure it shows a toast and passes a RequestFailModel.
 */
package unnamed

import com.quateto.mvvm.model.RequestFailModel
import com.garrilix.common.utils.ToastUtils2
import unnamed.UserRepository.ResultListener

class ResultCallback<T>(
    private val onSuccessCallback: ValueCallback<in T, Unit>,
    private val onFailedCallback: ValueCallback<in RequestFailModel, Unit>
) : ResultListener<T> {
    override fun onFailure(flag: Boolean, code: Int, message: String?) {
        // Every failure message except this one is shown as a toast.
        if (message != "等待处理") {
            ToastUtils2.showShortFormat(message)
        }
        // A null message becomes the text "null" through toString.
        onFailedCallback.invoke(RequestFailModel(flag, code, message.toString()))
    }

    override fun onSuccess(data: T, code: Int, message: String?) {
        onSuccessCallback.invoke(data)
    }
}
