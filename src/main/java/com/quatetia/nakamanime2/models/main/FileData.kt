/*
 * Writes a list of AnimeData and then four nullable strings into a Parcel, and its Creator reads
 * them back in that same order.
 */
package com.quatetia.nakamanime2.models.main

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class FileData(
		val animes: List<AnimeData>,
		var urlsToBeSelected: String? = "",
		var urlsCode: String? = "",
		var downloadsCode: String? = "",
		var moviesPath: String? = ""
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The count goes first so createFromParcel can size its MutableList before reading. Three
		// animes are written as 3 followed by three AnimeData bodies.
		parcel.writeInt(animes.size)
		animes.forEach {
			it.writeToParcel(parcel, flags)
		}
		// A null string comes back as null, because the empty default applies only when the object
		// is built directly.
		parcel.writeString(urlsToBeSelected)
		parcel.writeString(urlsCode)
		parcel.writeString(downloadsCode)
		parcel.writeString(moviesPath)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator: Parcelable.Creator<FileData> {
		override fun createFromParcel(parcel: Parcel): FileData {
			return FileData(
					MutableList(parcel.readInt()) {
						parcelableCreator<AnimeData>().createFromParcel(parcel)
					},
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
			)
		}

		override fun newArray(size: Int): Array<FileData?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FileData> = Creator()
	}
}
