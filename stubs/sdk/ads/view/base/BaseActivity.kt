/*
 * Stand-in for the ad SDK's base activity (the SDK can't be had): the context shortcuts and the
 * application that holds the ad gate ("controller"). Also imported as shared.kit.screens.base.BaseActivity.
 */
package sdk.ads.view.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import sdk.ads.core.BaseApplication

open class BaseActivity : AppCompatActivity() {
    val context: Context
        get() = this

    val appContext: Context
        get() = applicationContext

    val controller: BaseApplication
        get() = application as BaseApplication
}
