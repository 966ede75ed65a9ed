/*
 * Wraps a single nullable app code and makes it Parcelable, writing a presence flag before the
 * value so that a null code survives the trip through the Parcel.
 */
package com.mv.data.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Data model class for the app configuration response.
 */

data class AppConfigResponse(
    var appCode: Int? = 0
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading flag marks whether a value follows
        if (appCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(appCode!!)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppConfigResponse> = object :
            Parcelable.Creator<AppConfigResponse> {
            override fun createFromParcel(source: Parcel): AppConfigResponse {
                // The first readInt consumes the flag, and a second int is read only when the flag
                // is nonzero: flag 1 then 5 gives appCode 5, while flag 0 gives null and reads
                // nothing more.
                return AppConfigResponse(
                    (if (source.readInt() == 0) null else source.readInt())
                )
            }

            override fun newArray(size: Int): Array<AppConfigResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
