/*
 * Holds a successful image load: the drawable, its request, data source, cache keys and two flags,
 * with value equality over all seven properties.
 */
package app.imageloader.request

import android.graphics.drawable.Drawable
import coil.decode.DataSource
import coil.memory.MemoryCache

class SuccessResult(
        override val drawable: Drawable,
        override val request: ImageRequest,
        val dataSource: DataSource,
        val memoryCacheKey: MemoryCache.Key?,
        val diskCacheKey: String?,
        val isSampled: Boolean,
        val isPlaceholderCached: Boolean) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Every constructor property takes part, so two results for the same drawable and request
        // are unequal if only isSampled differs.
        return other is SuccessResult &&
                drawable == other.drawable &&
                request == other.request &&
                dataSource == other.dataSource &&
                memoryCacheKey == other.memoryCacheKey &&
                diskCacheKey == other.diskCacheKey &&
                isSampled == other.isSampled &&
                isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Each property is folded in with the multiply-by-31 pattern, with 0 for a null cache key, so
     * results that are equal share a hash code.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
