/*
 * Shows the favourite titles. It binds fragment_favourites to a FavouritesViewModel built on the
 * app database's dao and sets the screen title. It gives the list an adapter whose row click opens
 * that title's detail screen, with AnimeFragmentArgs as arguments.
 */
package com.quatetia.nakamanime2.ui.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import app.binding.FavouritesBinding
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.database.AppDatabase
import com.quatetia.nakamanime2.ui.anime.AnimeFragmentArgs

/** The favourite titles (fragment_favourites); a row opens the title's detail. */
class FavouritesFragment : Fragment() {
    val viewModel: FavouritesViewModel by viewModels {
        // The initializer runs on first use of the view model, so the fragment must be attached to
        // an activity by then.
        viewModelFactory { initializer { FavouritesViewModel(AppDatabase.getDatabase(requireActivity().application).dao()) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FavouritesBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_favourites, container, false)
        requireActivity().title = getString(R.string.nav_favourites)
        // The title's own name goes in as the detail screen's name argument, which that screen
        // sets as the activity title.
        binding.favouritesList.adapter = FavouritesAdapter(FavouritesAdapter.FavouriteClickListener { anime ->
            findNavController().navigate(R.id.action_favouritesFragment_to_animeFragment, AnimeFragmentArgs(anime, anime.name).toBundle())
        })
        binding.setFavouritesViewModel(viewModel)
        // With the view's lifecycle, the bound LiveData stops updating once the view is destroyed,
        // even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
