/*
 * Parcelable episode record whose nullable strings default to empty, while servers has no default
 * and must be given at every construction.
 */
package com.quatetia.nakamanime2.models.episode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EpisodeData(
    var current: String? = "",

    var description: String? = "",

    var name: String? = "",

    var next: String? = "",

    var number: String? = "",

    var previous: String? = "",

    var servers: MutableList<Urls>) : Parcelable
