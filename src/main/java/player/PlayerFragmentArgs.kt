/*
 * Holds the three arguments and rebuilds them from a Bundle with fromBundle, using the keys
 * PlayerDirections writes.
 */
package player

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the playerFragment destination, as ToPlayerFragmentAction and PlayerDirections
 * put them: the direct media path, the server name and the time to start at.
 */
data class PlayerFragmentArgs(val path: String, val name: String, val timeToBeSet: Long = 0L) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerFragmentArgs {
            bundle.classLoader = PlayerFragmentArgs::class.java.classLoader
            // A missing "path" throws IllegalArgumentException; a missing name becomes "" and a
            // missing time 0.
            val path = requireNotNull(bundle.getString("path")) { "Argument \"path\" is missing" }
            return PlayerFragmentArgs(path, bundle.getString("name") ?: "", bundle.getLong("timeToBeSet", 0L))
        }
    }
}
