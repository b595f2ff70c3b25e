/*
 * join("list/", "/item") gives "list/item", one slash between parts; an empty part returns the
 * other as it is.
 */
package util

/** Joins data-server paths: a list path and an element path into one path. */
object PathUtils {
    @JvmStatic
    fun join(base: String, path: String): String = when {
        base.isEmpty() -> path
        path.isEmpty() -> base
        else -> base.trimEnd('/') + "/" + path.trimStart('/')
    }
}
