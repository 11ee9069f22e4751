/*
 * Declares Retrofit endpoints that each POST form-encoded fields to a relative path and wrap the
 * reply in QdResponse with a typed payload. Every method takes a token, sent in the header named
 * "HEADER", and a map whose entries become the form fields. Nothing is sent until the caller
 * executes or enqueues the returned Call.
 */
package unnamed

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.HomeAnalyse
import com.garrilix.common.bean.walk.ZfbAuthBean
import com.garrilix.common.model.callshow.SoundTypeBean
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.zzxy.httplibrary.QdResponse
import com.garrilix.common.bean.NineLotteryBean
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiService2 {
    /**
     * Paths have no leading slash, so Retrofit resolves them against the base URL of whichever
     * Retrofit instance creates this interface.
     */
    @POST("Users/clearUser")
    @FormUrlEncoded
    fun clearUser(
        @Header("HEADER") token: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<Any>>

    @POST("AliPay/userAuth")
    @FormUrlEncoded
    fun aliPayUserAuth(
        @Header("HEADER") token: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<BaseRequestModel>>

    @POST("AliPay/authStr")
    @FormUrlEncoded
    fun getAliPayAuthStr(
        @Header("HEADER") token: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<ZfbAuthBean>>

    @POST("KeXunCaiLing/lanMuZiYuan")
    @FormUrlEncoded
    fun getLanMuZiYuan(
        @Header("HEADER") token: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<SoundTypeBean.Result>>

    @POST("KeXunCaiLing/qcolres")
    @FormUrlEncoded
    fun getQcolres(
        @Header("HEADER") token: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<SoundTypeListBean.Result>>

    @POST("Users/hqsjjetxjh")
    @FormUrlEncoded
    fun getHqsjjetxjh(
        @Header("HEADER") token: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<BaseRequestModel>>

    @POST("JxjbToolSimplify/createRunData")
    @FormUrlEncoded
    fun createRunData(
        @Header("HEADER") Authorization: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<BaseRequestModel>>

    /** The sport analysis of one sport type (1 walk, 2 run) over 7 (1) or 30 (2) days. */
    @POST("JxjbToolSimplify/getRunData")
    @FormUrlEncoded
    fun getRunData(
        @Header("HEADER") token: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<HomeAnalyse>>

    /* 九宫格抽奖: type 1 the grid, 2 a draw */
    @POST("NineLottery/index")
    @FormUrlEncoded
    fun getNineLottery(
        @Header("HEADER") token: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<NineLotteryBean>>
}
