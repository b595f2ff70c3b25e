package view.size

class Size(val width: Dimension, val height: Dimension) {
    companion object {
        /**
         * ZERO means both sides are Undefined, not zero pixels, because Px rejects 0; isZero
         * compares against this.
         */
        val ZERO = Size(Dimension.Undefined, Dimension.Undefined)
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
