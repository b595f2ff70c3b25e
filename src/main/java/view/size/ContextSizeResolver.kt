/*
 * Resolves to a square Size whose sides both equal the larger display dimension from the context's
 * resources, so a 1080x2400 screen gives 2400x2400.
 */
package view.size

import android.content.Context
import kotlin.math.max

class ContextSizeResolver(private val context: Context) : SizeResolver {

    override suspend fun resolve(): Size {
        context.resources.displayMetrics.run {
            val size = max(widthPixels, heightPixels)
            // Px rejects values below 1, so this throws if the display reports zero for both
            // sides.
            val dimension = Dimension.Px(size)
            return Size(dimension, dimension)
        }
    }

    override fun equals(other: Any?) = this === other || (other is ContextSizeResolver && context == other.context)

    override fun hashCode() = context.hashCode()
}
