/*
 * The anonymous NavDirections fills its Bundle once, when created; the keys "url" and "name" must
 * match what OptionsBottomSheet reads from its arguments.
 */
package episodes

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.episode.Urls

object EpisodeFragmentDirections {

    /** Opens the options of the chosen server [url] (watch it, or download it where it allows). */
    fun actionEpisodeFragmentToOptionsBottomSheet(url: Urls, name: String): NavDirections = object : NavDirections {
        override val actionId = R.id.action_episodeFragment_to_optionsBottomSheet
        override val arguments = Bundle().apply {
            putParcelable("url", url)
            putString("name", name)
        }
    }
}
