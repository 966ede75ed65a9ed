/*
 * Holds one bookmark's label, website, position and two flags, and flattens them to a Parcel so
 * the object can pass between Android components. writeToParcel and CREATOR must use the same
 * field order, with each boolean stored as the int 1 or 0.
 */
package com.mv.data.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable model of a bookmark entry.
 */
data class AddBookmark(
    var lable: String? = "",
    var website: String? = "",
    var pos: Int = 0,
    var delete: Boolean = false,
    var isModify: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.lable)
        dest.writeString(this.website)
        dest.writeInt(this.pos)
        dest.writeInt((if (this.delete) 1 else 0))
        dest.writeInt((if (this.isModify) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddBookmark> = object : Parcelable.Creator<AddBookmark> {
            // Reads the fields in exactly the order writeToParcel wrote them, and any nonzero int
            // becomes true.
            override fun createFromParcel(source: Parcel): AddBookmark = AddBookmark(
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt() != 0,
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<AddBookmark?> = arrayOfNulls(size)
        }
    }


}
