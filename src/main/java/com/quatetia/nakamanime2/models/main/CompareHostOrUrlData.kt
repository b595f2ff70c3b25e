/*
 * Wraps one nullable word in a parcelable object, defaulting to an empty string.
 */
package com.quatetia.nakamanime2.models.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompareHostOrUrlData(
    var word: String? = ""
): Parcelable
