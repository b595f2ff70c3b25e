/*
 * Shows one title's detail screen, built from the navigation arguments. A DetailViewModel made for
 * that title drives the layout through data binding. The fragment only wires pull-to-refresh, the
 * loading indicator and the description sheet to it. Tapping an entry of the inner list opens the
 * movies, series or seasons screen, chosen by the entry's link, with InnerListArgs as its
 * arguments.
 */
package com.quatetia.nakamanime2.ui.anime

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.AnimeListBinding
import app.ui.shared.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.database.AppDatabase
import com.quatetia.nakamanime2.models.AnimeInnerData
import common.ToggleState
import detail.DetailViewModel

/** A title's detail (fragment_anime): picture, description, state, favourite toggle and its inner list. */
class AnimeFragment : Fragment() {
    private val args: AnimeFragmentArgs by navArgs()
    private val sharedViewModel: SharedViewModel by activityViewModels { SavedStateViewModelFactory(activity?.application, requireActivity()) }
    /**
     * The factory builds the view model from the navigation argument, so the title cannot change
     * for as long as that view model lives.
     */
    val viewModel: DetailViewModel by viewModels {
        viewModelFactory {
            initializer {
                val application = requireActivity().application
                DetailViewModel(application, AppDatabase.getDatabase(application).dao(), args.anime)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: AnimeListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_anime, container, false)
        requireActivity().title = args.name
        // The episode screen reads the title's key from here
        sharedViewModel.animeKey.value = args.anime.key2SaveChapter
        // Falls back to a fixed card colour when the title names none.
        binding.list.adapter = AnimeAdapter(args.anime.cardBackground ?: "#FF424242", AnimeAdapter.AnimeClickListener(::openInner))
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        // showLoad stops the refresh spinner when a load ends and shows a message when it fails.
        viewModel.downloadProgress.observe(viewLifecycleOwner) { binding.refreshLayout.showLoad(it) }
        // The arrow opens and closes the description sheet
        val sheet = BottomSheetBehavior.from(binding.container)
        viewModel.arrowVisible.observe(viewLifecycleOwner) {
            // Only CHECKED expands the sheet; any other value, null included, collapses it.
            sheet.state = if (it == ToggleState.CHECKED) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        }
        return binding.root
    }

    /** The catalogue's movies document opens the movies list, a series document the series list, any other the seasons. */
    private fun openInner(item: AnimeInnerData) {
        val action = when {
            // Tested first, so the movies document opens the movies list even if its link also
            // contains "serie".
            item.link == sharedViewModel.moviesCodePath.value -> R.id.action_animeFragment_to_moviesFragment
            // A null link fails this test and falls through to the seasons screen.
            item.link?.contains("serie") == true -> R.id.action_animeFragment_to_serieFragment
            else -> R.id.action_animeFragment_to_seasonFragment
        }
        findNavController().navigate(action, InnerListArgs(item.name, item).toBundle())
    }
}
