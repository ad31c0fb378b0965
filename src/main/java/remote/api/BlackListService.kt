/*
 * Wraps a Retrofit client for the black-list endpoint. `getInstance` builds it once and caches it,
 * so later calls reuse the same client. `Api.getBlackList` posts `app_id`, `data` and `hash` as a
 * form-encoded body, and Gson turns the reply into `BlackListResponse`.
 */
package remote.api

import api.response.BlackListResponse
import com.messager.fake.chat.free.R
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import sdk.ads.core.BaseApplication

/**
 * The black-list server's API; its address is the string resource black_list_url.
 */
class BlackListService private constructor(baseUrl: String) {

    interface Api {
        @FormUrlEncoded
        @POST("black-list")
        fun getBlackList(
            @Field("app_id") appId: String?,
            @Field("data") data: String?,
            @Field("hash") hash: String
        ): Call<BlackListResponse>?
    }

    /**
     * `baseUrl` must end in "/" or `Retrofit.Builder.baseUrl` throws; the relative path
     * `black-list` is resolved against it.
     */
    var service: Api? = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(Api::class.java)

    companion object {
        private var instance: BlackListService? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): BlackListService = instance
            ?: BlackListService(BaseApplication.instance.getString(R.string.black_list_url)).also { instance = it }
    }
}
