/*
 * Exposes the shared database's chat DAO to the tasks that query chats.
 */
package app.data.task

import android.app.Application
import app.data.dao.ChatDao

class ChatRepository(application: Application) : BaseRepository(application) {

    val chatDao: ChatDao = db.chatDao()
}
