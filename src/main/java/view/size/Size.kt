/*
 * Holds a width and a height Dimension with value equality: two sizes are equal when both sides
 * are equal. The hash is 31 times the width hash plus the height hash, so Px(2) by Px(3) hashes to
 * 65.
 */
package view.size

class Size(val width: Dimension, val height: Dimension) {
    companion object {
        /**
         * The original size: both sides Undefined; isOriginal compares against this.
         */
        val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is Size -> false
        width != other.width -> false
        height != other.height -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }
}
