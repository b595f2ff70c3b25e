/*
 * Keys a Uri by its string form, and adds night-mode bits to android.resource URIs so light and
 * dark variants key apart.
 */
package app.image.keys

import android.content.res.Configuration
import android.net.Uri
import app.imageloader.request.Options

private const val SCHEME_ANDROID_RESOURCE = "android.resource"

internal class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        return if (data.scheme == SCHEME_ANDROID_RESOURCE) {
            val uriString = data.toString()
            // Masking keeps only the night bits of uiMode, so other uiMode changes leave the key
            // unchanged.
            val nightMode = options.context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
            "$uriString-$nightMode"
        } else {
            data.toString()
        }
    }
}
