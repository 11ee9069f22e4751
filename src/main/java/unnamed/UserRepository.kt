package unnamed

import com.garrilix.common.model.callshow.SoundTypeBean
import com.garrilix.common.model.callshow.SoundTypeListBean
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

    interface ResultListener<T> {
        fun onSuccess(result: T, status: Int, msg: String?)

        /** result is true when no answer came; otherwise the server answered another code. */
        fun onFailure(result: Boolean, status: Int, msg: String?)
    }

    /** Users/clearUser: deletes the signed-in user's account. */
    fun clearUser(listener: ResultListener<in Any>) {
        val api = RetrofitManager.getInstance().create(ApiService2::class.java)
        enqueueRequest(api.clearUser(NetworkParams.makeHeader(true, false), NetworkParams.getPostData()), listener)
    }

    /** KeXunCaiLing/lanMuZiYuan: the px-th page of ps music columns. */
    fun getSoundType(px: String, ps: String, resultObserver: ResultListener<in SoundTypeBean.Result>) {
        val api = RetrofitManager.getInstance().create(ApiService2::class.java)
        val params = TreeMap(mapOf("px" to px, "ps" to ps))
        enqueueRequest(api.getLanMuZiYuan(NetworkParams.makeHeader(true, false), NetworkParams.getPostData(params)), resultObserver)
    }

    /** KeXunCaiLing/qcolres: the page-th page of ps tracks of column id. */
    fun getSoundTypeList(id: String, page: String, ps: String, resultObserver: ResultListener<in SoundTypeListBean.Result>) {
        val api = RetrofitManager.getInstance().create(ApiService2::class.java)
        val params = TreeMap(mapOf("id" to id, "page" to page, "ps" to ps))
        enqueueRequest(api.getQcolres(NetworkParams.makeHeader(true, false), NetworkParams.getPostData(params)), resultObserver)
    }

    protected fun <T> enqueueRequest(call: Call<QdResponse<T>>, listener: ResultListener<in T>) {
        call.enqueue(object : Callback<QdResponse<T>> {
            override fun onResponse(call: Call<QdResponse<T>>, response: Response<QdResponse<T>>) {
                val body = response.body()
                if (body != null && body.isSuccess) {
                    listener.onSuccess(body.result, body.code, body.msg)
                } else {
                    listener.onFailure(false, body?.code ?: response.code(), body?.msg ?: response.message())
                }
            }

            override fun onFailure(call: Call<QdResponse<T>>, t: Throwable) {
                listener.onFailure(true, -1, t.message)
            }
        })
    }
}
