/*
 * Shows an inner item's series. FeedViewModel reads the list at the inner data's link,
 * SeriesAdapter draws it through data binding, and a card tap navigates to the episode screen. The
 * spinner follows downloadProgress, and the activity title is the name passed in the navigation
 * arguments.
 */
package com.quatetia.nakamanime2.ui.serie

import com.applovin.exoplayer2.m.p_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.binding.FeedListBinding
import app.ui.shared.SharedViewModel
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.ui.anime.InnerListArgs
import com.quatetia.nakamanime2.ui.anime.openEpisode
import com.quatetia.nakamanime2.ui.anime.showLoad
import series.FeedViewModel

/** An inner item's series (fragment_serie); a card opens the series' episode. */
class SerieFragment : Fragment() {
    private val args: InnerListArgs by navArgs()
    /**
     * Scoped to the activity, so animeKey is the one shared by every screen of the activity.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels { SavedStateViewModelFactory(activity?.application, requireActivity()) }
    val viewModel: FeedViewModel by viewModels {
        viewModelFactory { initializer { FeedViewModel(requireActivity().application, args.animeInnerData.link) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FeedListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_serie, container, false)
        requireActivity().title = args.name
        // Each card opens its series path, saved under the shared animeKey (possibly null) and
        // titled with the series' own name rather than args.name.
        binding.recyclerView.adapter = SeriesAdapter(SeriesAdapter.SeriesClickListener { series ->
            openEpisode(R.id.action_serieFragment_to_episodeFragment, series.path, sharedViewModel.animeKey.value, series.name)
        })
        binding.setViewModel(viewModel)
        // Ties the layout's LiveData bindings to the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.swipeRefresh.setOnRefreshListener(p_2(this))
        // Shows or hides the refresh spinner for each progress value.
        viewModel.downloadProgress.observe(viewLifecycleOwner) { binding.swipeRefresh.showLoad(it) }
        return binding.root
    }
}
