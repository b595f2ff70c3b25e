/*
 * Holds parcelable version settings: a number, path, and update, testing, availability and
 * maintenance flags, the last two with messages.
 */
package com.quatetia.nakamanime2.models.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataVersion(
    var number: String? = "",
    var updateData: Boolean = false,
    var isBeingTested: Boolean = true, // Aqui devo poner true
    var availability: Boolean = false,
    var not_available_message: String? = "",
    var maintenance: Boolean = false,
    var maintenance_message: String? = "",
    var path: String? = ""
): Parcelable
