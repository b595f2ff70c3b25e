/*
 * Wraps one nullable link string as a Parcelable. writeToParcel stores that single string and
 * Creator reads it back, so a null link is restored as null rather than as the empty default.
 */
package com.quatetia.nakamanime2.models.main

import android.os.Parcel
import android.os.Parcelable

data class LinkerPath(var link: String? = ""): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(link)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator: Parcelable.Creator<LinkerPath> {
		override fun createFromParcel(parcel: Parcel): LinkerPath {
			return LinkerPath(parcel.readString())
		}

		override fun newArray(size: Int): Array<LinkerPath?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LinkerPath> = Creator()
	}

}
