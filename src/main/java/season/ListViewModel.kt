/*
 * Fetches through DataServer.load at the path given to DocumentListViewModel and exposes the
 * inherited items under the screen's own name, seasonList.
 */
package season

import android.app.Application
import com.quatetia.nakamanime2.models.season.SeasonData
import com.quatetia.nakamanime2.ui.anime.DataServer
import com.quatetia.nakamanime2.ui.anime.DocumentListViewModel

/** The seasons screen (fragment_season): the SeasonData list at [path]. */
class ListViewModel(application: Application, path: String?) :
    DocumentListViewModel<SeasonData>(application, path, { context, p -> DataServer.load(context, p) }) {
    val seasonList get() = items
}
