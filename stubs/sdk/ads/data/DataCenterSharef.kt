/*
 * Stand-in for the ad SDK's shared-preferences data store (the SDK can't be had): userInfo is the
 * SDK's own preferences file, where the user's answers (e.g. to the rate dialog) are kept.
 */
package sdk.ads.data

import android.content.Context
import android.content.SharedPreferences

class DataCenterSharef private constructor(context: Context) {
    val userInfo: SharedPreferences = context.getSharedPreferences("sdk_user_info", Context.MODE_PRIVATE)

    companion object {
        private var instance: DataCenterSharef? = null

        @JvmStatic
        fun getInstance(context: Context): DataCenterSharef =
            instance ?: DataCenterSharef(context.applicationContext).also { instance = it }
    }
}
