/*
 * Sends the user's requests through Retrofit. Each public method builds a sorted parameter map,
 * wraps it with NetworkParams into post data, picks a service from RetrofitManager and hands the
 * Call to enqueueRequest. enqueueRequest turns the QdResponse envelope into one ResultListener
 * call: success with the unwrapped result, or failure with a code and message. bindAlipay is the
 * only method that returns its Call, so its caller can cancel it.
 */
package unnamed

import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.HomeAnalyse
import com.garrilix.common.model.callshow.SoundTypeBean
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.network.NetworkApi
import com.garrilix.common.network.NetworkParams
import com.zzxy.httplibrary.QdResponse
import com.zzxy.httplibrary.RetrofitManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.TreeMap

/**
 * 用户相关的接口请求；子类用 enqueueRequest 发出请求，结果回到 ResultListener（主线程）
 */
open class UserRepository {

    /**
     * Exactly one of the two methods is called for each request sent through enqueueRequest.
     */
    interface ResultListener<T> {
        fun onSuccess(result: T, status: Int, msg: String?)

        /** result is true when no answer came; otherwise the server answered another code. */
        fun onFailure(result: Boolean, status: Int, msg: String?)
    }

    /** Users/clearUser: deletes the signed-in user's account. */
    fun clearUser(listener: ResultListener<in Any>) {
        enqueueRequest(api2().clearUser(NetworkParams.makeHeader(true, false), NetworkParams.getPostData()), listener)
    }

    /** JxjbToolSimplify/getRunData: the totals, the daily history and the bests of runType over timeType. */
    fun getAnalyseData(runType: String, timeType: String, resultCallback: ResultListener<in HomeAnalyse>) {
        // TreeMap keeps keys sorted, here "time_type" before "type", whatever order they are
        // listed in.
        val params = TreeMap(mapOf("type" to runType, "time_type" to timeType))
        enqueueRequest(api2().getRunData(NetworkParams.makeHeader(true, false), NetworkParams.getPostData(params)), resultCallback)
    }

    /** JxjbToolSimplify/createRunData: one finished walk or run. */
    fun uploadSportRecord(
        type: String, st_time: String, en_time: String, x_ka: String, len: String, all_time: String, bu_shu: String,
        resultObserver: ResultListener<in BaseRequestModel>
    ) {
        val params = TreeMap(mapOf("type" to type, "st_time" to st_time, "en_time" to en_time, "x_ka" to x_ka,
            "len" to len, "all_time" to all_time, "bu_shu" to bu_shu))
        enqueueRequest(api2().createRunData(NetworkParams.makeHeader(true, false), NetworkParams.getPostData(params)), resultObserver)
    }

    /** Users/signRewardReport: the sign-in reward popup was shown. */
    fun report(listener: ResultListener<in Any>) {
        // Uses NetworkApi, not ApiService2, for this one endpoint.
        enqueueRequest(RetrofitManager.getInstance().create(NetworkApi::class.java)
            .signRewardReport(NetworkParams.makeHeader(true, false), NetworkParams.getPostData()), listener)
    }

    /**
     * Asks RetrofitManager for an ApiService2 on each request rather than keeping one.
     */
    private fun api2() = RetrofitManager.getInstance().create(ApiService2::class.java)

    /**
     * AliPay/userAuth: binds the Alipay account of a successful auth. Returns the call; once it is
     * cancelled its answer reaches neither callback.
     */
    protected fun bindAlipay(
        userId: String?, alipayOpenId: String?, authCode: String?, onBound: () -> Unit, onFailed: (String) -> Unit
    ): Call<QdResponse<BaseRequestModel>> {
        // orEmpty sends null ids and codes as empty strings, so the map never holds null.
        val params = TreeMap(mapOf("user_id" to userId.orEmpty(), "alipay_open_id" to alipayOpenId.orEmpty(),
            "auth_code" to authCode.orEmpty()))
        // The Call is kept so that the callbacks can check it and the caller can cancel it.
        val request = api2().aliPayUserAuth(NetworkParams.makeHeader(true, false), NetworkParams.getPostData(params))
        enqueueRequest(request, object : ResultListener<BaseRequestModel?> {
            override fun onSuccess(result: BaseRequestModel?, status: Int, msg: String?) {
                // Retrofit still calls back after a cancel, usually with a failure, so each branch
                // checks isCanceled first.
                if (!request.isCanceled) onBound()
            }

            override fun onFailure(result: Boolean, status: Int, msg: String?) {
                if (!request.isCanceled) onFailed(msg.orEmpty())
            }
        })
        return request
    }

    /** KeXunCaiLing/lanMuZiYuan: the px-th page of ps music columns. */
    fun getSoundType(px: String, ps: String, resultObserver: ResultListener<in SoundTypeBean.Result>) {
        val params = TreeMap(mapOf("px" to px, "ps" to ps))
        enqueueRequest(api2().getLanMuZiYuan(NetworkParams.makeHeader(true, false), NetworkParams.getPostData(params)), resultObserver)
    }

    /** KeXunCaiLing/qcolres: the page-th page of ps tracks of column id. */
    fun getSoundTypeList(id: String, page: String, ps: String, resultObserver: ResultListener<in SoundTypeListBean.Result>) {
        val params = TreeMap(mapOf("id" to id, "page" to page, "ps" to ps))
        enqueueRequest(api2().getQcolres(NetworkParams.makeHeader(true, false), NetworkParams.getPostData(params)), resultObserver)
    }

    /** 九宫格抽奖: is_cg the grid ("0" on load), type 1 the grid or 2 a draw, go_type the lottery's kind. */
    fun fetchNineLottery(isCg: String, type: String, goType: Int, resultObserver: ResultListener<in NineLotteryBean>) {
        // goType is turned into text because every parameter value is a String.
        val params = TreeMap(mapOf("is_cg" to isCg, "type" to type, "go_type" to goType.toString()))
        enqueueRequest(api2().getNineLottery(NetworkParams.makeHeader(true, false), NetworkParams.getPostData(params)), resultObserver)
    }

    /**
     * "in T" accepts listeners of a supertype, as clearUser and report do with Any.
     */
    protected fun <T> enqueueRequest(call: Call<QdResponse<T>>, listener: ResultListener<in T>) {
        call.enqueue(object : Callback<QdResponse<T>> {
            override fun onResponse(call: Call<QdResponse<T>>, response: Response<QdResponse<T>>) {
                // body() is null for a non-2xx status, so such responses take the failure branch.
                val body = response.body()
                if (body != null && body.isSuccess) {
                    listener.onSuccess(body.result, body.code, body.msg)
                } else {
                    // Server-declared failures report the envelope's code and msg. With no body,
                    // the HTTP status fills in, for example 500 and its reason phrase; result is
                    // false either way.
                    listener.onFailure(false, body?.code ?: response.code(), body?.msg ?: response.message())
                }
            }

            override fun onFailure(call: Call<QdResponse<T>>, t: Throwable) {
                // No response at all, for example no network or a cancelled call, gives result
                // true, code -1 and the exception's message, which may be null.
                listener.onFailure(true, -1, t.message)
            }
        })
    }
}
