/*
 * The Bundle is rebuilt on every read of arguments, with a null link sent as "" and timeToBeSet
 * always 0, under the keys PlayerFragmentArgs.fromBundle reads.
 */
package player

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.episode.Urls

/**
 * Opens the player again on another server link (or on the next episode's): playerFragment's
 * arguments from the chosen link.
 */
data class PlayerDirections(val url: Urls, val name: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_playerFragment_self

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("path", url.url ?: "")
            putString("name", name)
            putLong("timeToBeSet", 0L)
        }
}
