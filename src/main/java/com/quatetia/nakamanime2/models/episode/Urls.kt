/*
 * Parcelable server entry with a name and url, plus castable and downloadable flags that default
 * to false.
 */
package com.quatetia.nakamanime2.models.episode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Urls(

    var name: String? = "",

    var url: String? = "",

    var castable: Boolean = false,

    var downloadable: Boolean = false) : Parcelable
