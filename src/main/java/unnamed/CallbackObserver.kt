/*
 * Adapts a one-argument callback to ResultListener. onSuccess passes only the data to it and drops
 * the code and message, while onFailure only logs under the tag "serverError" and never reaches
 * the callback.
 */
package unnamed

import android.util.Log
import unnamed.UserRepository.ResultListener

class CallbackObserver<T>(onSuccessCallback: ValueCallback<in T, Unit>) : ResultListener<T> {
    private val onSuccessCallback: ValueCallback<T, Unit>

    init {
        this.onSuccessCallback = onSuccessCallback
    }

    override fun onFailure(flag: Boolean, code: Int, msg: String?) {
        Log.d("serverError", "createObserver: " + flag + "," + code + "," + msg)
    }

    override fun onSuccess(data: T, code: Int, msg: String?) {
        onSuccessCallback.invoke(data)
    }
}
