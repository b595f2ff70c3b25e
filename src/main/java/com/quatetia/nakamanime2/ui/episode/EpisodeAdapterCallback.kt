package com.quatetia.nakamanime2.ui.episode

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.shared.SharedViewModel
import com.quatetia.nakamanime2.HostActivity
import com.quatetia.nakamanime2.models.episode.Urls

/**
 * A server row was tapped: it becomes the chosen server and, once the activity lets the navigation
 * go, the episode screen opens its options.
 */
class EpisodeAdapterCallback(private val fragment: Fragment) : (Int, Urls) -> Unit {
    override fun invoke(position: Int, url: Urls) {
        val activity = fragment.requireActivity()
        ViewModelProvider(activity)[SharedViewModel::class.java].url.value = url
        ViewModelProvider(fragment)[EpisodeViewModel::class.java].apply {
            scrollPosition.value = position
            event.value = EpisodeViewModel.DetailEvent.SHOW_URLS
        }
        ViewModelProvider(activity)[HostActivity::class.java].optionsSelected.value = true
    }
}
