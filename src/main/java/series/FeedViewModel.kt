/*
 * Passes DataServer.load as the fetch for the given path to DocumentListViewModel and exposes the
 * inherited items as seriesList.
 */
package series

import android.app.Application
import com.quatetia.nakamanime2.models.serie.SeriesData
import com.quatetia.nakamanime2.ui.anime.DataServer
import com.quatetia.nakamanime2.ui.anime.DocumentListViewModel

/** The series screen (fragment_serie): the SeriesData list at [path]; refresh() reloads it. */
class FeedViewModel(application: Application, path: String?) :
    DocumentListViewModel<SeriesData>(application, path, { context, p -> DataServer.load(context, p) }) {
    val seriesList get() = items
}
