/*
 * Holds a photo's taken time, path and name, and passes them through a Parcel. writeToParcel and
 * the Parcel constructor both use the order dateTaken, path, name, so the two must change
 * together.
 */
package com.obtefen.fakechat.data.model

import android.os.Parcel
import android.os.Parcelable

class LocalPhotoModel: Parcelable {
    constructor()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dateTaken)
        parcel.writeString(path)
        parcel.writeString(name)
    }

    constructor(dateTaken: Long, path: String?, name: String?) : this() {
        this.dateTaken = dateTaken
        this.path = path
        this.name = name
    }

    constructor(parcel: Parcel) : this() {
        dateTaken = parcel.readLong()
        path = parcel.readString()
        name = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * The defaults of 0 and null remain when the no-argument constructor is used.
     */
    var dateTaken:Long = 0
    var path:String? = null
    var name:String? = null

    companion object CREATOR : Parcelable.Creator<LocalPhotoModel> {
        override fun createFromParcel(parcel: Parcel): LocalPhotoModel {
            return LocalPhotoModel(parcel)
        }

        override fun newArray(size: Int): Array<LocalPhotoModel?> {
            return arrayOfNulls(size)
        }
    }
}
