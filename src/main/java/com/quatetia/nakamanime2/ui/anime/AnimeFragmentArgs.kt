/*
 * Carries the detail screen's arguments in a Bundle under the keys anime and name. fromBundle
 * throws when the anime entry is missing and uses an empty name when the name entry is missing.
 */
package com.quatetia.nakamanime2.ui.anime

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.quatetia.nakamanime2.models.main.AnimeData

/** The detail's arguments (ToDetailAction): the title and its name. */
data class AnimeFragmentArgs(val anime: AnimeData, val name: String) : NavArgs {
    fun toBundle() = bundleOf("anime" to anime, "name" to name)

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = AnimeFragmentArgs(bundle.getParcelable("anime")!!, bundle.getString("name") ?: "")
    }
}
