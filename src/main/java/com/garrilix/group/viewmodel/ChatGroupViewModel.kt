/*
 * Drives a group chat screen by sending network requests and posting each result, or null on
 * failure, into a LiveData that the screen observes. Request methods that must not overlap check a
 * volatile busy flag first, set it, and start a coroutine timer in viewModelScope. That timer
 * either hides the loading popup or clears the flag. The success and failure callbacks clear the
 * flag and cancel the timer. The screen can read the flags through their getters to decide whether
 * to start another request.
 */
package com.garrilix.group.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quateto.mvvm.model.RequestFailModel
import com.garrilix.common.bean.chat_group.ChatGroupFeedMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupGetNextRedBean
import com.garrilix.common.bean.chat_group.ChatGroupMessageBackBean
import com.garrilix.common.bean.chat_group.ChatGroupNewerRedExpireBean
import com.garrilix.common.bean.chat_group.ChatGroupPageBean
import com.garrilix.common.bean.chat_group.ChatGroupPageRefreshBean
import com.garrilix.common.bean.chat_group.ChatGroupRandomMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.PageState
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.utils.LookupKeys
import com.garrilix.common.utils.PopupHelper
import com.zzxy.httplibrary.QdResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import retrofit2.Call
import unnamed.LogUtil
import unnamed.UserRepository

class ChatGroupViewModel : BaseViewModel() {
    private val request by lazy { UserRepository() }
    val textLiveData = MutableLiveData("")
    val placeholderLiveData = MutableLiveData("--")
    val pageLiveData = MutableLiveData<PageState<ChatGroupPageBean>>()
    val messageBackLiveData = MutableLiveData<ChatGroupMessageBackBean>()
    val redResultLiveData = MutableLiveData<ChatGroupResultBean>()
    val redExpiredLiveData = MutableLiveData<Boolean>()
    val pageRefreshLiveData = MutableLiveData<ChatGroupPageRefreshBean>()
    val newerRedExpireLiveData = MutableLiveData<ChatGroupNewerRedExpireBean>()
    val newerRedResultLiveData = MutableLiveData<ChatGroupResultBean>()
    val feedMessageLiveData = MutableLiveData<ChatGroupFeedMessageBean>()
    val nextRedLiveData = MutableLiveData<ChatGroupGetNextRedBean>()
    val randomMessageLiveData = MutableLiveData<ChatGroupRandomMessageBean>()
    @Volatile
    private var isRedEnvelopeRequesting: Boolean = false

    @Volatile
    private var isNewerRedOutDateRequesting: Boolean = false

    @Volatile
    private var isNewerRedResultRequesting: Boolean = false

    /**
     * Four-second timers for those requests, kept so the callbacks can cancel them once a response
     * arrives.
     */
    private var newerRedOutDateJob: Job? = null
    private var newerRedResultJob: Job? = null
    private var redEnvelopeJob:Job? = null

    /**
     * 关闭加载框，取消超时任务并重置请求状态
     */
    private fun cancelNewerRedResult() {
        PopupHelper.dismiss()
        // Cancelling the timer stops it from hiding a popup that some later request may have
        // opened.
        if (newerRedResultJob != null && newerRedResultJob!!.isCancelled != true) newerRedResultJob!!.cancel()
        isNewerRedResultRequesting = false
    }

    /**
     * 关闭加载框，取消超时任务并重置请求状态
     */
    private fun cancelNewerRedOutDate() {
        PopupHelper.dismiss()
        if (newerRedOutDateJob != null && newerRedOutDateJob!!.isCancelled != true) newerRedOutDateJob!!.cancel()
        isNewerRedOutDateRequesting = false
    }

    /**
     * 关闭加载框，取消超时任务并重置请求状态
     */
    private fun cancelRedEnvelope() {
        PopupHelper.dismiss()
        if (redEnvelopeJob != null && redEnvelopeJob!!.isCancelled != true) redEnvelopeJob!!.cancel()
        isRedEnvelopeRequesting = false
    }


