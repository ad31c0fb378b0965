/*
 * Room access to a chat's stored messages: insert, full list, latest message and deletes.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obtefen.fakechat.data.model.MessageModel

/**
 * Exposed by ChatViewModel and MessageRepository through db.messageDao().
 */
@Dao
interface MessageDao {
    /**
     * REPLACE overwrites a row with the same primary key; the return value is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addMessage(message: MessageModel): Long

    @Query("Select * from MessageModel where chatId = :chatId order by _id")
    fun getMessages(chatId: Long): List<MessageModel>

    /**
     * Sorted by _id descending with limit 1, so the latest inserted message comes back, or null
     * when the chat has none.
     */
    @Query("Select * from MessageModel where chatId = :chatId order by _id DESC limit 1")
    fun getLastMessage(chatId: Long): MessageModel?

    @Query("Delete from MessageModel where _id = :id ")
    fun deleteById(id: Long)

    @Query("Delete from MessageModel where chatId = :chatId")
    fun deleteByChatId(chatId: Long)
}
