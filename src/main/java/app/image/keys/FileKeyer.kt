/*
 * Builds a file's cache key from its path, and adds its last-modified time when the constructor
 * flag is set.
 */
package app.image.keys

import app.imageloader.request.Options
import java.io.File

internal class FileKeyer(private val includeLastModified: Boolean) : Keyer<File> {

    override fun key(data: File, options: Options): String {
        if (includeLastModified) {
            return "${data.path}:${data.lastModified()}"
        }
        return data.path
    }
}
