// Stand-in for Coil 2's ErrorResult over the copied ImageRequest: the served class refers to the served request.
package app.imageloader.request

import android.graphics.drawable.Drawable

class ErrorResult(
    override val drawable: Drawable?,
    override val request: ImageRequest,
    val throwable: Throwable,
) : ImageResult()
