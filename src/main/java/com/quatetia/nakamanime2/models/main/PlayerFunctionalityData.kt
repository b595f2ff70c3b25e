/*
 * Carries a player's settings (a name, a server code id, two lists of CompareHostOrUrlData, a web
 * code id and a list of WebCode) between Android components as a Parcelable. writeToParcel writes
 * the fields in a fixed order, with each list preceded by its size. The Parcel constructor reads
 * them back in exactly that order, so any change to one side must be matched on the other. CREATOR
 * passes createFromParcel straight to that constructor.
 */
package com.quatetia.nakamanime2.models.main

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import androidx.annotation.Keep

@Keep
data class PlayerFunctionalityData(
    var name: String? = "",
    var serverCodeId: Int,
    var compareHost: List<CompareHostOrUrlData>,
    var compareUrl: List<CompareHostOrUrlData>,
    var webCodeId: String? = "",
    var webCode: List<WebCode>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        mutableListOf<CompareHostOrUrlData>().apply {
            // The count written by writeToParcel is read first, and that many elements follow; a
            // count of zero or less adds nothing.
            repeat(parcel.readInt()) {
                add(parcelableCreator<CompareHostOrUrlData>().createFromParcel(parcel))
            }
        },
        mutableListOf<CompareHostOrUrlData>().apply {
            repeat(parcel.readInt()) {
                add(parcelableCreator<CompareHostOrUrlData>().createFromParcel(parcel))
            }
        },
        parcel.readString(),
        mutableListOf<WebCode>().apply {
            repeat(parcel.readInt()) {
                add(WebCode.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(serverCodeId)
        // The size prefix tells the reading constructor how many elements to rebuild before it
        // reads the next field.
        parcel.writeInt(compareHost.size)
        compareHost.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(compareUrl.size)
        compareUrl.forEach {
            it.writeToParcel(parcel, flags)
        }
        // writeString accepts null, and readString returns null for it, so a null webCodeId comes
        // back as null rather than empty.
        parcel.writeString(webCodeId)
        parcel.writeInt(webCode.size)
        webCode.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerFunctionalityData> {
        override fun createFromParcel(parcel: Parcel): PlayerFunctionalityData {
            return PlayerFunctionalityData(parcel)
        }

        override fun newArray(size: Int): Array<PlayerFunctionalityData?> {
            return arrayOfNulls(size)
        }
    }
}
