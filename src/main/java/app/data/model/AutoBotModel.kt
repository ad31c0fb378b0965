package app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Declared fields form equals and hashCode; type defaults to 1.
 */
@Entity
data class AutoBotModel(
    @JvmField
    var chatId: Long = 0L,
    @JvmField
    var type: Int = 1,
    @JvmField
    var time: Long = 0L,
    @JvmField
    var memberId: Int = 0,
    @JvmField
    var content: String? = null,
    @JvmField
    var extra:String? = null
) : Serializable {

    // Row id, not part of equals/hashCode/toString
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    @JvmField
    var id: Long = 0

    // Place in the chat's reply script (the editor's drag order)
    @JvmField
    var position: Int = 0
}
