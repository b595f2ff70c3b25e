/*
 * Parcels a pair of path strings and a list of DataVersion. The Parcel constructor reads
 * defaultPath, testingPath, a count and then that many DataVersion records, in the order
 * writeToParcel writes them.
 */
package com.quatetia.nakamanime2.models.main

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class VersioningPaths(
    var defaultPath:String? = "",
    var testingPath:String? = "",
    val versions:MutableList<DataVersion>
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        mutableListOf<DataVersion>().also { list ->
            val size = parcel.readInt()
            // With a count of 0 the list stays empty and no element is read.
            for (i in 0 until size) {
                list.add(parcelableCreator<DataVersion>().createFromParcel(parcel))
            }
        }
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(defaultPath)
        parcel.writeString(testingPath)
        // The count must come before the elements for the constructor's loop.
        parcel.writeInt(versions.size)
        versions.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<VersioningPaths> {
        override fun createFromParcel(parcel: Parcel) = VersioningPaths(parcel)

        override fun newArray(size: Int): Array<VersioningPaths?> {
            return arrayOfNulls(size)
        }
    }
}
