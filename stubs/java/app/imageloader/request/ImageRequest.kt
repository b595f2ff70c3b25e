// Stand-in for Coil 2's ImageRequest in the R8-reduced form the copied app.imageloader code reads (scale and
// cache policies as ints, resource ids and drawables as fields): the served coil.request.ImageRequest has other
// member types and keeps these members private.
package app.imageloader.request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.drawable.Drawable
import coil.request.DefaultRequestOptions
import coil.request.Parameters
import coil.target.Target
import coil.transform.Transformation
import okhttp3.Headers

class ImageRequest(
    val context: Context,
    val target: Target?,
    val transformations: List<Transformation> = emptyList(),
    val config: Bitmap.Config = Bitmap.Config.ARGB_8888,
    val colorSpace: ColorSpace? = null,
    val scale: Int = 2,
    val allowHardware: Boolean = true,
    val allowRgb565: Boolean = false,
    val premultipliedAlpha: Boolean = true,
    val diskCacheKey: String? = null,
    val headers: Headers = Headers.Builder().build(),
    val tags: Tags = Tags.EMPTY,
    val parameters: Parameters = Parameters.EMPTY,
    val memoryCachePolicy: Int = 1,
    val diskCachePolicy: Int = 1,
    val networkCachePolicy: Int = 1,
    val defaults: DefaultRequestOptions = DefaultRequestOptions(),
    val fallbackResId: Int? = null,
    val fallbackDrawable: Drawable? = null,
    val errorResId: Int? = null,
    val errorDrawable: Drawable? = null,
)
