/*
 * Builds the path of the image cache file inside a given cache directory. The fixed name is first
 * tested for a root prefix: a leading separator, a doubled leading separator followed by two path
 * parts, or a colon before the first separator or at the end. A name with such a prefix is
 * returned as it is, and any other name is placed under the directory.
 */
package app.files

import app.io.FileHelpers

import java.io.File

open class CacheFiles : FileHelpers() {

    companion object {
        @JvmStatic
        fun resolveCacheFile(
            cacheDirectory: File
        ): File {
            val path = "image_cache"
            val file = File(path)

            // Length of the root part of the path; zero means the path is relative
            var prefixLength = 0

            if (File.separatorChar.let { separator ->
                    path.indexOf(separator) == 0
                }) {
                prefixLength = 1

                // After a doubled leading separator, the prefix runs through the separator that
                // closes the second part, so "//a/b/c" gives 6 and "//a/b" gives its full length
                // of 5. With no separator after index 2, the prefix stays 1.
                path.length.takeIf { it > 1 }?.let { length ->
                    if (path[1] == File.separatorChar) {
                        path.indexOf(File.separatorChar, 2)
                            .takeIf { it >= 0 }
                            ?.let { nextToSlash ->
                                prefixLength = path.indexOf(
                                    File.separatorChar,
                                    nextToSlash + 1
                                ).takeIf { it >= 0 }
                                    ?.let { it + 1 } ?: length
                            }
                    }
                }
            } else {
                val firstSeparatorIndex = path.indexOf(File.separatorChar)

                prefixLength = when {
                    firstSeparatorIndex > 0 && path[firstSeparatorIndex - 1] == ':' ->
                        firstSeparatorIndex + 1

                    firstSeparatorIndex == -1 && path.endsWith(':') ->
                        path.length

                    else -> 0
                }
            }

            // A relative name is appended to the directory text, with a separator added only when
            // that text lacks a trailing one, so "/data/cache" yields "/data/cache/image_cache".
            return if (prefixLength <= 0) {
                val prefix = cacheDirectory.toString().let { text ->
                    when {
                        text.isEmpty() || text.endsWith(File.separatorChar) -> text
                        else -> buildString {
                            append(text)
                            append(File.separatorChar)
                        }
                    }
                }

                File("$prefix$file")
            } else {
                file
            }
        }
    }
}
