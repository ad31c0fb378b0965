/*
 * Exposes the chat and message DAOs for tasks that use both tables.
 */
package app.data.task

import android.app.Application
import app.data.dao.ChatDao
import app.data.dao.MessageDao

class MessageRepository(application: Application) :
    BaseRepository(application) {

    val chatDao: ChatDao = db.chatDao()
    val messageDao: MessageDao = db.messageDao()
}
