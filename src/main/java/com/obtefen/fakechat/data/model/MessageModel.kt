/*
 * Message row stored by Room. The removed flag defaults to false, in step with the DEFAULT 0 that
 * the 6→8 migration gives that column.
 */
package com.obtefen.fakechat.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class MessageModel(
    @JvmField
    var chatId:Long = 0,
    @JvmField
    var type: Int = 1,
    @JvmField
    var time: Long = 0,
    @JvmField
    var memberId:Int = 0,
    @JvmField
    var side:Int = 0,
    @JvmField
    var content:String?  = null,
    @JvmField
    var extra:String? = null,
    @JvmField
    var sex:Int = 0,
    @JvmField
    var state:Int = 0,
    @JvmField
    var removed:Boolean = false,
):Serializable {
    /**
     * While this is 0, Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    @JvmField
    var rowId:Long = 0
}
