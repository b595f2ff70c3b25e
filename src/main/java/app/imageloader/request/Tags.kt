/*
 * Wraps a class-to-value map whose equality, hash and string form come from the map; EMPTY holds
 * an empty map.
 */
package app.imageloader.request

class Tags(val tags: Map<Class<*>, Any>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Tags && tags == other.tags
    }

    override fun hashCode(): Int = tags.hashCode()

    override fun toString(): String = "Tags(tags=$tags)"


    companion object {
        @JvmField val EMPTY = Tags(mapOf())
    }
}
