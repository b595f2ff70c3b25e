/*
 * Shows the movies list. The fragment builds a MoviesViewModel for a path and fills a
 * MoviesAdapter from it through data binding. Swipe-to-refresh and the view model's progress drive
 * the refresh spinner. Tapping a card navigates to the episode screen with the movie's link, save
 * key and name.
 */
package com.quatetia.nakamanime2.ui.movies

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
import app.binding.MoviesListBinding
import app.ui.shared.SharedViewModel
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.ui.anime.InnerListArgs
import com.quatetia.nakamanime2.ui.anime.openEpisode
import com.quatetia.nakamanime2.ui.anime.showLoad

/** The catalogue's movies (fragment_movies, at the shared movies path); a card opens the movie's episode. */
class MoviesFragment : Fragment() {
    private val args: InnerListArgs by navArgs()
    /**
     * Shared with the activity, so every fragment that uses it sees the same moviesCodePath.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels { SavedStateViewModelFactory(activity?.application, requireActivity()) }
    val viewModel: MoviesViewModel by viewModels {
        viewModelFactory {
            // Runs on first access of viewModel; the shared movies path wins, and the inner item's
            // link is used only while that path is null.
            initializer { MoviesViewModel(requireActivity().application, sharedViewModel.moviesCodePath.value ?: args.animeInnerData.link) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: MoviesListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_movies, container, false)
        requireActivity().title = args.name
        binding.recyclerView.adapter = MoviesAdapter(MoviesAdapter.MoviesClickHandler { movie ->
            openEpisode(R.id.action_moviesFragment_to_episodeFragment, movie.link, movie.key2SaveChapter, movie.name)
        })
        binding.setViewModel(viewModel)
        // Lets the layout's LiveData expressions follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
        viewModel.downloadProgress.observe(viewLifecycleOwner) { binding.swipeRefresh.showLoad(it) }
        return binding.root
    }
}
