/*
 * Retrofit endpoint that form-encodes the given map as the fields of a POST to Users/advert,
 * passing the sign string in a header named HEADER.
 */
package com.garrilix.common.ad.report.net

import com.garrilix.common.bean.AdReportBean
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface AdReportService {

    @FormUrlEncoded
    @POST("Users/advert")
    fun postAdReport(@Header("HEADER") sign: String,
                     @FieldMap params: Map<String, String>): Call<QdResponse<AdReportBean>>

}
