/*
 * Carries the video screen's arguments through a navigation Bundle, and builds the action that
 * reopens the same screen on another server.
 */
package videoplayer

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import app.video.navigation.ToVideoFragmentAction
import com.quatetia.nakamanime2.models.episode.Urls

/** The video screen's arguments: the chosen server and its name. */
data class VideoFragmentArgs(val urlData: Urls, val name: String) : NavArgs {
    companion object {
        /**
         * Missing keys do not fail: an absent urlData becomes an empty Urls() and an absent name
         * becomes an empty string.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = VideoFragmentArgs(
            BundleCompat.getParcelable(bundle, "urlData", Urls::class.java) ?: Urls(),
            bundle.getString("name") ?: ""
        )
    }
}

object VideoFragmentDirections {
    /** The video screen again, on another server. */
    fun actionVideoFragmentSelf(urlData: Urls, name: String) = ToVideoFragmentAction(urlData, name)
}
