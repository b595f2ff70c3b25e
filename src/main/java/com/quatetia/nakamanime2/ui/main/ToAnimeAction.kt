/*
 * Navigation from the main list to seasonFragment, carrying the values under the keys "name" and
 * "animeInnerData", the same names SeasonFragment reads through InnerListArgs.
 */
package com.quatetia.nakamanime2.ui.main

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.AnimeInnerData

/** Testing mode: from the main list straight to the title's inner list. */
data class ToAnimeAction(val name: String?, val animeInnerData: AnimeInnerData) : NavDirections {
    override val actionId: Int get() = R.id.action_mainFragment_to_seasonFragment
    override val arguments: Bundle get() = bundleOf("name" to name, "animeInnerData" to animeInnerData)
}
