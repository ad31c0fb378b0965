/*
 * Holds one guide entry, a title and a list of image strings, filled by Gson from the JSON keys
 * "title" and "images". It can be passed between Android components as a Parcelable.
 */
package com.obtefen.fakechat.data.model.help

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GuideModel() : Parcelable {

    @SerializedName("title")
    var title: String? = null

    @SerializedName("images")
    var images: List<String>? = null

    /**
     * Reads the fields in the same order that writeToParcel writes them, so changing one order
     * without the other mixes up title and images.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        images = parcel.createStringArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeStringList(images)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GuideModel> {
        override fun createFromParcel(parcel: Parcel): GuideModel {
            return GuideModel(parcel)
        }

        override fun newArray(size: Int): Array<GuideModel?> {
            return arrayOfNulls(size)
        }
    }
}
