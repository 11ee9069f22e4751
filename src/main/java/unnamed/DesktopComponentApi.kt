/*
 * Declares one Retrofit endpoint that POSTs form fields with a token in the "HEADER" header; its
 * reply payload is untyped, so only the QdResponse wrapper is usable.
 */
package unnamed

import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface DesktopComponentApi {
    @POST("Users/desktopComponentRecord")
    @FormUrlEncoded
    fun recordDesktopComponent(
        @Header("HEADER") token: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<Any>>
}