    /**
     * 获取下个红包
     */
    fun requestNextRed(group_type: String) {
        RequestManager.get(this).getNextRed(group_type,ResultCallbacks({
            nextRedLiveData.value = it
        }, {
            // A blank or whitespace-only error message shows no toast; null is still posted so
            // observers learn the request failed.
            if (!TextUtils.isEmpty(it.errMsg.trim())){
                ToastHelper.showToast(it.errMsg)
            }
            nextRedLiveData.value = null
        }))
    }
    fun isNewerRedResultRequesting(): Boolean {
        return isNewerRedResultRequesting
    }
    /**
     * 领取新人红包
     */
    fun requestNewerRedResult( ) {
        // Returns early while a claim is in flight, so repeated taps send only one request.
        if (isNewerRedResultRequesting) return
        // The timer only hides the popup; the busy flag is cleared only in the callbacks, through
        // cancelNewerRedResult.
        newerRedResultJob = viewModelScope.launch() {
            delay(4000)//四秒后关闭加载框
            PopupHelper.dismiss()
        }
        isNewerRedResultRequesting = true
        RequestManager.get(this).takeNewerRedResult(ResultCallbacks({
            cancelNewerRedResult()
            newerRedResultLiveData.value = it
        }, {
            cancelNewerRedResult()
        }))
    }


    /**
     * 获取页面信息
     */
    fun  requestPageData(type: String,group_type: String,pullMoreAddPosition:Int?) {
        // The loading state is shown only when no page data exists yet, so a later refresh or pull
        // keeps the current content on screen.
        if (pageLiveData.value?.data == null) pageLiveData.value = PageState.loading(null)
        RequestManager.get(this)
            .requestPageData(type, group_type,ResultCallbacks({
                // A type that is not a number, for example "abc", gives a null action type.
                it?.setPageActionType(type.toIntOrNull())
                it?.setPullMoreAddPosition(pullMoreAddPosition)
                pageLiveData.value = PageState.success(it)
            }, {
                val value = pageLiveData.value
                // The error state replaces the page only when nothing was loaded before; if a page
                // is already showing, a failure leaves it as it was.
                if (value?.data == null) {
                    pageLiveData.value =
                        PageState.error("网络连接失败", value?.data, "请检查你的网络")
                }
            }))
    }

    /**
     * 刷新页面信息
     */
    fun requestRefreshPage() {
        RequestManager.get(this)
            .refreshPage(ResultCallbacks({
                pageRefreshLiveData.value = it
            },{
            }))
    }

    /**
     * Unlike the red envelope flags, this flag is also cleared by its own four-second timer, so a
     * response that never arrives blocks new requests for at most four seconds.
     */
    @Volatile
    private var randomMessageRequesting = false
    val isRandomMessageRequesting: Boolean get() = randomMessageRequesting
    private var randomMessageJob: Job? = null
    fun setRandomMessageRequesting(requesting: Boolean) {
        randomMessageRequesting = requesting
    }
    /**
     * 获取一条随机消息
     */
    fun requestOneRandomMessage(group_type: String,msgType:String?) {

        LogUtil.logDebug("ChatGroupViewModel","get_one_random_msg111:group_type=$group_type  msg_type=$msgType")

        // The flag is set before the request is sent, so a second call made before the callback
        // runs returns here.
        if (randomMessageRequesting) return
        randomMessageRequesting = true
        // Any timer left from an earlier request is cancelled so it cannot clear the flag of the
        // new one.
        if (randomMessageJob != null && (randomMessageJob!!.isCancelled != true || randomMessageJob!!.isCompleted != true || randomMessageJob!!.isActive == true)) randomMessageJob!!.cancel()
        randomMessageJob = viewModelScope.launch() {
            delay(4000)//四秒后重置请求状态
            setRandomMessageRequesting(false)
        }
        // This request goes through NetworkClient, and the returned Call is kept so
        // cancelOneRandomMessage can abort it.
        randomMessageCall =
            NetworkClient().getOneRandomMessage(group_type, msgType, ResultCallbacks({
                setRandomMessageRequesting(false)
                randomMessageLiveData.value = it
            }, {
                setRandomMessageRequesting(false)
                randomMessageLiveData.value = null
            }))
    }

