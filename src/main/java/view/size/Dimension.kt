/*
 * Models one side of a size as either a positive pixel count or Undefined; Px compares and hashes
 * by its pixel value, while Undefined is a single object, so identity equality is enough.
 */
package view.size

sealed class Dimension {
    /**
     * Represents a dimension with the pixel px.
     */
    class Px(val px: Int) : Dimension() {
        /**
         * Zero or negative values throw IllegalArgumentException, so every Px holds at least 1.
         */
        init {
            require(px > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?) = when {
            this === other -> true
            other is Px -> px == other.px
            else -> false
        }

        override fun hashCode(): Int = px

        override fun toString() = px.toString()
    }

    object Undefined : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }
}
