/*
 * Holds a user's id, avatar, name, and online and active flags, and passes them between components
 * as a Parcelable. The @SerializedName keys fix the JSON names Gson uses. writeToParcel and the
 * Parcel constructor share one field order, with the two flags written as bytes.
 */
package com.obtefen.fakechat.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class User : Serializable, Parcelable {
    @SerializedName("userId")
    var userId = 0

    @SerializedName("avatar")
    var avatar: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("online")
    var online = false

    @SerializedName("active")
    var active = false

    constructor()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(avatar)
        parcel.writeString(name)
        parcel.writeByte(if (online) 1 else 0)
        parcel.writeByte(if (active) 1 else 0)
    }

    /**
     * Takes a non-null avatar and name, although the properties and the Parcel constructor allow
     * null.
     */
    constructor(userId: Int, avatar: String, name: String, online: Boolean, active: Boolean) {
        this.avatar = avatar
        this.name = name
        this.online = online
        this.active = active
        this.userId = userId
    }

    /**
     * Starts from the no-argument constructor, then overwrites every field in write order.
     */
    constructor(parcel: Parcel) : this() {
        userId = parcel.readInt()
        avatar = parcel.readString()
        name = parcel.readString()
        online = parcel.readByte() != 0.toByte()
        active = parcel.readByte() != 0.toByte()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
