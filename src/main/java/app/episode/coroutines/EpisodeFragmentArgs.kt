/*
 * Carries the episode screen's three string arguments to and from a Bundle under the keys path,
 * animeKey and seriesName. A missing or null key reads back as an empty string, so the screen
 * never gets null for any of them.
 */
package app.episode.coroutines

import android.os.Bundle
import androidx.navigation.NavArgs

/** The episode screen's arguments: the episode document's path, the title's key and the series name. */
data class EpisodeFragmentArgs(val path: String = "", val animeKey: String = "", val seriesName: String = "") : NavArgs {

    fun toBundle() = Bundle().apply {
        putString("path", path)
        putString("animeKey", animeKey)
        putString("seriesName", seriesName)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EpisodeFragmentArgs(
            bundle.getString("path") ?: "", bundle.getString("animeKey") ?: "", bundle.getString("seriesName") ?: "")
    }
}
