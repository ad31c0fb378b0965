/*
 * Stand-in for Firebase Crashlytics, which needs a Firebase project this app can't have:
 * it accepts the calls and does nothing.
 */
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    /**
     * The flag is ignored here; Crashlytics itself stores and applies it.
     */
    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {}

    companion object {
        private val INSTANCE = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = INSTANCE
    }
}
