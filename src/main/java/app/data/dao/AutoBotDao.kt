/*
 * Room queries for the auto bot rows of each chat. Both reads sort by position and then _id, so
 * rows that share a position come out in row id order.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.data.model.AutoBotModel

@Dao
interface AutoBotDao {
    /**
     * REPLACE overwrites any row with the same _id and returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: AutoBotModel): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(models: List<AutoBotModel>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(model: AutoBotModel)

    /**
     * Ties on position go by lower _id first: positions 0 and 0 with ids 7 and 3 come out as 3,
     * then 7.
     */
    @Query("Select * from AutoBotModel where chatId = :chatId order by position, _id")
    fun getAllByChatId(chatId: Long): List<AutoBotModel>

    /**
     * Returns null when the chat has no rows.
     */
    @Query("Select * from AutoBotModel where chatId = :chatId order by position, _id limit 1")
    fun getFirstAutoBot(chatId: Long): AutoBotModel?

    @Query("Delete from AutoBotModel where _id = :id ")
    fun deleteById(id: Long)

    @Query("Delete from AutoBotModel where chatId = :chatId")
    fun deleteByChatId(chatId: Long)
}
