package com.obtefen.fakechat.data.store

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences: chat title, profile avatar, dark mode, hidden SMS label, the home tour's
 * shown steps, the accepted policy and the cached black list. One instance over one
 * SharedPreferences file.
 */
class ChatTitleStore(context: Context) {

    /**
     * applicationContext, so the shared instance never holds on to an activity.
     */
    val sharedPrefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("fake_chat_prefs", Context.MODE_PRIVATE)

    /**
     * Empty string, never null, when nothing has been saved.
     */
    fun getTitle(): String = sharedPrefs.getString("KEY_fakeChatTitle", "") ?: ""

    fun getAvatarPath(): String = sharedPrefs.getString("KEY_avatar", "") ?: ""

    fun isDarkMode(): Boolean = sharedPrefs.getBoolean("KEY_DarkMode", false)

    fun isSmsHidden(): Boolean = sharedPrefs.getBoolean("KEY_HideSms", false)

    fun getBoolean(key: String): Boolean = sharedPrefs.getBoolean(key, false)

    /**
     * apply() writes to disk later, but a read right after already sees the new value.
     */
    fun save(key: String, value: Boolean) = sharedPrefs.edit().putBoolean(key, value).apply()

    fun save(key: String, value: String) = sharedPrefs.edit().putString(key, value).apply()

    /**
     * One key per tour step: index 2 is stored as Key_showCase_Home_2 and read back with
     * getBoolean.
     */
    fun setShowcaseState(index: Int, shown: Boolean) = save("Key_showCase_Home_$index", shown)

    fun getBlackList(): String = sharedPrefs.getString("KEY_blackList", "") ?: ""

    fun setBlackList(blackList: String) = save("KEY_blackList", blackList)

    companion object {
        @JvmStatic
        var instance: ChatTitleStore? = null

        @JvmStatic
        fun getInstance(context: Context): ChatTitleStore =
            instance ?: ChatTitleStore(context).also { instance = it }
    }
}
