/*
 * Turns a value of type T into a string key, or null.
 */
package app.image.keys

import app.imageloader.request.Options

interface Keyer<T : Any> {

    fun key(data: T, options: Options): String?
}
