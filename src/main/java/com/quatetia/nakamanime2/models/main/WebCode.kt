/*
 * Wraps one nullable type string in a Parcel: writeToParcel writes it and the Parcel constructor
 * reads it back, so a null type stays null.
 */
package com.quatetia.nakamanime2.models.main

import android.os.Parcel
import android.os.Parcelable

data class WebCode(
    var type:String? = ""
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )



    override fun describeContents(): Int {
        return 0
    }

    /**
     * This single string is the whole record, which lets ServerFunctionalityData read WebCode
     * elements back to back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<WebCode> {
        override fun createFromParcel(parcel: Parcel) = WebCode(parcel)

        override fun newArray(size: Int): Array<WebCode?> {
            return arrayOfNulls(size)
        }
    }
}
