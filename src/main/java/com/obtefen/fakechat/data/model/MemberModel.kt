package com.obtefen.fakechat.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A member row, as the database's entity list names it; no DAO reads or writes it.
 */
@Entity
data class MemberModel(
    var userId: Int = 0,
    var name: String? = null,
    var avatar: String? = null
) {
    /**
     * Stored as _id; 0 on a new row lets Room assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Long = 0
}
