/*
 * Exposes the stored favourites as AnimeData for the screen. The rows from observeFavourites() are
 * mapped one by one into AnimeData, and downloadProgress follows that list, emitting DONE each
 * time a new list arrives.
 */
package com.quatetia.nakamanime2.ui.favourites

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.history.Favourite
import app.history.HistoryDao
import com.quatetia.nakamanime2.models.main.AnimeData
import common.DownloadProgress

/** The favourites screen: the stored Favourite rows, turned back into the titles they were made from. */
class FavouritesViewModel(dao: HistoryDao) : ViewModel() {
    val favourites: LiveData<List<AnimeData>> = dao.observeFavourites().map { rows -> rows.map { it.asAnimeData() } }
    // Loading until the rows first arrive
    val downloadProgress: LiveData<DownloadProgress> = favourites.map { DownloadProgress.DONE }

    /**
     * Rebuilds AnimeData from the row's fields by position; the fifth constructor argument is
     * always passed as null.
     */
    private fun Favourite.asAnimeData() = AnimeData(
        name, pic, path, key, null, primaryColor, primaryDarkColor, cardBackground, background,
        description, currentState, notifications, isFavourite
    )
}
