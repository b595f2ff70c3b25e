/*
 * Parcelable holder for one season's current flag, name and number, all nullable strings.
 */
package com.quatetia.nakamanime2.models.season

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeasonData(
    var current: String? = "",
    var name: String? = "",
    var number: String? = ""
) : Parcelable
