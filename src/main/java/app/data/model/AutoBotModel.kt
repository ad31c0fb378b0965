package app.data.model

import java.io.Serializable

/**
 * Declared fields form equals and hashCode; type defaults to 1.
 */
data class AutoBotModel(
    var chatId: Long = 0L,
    var type: Int = 1,
    var time: Long = 0L,
    var memberId: Int = 0,
    var content: String? = null,
    var extra:String? = null
) : Serializable {

    // Row id, not part of equals/hashCode/toString
    var id: Long = 0
}
