package com.obtefen.fakechat.config

import android.Manifest
import android.os.Environment
import java.io.File

/**
 * App-wide constants: the storage permissions, the app's id on the black-list server, the folder of
 * saved screenshots, and the two keys set at start.
 */
object AppConfig {
    @JvmField
    val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Sent as app_id in black-list requests.
     */
    const val appId = "com.messager.fake.chat.free"

    /** Screenshots go here; the gallery lists the media-store images under this folder. */
    @JvmStatic
    val folderPath: String
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path +
                File.separator + "FakeMessageChats" + File.separator

    /**
     * Both keys stay null until their setters run at start, so readers must handle null.
     */
    var keyOne: String? = null
        private set
    var keyTwo: String? = null
        private set

    @JvmStatic
    fun setKeyOne(key: String?) {
        keyOne = key
    }

    @JvmStatic
    fun setKeyTwo(key: String?) {
        keyTwo = key
    }
}
