/*
 * Retrofit declarations for three form-encoded POST calls. Each call sends the caller's value in
 * the HEADER header and every entry of the params map as one form field, and returns a Call whose
 * body is wrapped in QdResponse. The update path starts with a slash, so Retrofit resolves it
 * against the host root rather than the base URL's path.
 */
package unnamed

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.UpdateInfoBean
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiService {
    @FormUrlEncoded
    @POST("Users/clearUser")
    fun clearUser(
        @Header("HEADER") header:String,
        @FieldMap params: MutableMap<String, String>)
    : Call<QdResponse<BaseRequestModel>>

    /*个人中心-我的工具接口*/
    @FormUrlEncoded
    @POST("DspTool/commonCenterMyTool")
    fun fetchMyTools(
        @Header("HEADER") header:String,
        @FieldMap params: MutableMap<String, String>)
    : Call<QdResponse<SettingItems>>

    /*应用更新接口*/
    @FormUrlEncoded
    @POST("/Index/appUpdate")
    fun checkAppUpdate(
            @Header("HEADER") header:String,
               @FieldMap params: MutableMap<String, String>)
    : Call<QdResponse<UpdateInfoBean>>

}
