/*
 * Packs a name, a numeric code and three lists of CompareHostOrUrlData into an Android Parcel and
 * rebuilds them. writeToParcel and Creator.createFromParcel must stay in step: each list is stored
 * as its size followed by its items, so adding or reordering a field needs matching edits in both.
 */
package com.quatetia.nakamanime2.models.main

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class DownloadFunctionalityData(
		var name: String? = "",
		var codeID: Int = 0,
		var compareHost: List<CompareHostOrUrlData>,
		var compareUrl: List<CompareHostOrUrlData>,
		var mainFunctionality: List<CompareHostOrUrlData>
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeInt(codeID)
		// Items carry no type tag, so the reader depends on this count and on knowing the element
		// class. A list of 2 is written as 2 followed by two item bodies.
		parcel.writeInt(compareHost.size)
		compareHost.forEach {
			it.writeToParcel(parcel, flags)
		}
		parcel.writeInt(compareUrl.size)
		compareUrl.forEach {
			it.writeToParcel(parcel, flags)
		}
		parcel.writeInt(mainFunctionality.size)
		mainFunctionality.forEach {
			it.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<DownloadFunctionalityData> {
		override fun createFromParcel(parcel: Parcel): DownloadFunctionalityData {
			return DownloadFunctionalityData(
					parcel.readString(),
					parcel.readInt(),
					MutableList(parcel.readInt()) {
						parcelableCreator<CompareHostOrUrlData>().createFromParcel(parcel)
					},
					MutableList(parcel.readInt()) {
						parcelableCreator<CompareHostOrUrlData>().createFromParcel(parcel)
					},
					MutableList(parcel.readInt()) {
						parcelableCreator<CompareHostOrUrlData>().createFromParcel(parcel)
					}
			)
		}

		override fun newArray(size: Int): Array<DownloadFunctionalityData?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DownloadFunctionalityData> = Creator()
	}

}
