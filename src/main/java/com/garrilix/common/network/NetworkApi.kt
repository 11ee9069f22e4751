package com.garrilix.common.network

import com.garrilix.common.bean.AppConfigBean
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The backend calls that NetworkClient makes.
 */
interface NetworkApi {
    /* app 配置接口 */
    @FormUrlEncoded
    @POST("Index/appConfig")
    fun getAppConfig(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<AppConfigBean>>
}
