/*
 * Loads the movies at path through DocumentListViewModel, whose loader reads them from DataServer;
 * animeList and state are just other names for the parent's items and adapterState.
 */
package com.quatetia.nakamanime2.ui.movies

import android.app.Application
import com.quatetia.nakamanime2.models.main.AnimeData
import com.quatetia.nakamanime2.ui.anime.DataServer
import com.quatetia.nakamanime2.ui.anime.DocumentListViewModel

/** The movies screen (fragment_movies): the AnimeData list at [path] (the catalogue's movies path). */
class MoviesViewModel(application: Application, path: String?) :
    DocumentListViewModel<AnimeData>(application, path, { context, p -> DataServer.load(context, p) }) {
    val animeList get() = items
    val state get() = adapterState
}
