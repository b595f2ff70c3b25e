/*
 * Handles a tap on a server row. The chosen Urls goes into the activity-scoped SharedViewModel and
 * the row's position into the fragment's EpisodeViewModel. A SHOW_URLS navigation request then
 * follows.
 */
package com.quatetia.nakamanime2.ui.episode

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.EpisodeButtons
import app.ui.shared.SharedViewModel
import com.quatetia.nakamanime2.models.episode.Urls

/** A server row was tapped: it becomes the chosen server, and the episode screen opens its options. */
class EpisodeAdapterCallback(private val fragment: Fragment) : (Int, Urls) -> Unit {
    override fun invoke(position: Int, url: Urls) {
        ViewModelProvider(fragment.requireActivity())[SharedViewModel::class.java].url.value = url
        // No factory is passed here, so the fragment must already have created its
        // EpisodeViewModel.
        ViewModelProvider(fragment)[EpisodeViewModel::class.java].scrollPosition.value = position
        EpisodeButtons.requestNavigation(fragment, EpisodeViewModel.DetailEvent.SHOW_URLS)
    }
}
