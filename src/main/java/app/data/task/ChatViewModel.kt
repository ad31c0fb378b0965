/*
 * Exposes the chat DAO and the message DAO from the shared database to the chat tasks.
 */
package app.data.task

import android.app.Application
import app.data.dao.ChatDao
import app.data.dao.MessageDao

class ChatViewModel(application: Application) : BaseRepository(application) {

    val chatDao: ChatDao = db.chatDao()
    val messageDao: MessageDao = db.messageDao()

}
