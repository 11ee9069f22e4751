/*
 * Requests a doubled gold reward for a stored task and passes the outcome to an optional callback
 * view. Callers set the task info and the view first. requestDoubleReward reads them, returns
 * silently when offline, and asks GoldDoubleModel for the gold.
 */
package unnamed

import android.app.Activity
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.utils.ToastUtils2

class RewardDoublePresenter(val activity: Activity) {
    private val tag = "RewardDoubleModel"
    private var taskId = ""
    private var did = ""
    private var view: GoldRequestCallback? = null

    fun setTaskInfo(taskId: String?, did: String?) {
        // Null ids become empty strings, so the request never carries null.
        this.taskId = taskId.orEmpty()
        this.did = did.orEmpty()
        LogUtil.logError(tag, "did = $did taskId = $taskId")
    }

    fun requestDoubleReward() {
        LogUtil.logDebug(tag, "---------- did =$did mTaskId = $taskId")
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            return
        }

        GoldDoubleModel(object : ResultCallback2<GoldBean?> {
            override fun onError(msg: String, code: Int) {
                view?.onError("网络错误、请稍后重试")
            }

            override fun onSuccess(bean: GoldBean?, code: Int) {
                // A null bean ends the call with no callback to the view.
                if (bean == null) return
                // Only code 200 counts as success; any other code toasts bean.msg and reports it
                // as an error.
                if (code == 200) {
                    view?.onGoldReceived(bean, "double")
                } else {
                    ToastUtils2.showShortFormat(bean.msg)
                    view?.onError(bean.msg)
                }
            }

        })
            .requestDoubleGold(UserManager.getInstance().getUid(), did, taskId)
    }

    fun setView(view: GoldRequestCallback?) {
        this.view = view
    }


}
