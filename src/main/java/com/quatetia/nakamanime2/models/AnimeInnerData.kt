/*
 * Parcelable anime entry with name, picture and link, each nullable and defaulting to empty.
 */
package com.quatetia.nakamanime2.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnimeInnerData(
    var name: String? = "",
    var pic: String? = "",
    var link: String? = ""
) : Parcelable
