package com.obtefen.fakechat.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * No table name is given, so the table is named MessageModel, as the raw SQL migration assumes.
 */
@Entity
data class MessageModel(
    var chatId:Long = 0,
    var type: Int = 1,
    var time: Long = 0,
    var memberId:Int = 0,
    var side:Int = 0,
    var content:String?  = null,
    var extra:String? = null,
    var sex:Int = 0,
    var state:Int = 0,
    var removed:Boolean = false,
):Serializable {
    /**
     * When rowId is 0, Room treats it as unset on insert and assigns a new id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var rowId:Long = 0
}
