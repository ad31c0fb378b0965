/*
 * Gives subclasses the application, plus the title store and Room database, each fetched through
 * getInstance.
 */
package app.data.task

import android.app.Application
import com.obtefen.fakechat.data.store.ChatTitleStore
import com.obtefen.fakechat.data.db.room.FakeChatRoomDb

open class BaseRepository internal constructor(val application: Application) {
    var prefs = ChatTitleStore.getInstance(application)
    val db = FakeChatRoomDb.getInstance(application)
}
