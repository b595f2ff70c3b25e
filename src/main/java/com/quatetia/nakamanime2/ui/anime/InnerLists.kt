/*
 * Helpers shared by the inner list screens: the Bundle form of their arguments, an extension that
 * makes a refresh layout reflect a load's progress, and a fragment extension that navigates to an
 * episode.
 */
package com.quatetia.nakamanime2.ui.anime

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quatetia.nakamanime2.models.AnimeInnerData
import common.DownloadProgress
import ui.ViewVisibility

/** The arguments of the seasons, series and movies screens (ToAnimeAction, the detail's inner list). */
data class InnerListArgs(val name: String?, val animeInnerData: AnimeInnerData) : NavArgs {
    fun toBundle() = bundleOf("name" to name, "animeInnerData" to animeInnerData)

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = InnerListArgs(bundle.getString("name"), bundle.getParcelable("animeInnerData")!!)
    }
}

/** Ends the pull-to-refresh when a load ends, and tells of a failed one. */
fun SwipeRefreshLayout.showLoad(progress: DownloadProgress?) {
    // A null progress leaves the spinner as it is; only a progress that is no longer loading stops
    // it.
    if (progress?.isLoading == false) isRefreshing = false
    // On failure a message also asks the user to swipe to reload.
    if (progress == DownloadProgress.FAILED) ViewVisibility.showMessage(this, "Error en la carga, desliza para recargar...")
}

/** Opens the episode document at [path] through [actionId] (episodeFragment's arguments). */
fun Fragment.openEpisode(actionId: Int, path: String?, animeKey: String?, seriesName: String?) =
    findNavController().navigate(actionId, bundleOf("path" to (path ?: ""), "animeKey" to (animeKey ?: ""), "seriesName" to (seriesName ?: "")))
