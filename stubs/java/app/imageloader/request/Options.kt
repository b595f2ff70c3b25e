// Stand-in for Coil 2's Options in the R8-reduced form the copied app.imageloader code builds (scale and
// cache policies as ints, the copied view.size.Size): the served coil.request.Options has other member types.
package app.imageloader.request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import coil.request.Parameters
import okhttp3.Headers
import view.size.Size

class Options(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val size: Size,
    val scale: Int,
    val allowInexactSize: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val diskCacheKey: String?,
    val headers: Headers,
    val tags: Tags,
    val parameters: Parameters,
    val memoryCachePolicy: Int,
    val diskCachePolicy: Int,
    val networkCachePolicy: Int,
)
