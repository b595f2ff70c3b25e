// Stand-in for Coil 2's ImageResult over the copied ImageRequest (stubs/.../ImageRequest.kt): the served
// coil.request.ImageResult refers to the served request type.
package app.imageloader.request

import android.graphics.drawable.Drawable

abstract class ImageResult {
    abstract val drawable: Drawable?
    abstract val request: ImageRequest
}
