/*
 * Retrofit interface that posts a form-encoded field map with a HEADER value and returns a call
 * yielding QdResponse<Any>.
 */
package unnamed

import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface ReportApi {

        @FormUrlEncoded
        @POST("Zndndt/nuersRedRport")
        fun postReport(
            @Header("HEADER") header: String,
            @FieldMap loginRequestbody:Map<String,String>
        ): Call<QdResponse<Any>>

}
