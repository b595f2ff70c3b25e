/*
 * Parcelable model for a server entry with its priority and display, download and cast flags.
 * Booleans are stored as ints, 1 or 0, and read back as true for any nonzero value. The nullable
 * showOnAndroid6 takes one or two ints, depending on whether it is set.
 */
package com.quatetia.nakamanime2.models.main

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ServerData(
    var name: String? = "",
    var chosenOneToBeDownloaded: Boolean = false,
    var priority: Int,
    var show: Boolean = false,
    var showOnAndroid6: Boolean? = false,
    var canCast: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        // presence flag first, then the value itself
        parcel.readInt()
            .let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (chosenOneToBeDownloaded) 1 else 0)
        parcel.writeInt(priority)
        parcel.writeInt(if (show) 1 else 0)
        // null writes a single 0; true writes 1 then 1; false writes 1 then 0. This lets the
        // reader tell false apart from null.
        parcel.writeInt(showOnAndroid6?.let { 1 } ?: 0)
        showOnAndroid6?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (canCast) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServerData> {
        override fun createFromParcel(parcel: Parcel): ServerData {
            return ServerData(parcel)
        }

        override fun newArray(size: Int): Array<ServerData?> {
            return arrayOfNulls(size)
        }
    }
}
