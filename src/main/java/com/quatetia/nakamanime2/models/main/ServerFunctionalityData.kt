/*
 * Moves one server's settings between Android components as a Parcel: eight nullable strings, two
 * ids, two lists of CompareHostOrUrlData and a list of WebCode. writeToParcel and the Parcel
 * constructor must use the same field order. Each list is stored as an Int count followed by that
 * many element records, so every element must read back exactly what it wrote. The function field
 * is never written, so a rebuilt object has it null.
 */
package com.quatetia.nakamanime2.models.main

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ServerFunctionalityData(
    var name:String? = "",
    var serverCodeId:Int,
    var saveTimeFunction_1:String? = "",
    var saveTimeFunction_2:String? = "",
    var saveTimeCode:String? = "",
    var controlsCode_Show:String? = "",
    var controlsCode_Hide:String? = "",
    var disappearFrame:String? = "",
    val compareHost:MutableList<CompareHostOrUrlData>,
    val compareUrl:MutableList<CompareHostOrUrlData>,
    val webCodeId:Int,
    val webCode:MutableList<WebCode>
):Parcelable{
    /** The step its handler gives the page's client; not part of the document. */
    @Transient var function: videoplayer.ServerJob? = null

    /**
     * Reads in write order: name, serverCodeId, the six strings, both compare lists, webCodeId,
     * then webCode. Swapping any two reads shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<CompareHostOrUrlData>().also { list ->
            val size = parcel.readInt()
            // The loop runs once per record from the count just read: a count of 0 leaves the list
            // empty, and a count of 2 reads two records back to back.
            for (i in 0 until size) {
                list.add(parcelableCreator<CompareHostOrUrlData>().createFromParcel(parcel))
            }
        },
        mutableListOf<CompareHostOrUrlData>().also { list ->
            val size = parcel.readInt()
            for (i in 0 until size) {
                list.add(parcelableCreator<CompareHostOrUrlData>().createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        mutableListOf<WebCode>().also { list ->
            val size = parcel.readInt()
            for (i in 0 until size) {
                // WebCode.CREATOR reads exactly one string per element, matching
                // WebCode.writeToParcel.
                list.add(WebCode.CREATOR.createFromParcel(parcel))
            }
        }
    )



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(serverCodeId)
        parcel.writeString(saveTimeFunction_1)
        parcel.writeString(saveTimeFunction_2)
        parcel.writeString(saveTimeCode)
        parcel.writeString(controlsCode_Show)
        parcel.writeString(controlsCode_Hide)
        parcel.writeString(disappearFrame)
        // The size goes before the elements so the constructor knows how many records follow; a
        // compareHost list of 3 writes 3, then three records.
        parcel.writeInt(compareHost.size)
        compareHost.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(compareUrl.size)
        compareUrl.forEach {
            it.writeToParcel(parcel, flags)
        }
        // webCodeId sits between compareUrl and webCode here, just as the constructor reads it.
        parcel.writeInt(webCodeId)
        parcel.writeInt(webCode.size)
        webCode.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ServerFunctionalityData> {
        override fun createFromParcel(parcel: Parcel) = ServerFunctionalityData(parcel)

        override fun newArray(size: Int): Array<ServerFunctionalityData?> {
            return arrayOfNulls(size)
        }
    }
}
