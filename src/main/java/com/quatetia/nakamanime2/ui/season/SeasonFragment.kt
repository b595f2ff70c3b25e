/*
 * Shows an inner item's seasons. ListViewModel is built from the inner data's link, and
 * SeasonAdapter receives the inner data's picture. Both the season tap and the episode tap go to
 * open. Refresh is driven by the swipe and by the view model's downloadProgress, and the title
 * comes from the navigation arguments.
 */
package com.quatetia.nakamanime2.ui.season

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
import app.binding.ListBinding
import app.ui.shared.SharedViewModel
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.season.SeasonData
import com.quatetia.nakamanime2.ui.anime.InnerListArgs
import com.quatetia.nakamanime2.ui.anime.openEpisode
import com.quatetia.nakamanime2.ui.anime.showLoad
import season.ListViewModel

/** An inner item's seasons (fragment_season); a row opens its current episode. */
class SeasonFragment : Fragment() {
    private val args: InnerListArgs by navArgs()
    private val sharedViewModel: SharedViewModel by activityViewModels { SavedStateViewModelFactory(activity?.application, requireActivity()) }
    val viewModel: ListViewModel by viewModels {
        // Built lazily on first access, using the link from the navigation arguments.
        viewModelFactory { initializer { ListViewModel(requireActivity().application, args.animeInnerData.link) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_season, container, false)
        requireActivity().title = args.name
        // Both listeners point to the same open, so a tap on the season or on its episode leads to
        // the same screen.
        binding.recyclerView.adapter = SeasonAdapter(args.animeInnerData.pic,
            SeasonAdapter.SeasonClickListener(::open), SeasonAdapter.EpisodeClickListener(::open))
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
        viewModel.downloadProgress.observe(viewLifecycleOwner) { binding.swipeRefresh.showLoad(it) }
        return binding.root
    }

    /**
     * Opens the season's current episode. The save key is the shared animeKey, which may still be
     * null, and the screen title is the inner item's name.
     */
    private fun open(season: SeasonData) =
        openEpisode(R.id.action_seasonFragment_to_episodeFragment, season.current, sharedViewModel.animeKey.value, args.name)
}
