/*
 * Parcelable holder for one series entry's number, name, picture, link and path, all nullable
 * strings.
 */
package com.quatetia.nakamanime2.models.serie

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeriesData(
    var number: String? = "",
    var name: String? = "",
    var pic: String? = "",
    var link: String? = "",
    var path: String? = "",
) : Parcelable
