/*
 * Wraps one nullable main string as a Parcelable. writeToParcel stores that single string and
 * Creator reads it back, so a null value is restored as null rather than as the empty default.
 */
package com.quatetia.nakamanime2.models.main

import android.os.Parcel
import android.os.Parcelable

data class MainPath(var main: String? = ""): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(main)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator: Parcelable.Creator<MainPath> {
		override fun createFromParcel(parcel: Parcel): MainPath {
			return MainPath(parcel.readString())
		}

		override fun newArray(size: Int): Array<MainPath?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MainPath> = Creator()
	}

}