    fun isNewerRedOutDateRequesting(): Boolean {
        return isNewerRedOutDateRequesting
    }
    /**
     * 获取新人红包过期信息
     */
    fun requestNewerRedOutDate( ) {
        // Uses the same guard and popup timer pattern as requestNewerRedResult, with its own flag
        // and job.
        if (isNewerRedOutDateRequesting) return
        newerRedOutDateJob = viewModelScope.launch() {
            delay(4000)//四秒后关闭加载框
            PopupHelper.dismiss()
        }
        isNewerRedOutDateRequesting = true
        RequestManager.get(this).getNewerRedOutDate(ResultCallbacks({
            cancelNewerRedOutDate()
            newerRedExpireLiveData.value = it
        }, {
            cancelNewerRedOutDate()
        }))
    }
       /**
     * 获取群聊页信息
     */
    fun requestMessageBack(group_type:String) {
        RequestManager.get(this).getMessageBack(group_type,ResultCallbacks({
            messageBackLiveData.value = it
        }, {
            messageBackLiveData.value = null
        }))
    }

    /**红包是否在领取中*/
    fun isRedEnvelopeRequesting(): Boolean {
        return isRedEnvelopeRequesting
    }

    /**
     * 红包领取
     */
    fun requestTakeRedEnvelope(hongbao_id: String, group_type: String) {
        // While a claim is pending, further taps on any envelope are ignored, not only repeated
        // taps on the same envelope.
        if (isRedEnvelopeRequesting) return
        redEnvelopeJob = viewModelScope.launch() {
            delay(4000)//四秒后关闭加载框
            PopupHelper.dismiss()
        }
        isRedEnvelopeRequesting = true
        RequestManager.get(this).takeRedEnvelope(hongbao_id,group_type,
            ResultCallbacks({
                cancelRedEnvelope()
                redResultLiveData.value = it
            }, {
                cancelRedEnvelope()
                // A failure counts as expired only when the error text equals the lookup key
                // followed by "已过期"; any other error posts false.
                redExpiredLiveData.value = TextUtils.equals(it.errMsg, "${LookupKeys.getLookupKey4()}已过期")
            }))
    }

    /**
     * 红包是否过期
     */
    fun requestRedExpire() {
        RequestManager.get(this).getRedExpire(ResultCallbacks({
            // A null response posts null rather than false.
            redExpiredLiveData.value = it?.is_expire
        }, {
        }))
    }

    @Volatile
    private var feedMessageRequesting = false
    val isFeedMessageRequesting: Boolean get() = feedMessageRequesting
    private var feedMessageJob: Job? = null
    fun setFeedMessageRequesting(requesting: Boolean) {
        feedMessageRequesting = requesting
    }
    /**
     * 获取一条feed消息
     */
    fun requestOneFeedMessage() {
        if (feedMessageRequesting) return
        feedMessageRequesting = true
        // The earlier timer is cancelled first, so its three-second reset cannot clear the flag of
        // this request.
        if (feedMessageJob != null && (feedMessageJob!!.isCancelled != true || feedMessageJob!!.isCompleted != true || feedMessageJob!!.isActive == true)) feedMessageJob!!.cancel()
        feedMessageJob = viewModelScope.launch() {
            // A shorter timeout than the random message uses, three seconds instead of four.
            delay(3000)//三秒后重置请求状态
            setFeedMessageRequesting(false)
        }
        RequestManager.get(this).getOneFeedMessage(ResultCallbacks({
            setFeedMessageRequesting(false)
            feedMessageLiveData.value = it
        }, {
            setFeedMessageRequesting(false)
            feedMessageLiveData.value = null
        }))
    }

    private var randomMessageCall: Call<QdResponse<*>>? = null

    //取消随机消息请求
    fun cancelOneRandomMessage() {
        // Cancels only a call that has not been cancelled already. The busy flag is not touched
        // here, so it is cleared by the four-second timer or by a callback.
        if (randomMessageCall != null && randomMessageCall!!.isCanceled != true) {
            randomMessageCall!!.cancel()
            LogUtil.logDebug("ChatGroupViewModel","cancel_request_one_random")
        }
    }
}
