/*
 * Application subclass that, after the base class starts, stores two keys in AppConfig through
 * KeyUtils.decode and turns on Crashlytics crash collection.
 */
package com.obtefen.fakechat.ui

import com.obtefen.fakechat.config.AppConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import sdk.ads.core.BaseApplication
import sdk.ads.data.security.KeyUtils

class App : BaseApplication() {

    var blackList : MutableList<String> = arrayListOf()

    override fun onCreate() {
        super.onCreate()
        AppConfig.setKeyOne(KeyUtils.decode("".toByteArray()))
        AppConfig.setKeyTwo(KeyUtils.decode("".toByteArray()))
        FirebaseCrashlytics.getInstance().apply {
            setCrashlyticsCollectionEnabled(true)
        }
    }
}
