/*
 * Chat row stored by Room under the default table name. It can also be passed between Android
 * components as a Parcelable or through Java serialization. writeToParcel and the Parcel
 * constructor share one fixed order: the thirteen constructor values, then id. A field added to
 * one must be added at the same place in the other.
 */
package com.obtefen.fakechat.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class ChatModel(
    @JvmField
    var isGroup: Boolean,
    @JvmField
    var isOnline: Boolean,
    @JvmField
    var isMute: Boolean,
    @JvmField
    var isBlock: Boolean,
    @JvmField
    var activeStatus: String?,
    @JvmField
    var name: String?,
    @JvmField
    var listUser: String?,
    @JvmField
    var theme: Int,
    @JvmField
    var avatar: String?,
    @JvmField
    var time:Long,
    @JvmField
    var createdTime: Long,
    @JvmField
    var friendlyStatus:String?,
    @JvmField
    var live:String?
) : Serializable , Parcelable {
    /**
     * While this is 0, Room assigns a new row id on insert. The value is stored in the column _id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    @JvmField
    var id: Long = 0

    /**
     * This is not a column and is not written to the parcel, so it is null after a parcel round
     * trip.
     */
    @Ignore
    var lastMessage: MessageModel? = null


    @Ignore
    constructor() : this(false,
        false,
        false,
        false,
        null,
        null,
        "",
        0,
        "",
        0,
        0,
        null,null
    ) {

    }

    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
    ) {
        // Read last because writeToParcel writes id after all constructor values.
        id = parcel.readLong()
    }

    /**
     * Booleans are written as the bytes 1 or 0 and read back as nonzero checks.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isGroup) 1 else 0)
        parcel.writeByte(if (isOnline) 1 else 0)
        parcel.writeByte(if (isMute) 1 else 0)
        parcel.writeByte(if (isBlock) 1 else 0)
        parcel.writeString(activeStatus)
        parcel.writeString(name)
        parcel.writeString(listUser)
        parcel.writeInt(theme)
        parcel.writeString(avatar)
        parcel.writeLong(time)
        parcel.writeLong(createdTime)
        parcel.writeString(friendlyStatus)
        parcel.writeString(live)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatModel> {
        override fun createFromParcel(parcel: Parcel): ChatModel {
            return ChatModel(parcel)
        }

        override fun newArray(size: Int): Array<ChatModel?> {
            return arrayOfNulls(size)
        }
    }


}
