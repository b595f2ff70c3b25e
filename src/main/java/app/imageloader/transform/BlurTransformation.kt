/*
 * Blurs a bitmap by drawing it into a new bitmap scaled by 1/sampling and then running the
 * RenderScript intrinsic blur over that bitmap. Radius and sampling are fixed at 10 and 1, and the
 * cache key is built from both. All RenderScript objects are destroyed in a finally block whether
 * the blur succeeds or throws.
 */
package app.imageloader.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.core.graphics.createBitmap
import coil.size.Size
import coil.transform.Transformation

class BlurTransformation @JvmOverloads constructor(
    context: Context
) : Transformation {

    private val context = context

    private val radius = 10.0f
    private val sampling = 1.0f

    init {
        // ScriptIntrinsicBlur accepts radii only up to 25, so larger values are rejected when the
        // object is constructed.
        require(radius in 0.0..25.0) { "radius must be in [0, 25]." }
    }

    override val cacheKey = "${BlurTransformation::class.java.name}-$radius-$sampling"

    @Suppress("DEPRECATION")
    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // Only copy {width / sampling, height / sampling} pixels.
        val width = (input.width / sampling)
        val height = (input.height / sampling)

        // Create the output bitmap.
        val config = input.config ?: Bitmap.Config.ARGB_8888
        // With sampling 1 the sizes are unchanged, so a 200x100 input gives a 200x100 output; a
        // missing input config falls back to ARGB_8888.
        val output = createBitmap(width.toInt(), height.toInt(), config)

        // Draw the input bitmap into output, scaled.
        val canvas = Canvas(output)
        val scale = 1 / sampling
        canvas.scale(scale, scale)
        canvas.drawBitmap(input, 0f, 0f, paint)

        // Blur the bitmap.
        var rs: RenderScript? = null
        var inputAllocation: Allocation? = null
        var outputAllocation: Allocation? = null
        var script: ScriptIntrinsicBlur? = null
        try {
            rs = RenderScript.create(context)
            // The allocation is read from output, and the result is copied back into output, so
            // the same bitmap is both blur source and returned result.
            inputAllocation = Allocation.createFromBitmap(rs, output, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            outputAllocation = Allocation.createTyped(rs, inputAllocation.type)
            // The U8_4 element matches four 8-bit channels per pixel.
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setRadius(radius)
            script.setInput(inputAllocation)
            script.forEach(outputAllocation)
            outputAllocation.copyTo(output)
            return output
        } finally {
            rs?.destroy()
            inputAllocation?.destroy()
            outputAllocation?.destroy()
            script?.destroy()
        }
    }
}
