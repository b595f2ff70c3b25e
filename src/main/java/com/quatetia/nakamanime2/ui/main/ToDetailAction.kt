/*
 * Navigation from the main list to animeFragment, putting the AnimeData under "anime" and the
 * title under "name"; the destination must declare arguments with these exact keys.
 */
package com.quatetia.nakamanime2.ui.main

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.main.AnimeData

/** From the main list to the title's detail. */
data class ToDetailAction(val anime: AnimeData, val name: String) : NavDirections {
    override val actionId: Int get() = R.id.action_mainFragment_to_animeFragment
    override val arguments: Bundle get() = bundleOf("anime" to anime, "name" to name)
}
