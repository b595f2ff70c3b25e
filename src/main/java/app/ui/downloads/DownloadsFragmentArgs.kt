/*
 * Carries the downloads destination's arguments through a Bundle. Only path is required; name may
 * be null and id defaults to 0.
 */
package app.ui.downloads

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the downloads destination: the server's page, its name, and the item's id. */
data class DownloadsFragmentArgs(
    val path: String,
    val name: String? = null,
    val id: Int = 0
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("path", path)
        putString("name", name)
        putInt("id", id)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DownloadsFragmentArgs {
            bundle.classLoader = DownloadsFragmentArgs::class.java.classLoader
            // A bundle without path fails here with IllegalArgumentException, so no args object is
            // ever built with a null path.
            val path = requireNotNull(bundle.getString("path")) { "Argument \"path\" is missing" }
            // A missing id reads as 0 and a missing name as null, which matches the constructor
            // defaults.
            return DownloadsFragmentArgs(path, bundle.getString("name"), bundle.getInt("id", 0))
        }
    }
}
