/*
 * Room queries for chat rows. Both list reads put the largest time first.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obtefen.fakechat.data.model.ChatModel

@Dao
interface ChatDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chat: ChatModel): Long

    /**
     * isGroup = 0 keeps only the chats that are not groups.
     */
    @Query("Select * from ChatModel where isGroup = 0 order by time DESC")
    fun getSingleChats(): List<ChatModel>

    @Query("Select * from ChatModel order by time DESC")
    fun getChats(): List<ChatModel>

    /**
     * Returns null when no row has this id.
     */
    @Query("Select * from ChatModel where _id = :id")
    fun getChatById(id: Long): ChatModel?

    @Query("Delete from ChatModel where _id = :id ")
    fun delete(id: Long)
}
