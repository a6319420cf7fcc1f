/*
 * Builds a blurred, tinted, downscaled copy of a bitmap as a Glide transformation. transform sizes
 * a pooled target bitmap by the sampling factor and hands it to blurBitmap. blurBitmap draws the
 * scaled source into it, lays a translucent white wash over it, then calls blur. blur runs a
 * RenderScript blur that writes back into the same target bitmap.
 */
package ar.com.valrorel.androidtv.stripes

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

/**
 * Alpha (0–255) of the white overlay that blurBitmap paints over the image.
 */
private const val DEFAULT_BLUR = 22
/**
 * Factors that multiply the source width and height; the adult variant keeps more of the original
 * resolution.
 */
private const val DEFAULT_DOWN_SAMPLING = 0.5f
private const val ADULTS_DOWN_SAMPLING = 0.8f

class BlurTransformation(private val context: Context, private val isAdults: Boolean = false) :
    BitmapTransformation() {

    override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
    ): Bitmap? {
        // The same factor is picked again in blurBitmap, so the pooled size and the canvas scale
        // stay matched.
        val sampling = if (isAdults) ADULTS_DOWN_SAMPLING else DEFAULT_DOWN_SAMPLING

        val scaledWidth = toTransform.width * sampling
        val scaledHeight = toTransform.height * sampling

        // For example, a 1280x720 source at 0.5 gives a 640x360 target; toInt truncates any
        // fraction.
        val bitmap = pool[scaledWidth.toInt(), scaledHeight.toInt(), Bitmap.Config.ARGB_8888]
        // BitmapResource.obtain binds the result to the pool, and transform hands back its bitmap.
        val bitmapResource = BitmapResource.obtain(
                blurBitmap(
                        context,
                        toTransform,
                        bitmap,
                        Color.argb(DEFAULT_BLUR, 255, 255, 255)
                ), pool
        )

        return bitmapResource?.get()
    }

    /**
     * The key is the same fixed text for every instance, whatever the sampling choice.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(("blur transformation").toByteArray())
    }

    /**
     * Locks on this instance, so concurrent calls on one transformation run one at a time.
     */
    @Synchronized
    fun blurBitmap(
            context: Context,
            source: Bitmap?,
            bitmap: Bitmap,
            colorOverlay: Int
    ): Bitmap {
        // With no source, the empty pooled bitmap comes back untouched.
        if (source == null) {
            return bitmap
        }

        val sampling = if (isAdults) ADULTS_DOWN_SAMPLING else DEFAULT_DOWN_SAMPLING

        val canvas = Canvas(bitmap)
        // Scaling the canvas by the same factor used to size the bitmap makes the full source fit
        // the smaller target exactly.
        canvas.scale(sampling, sampling)
        val paint = Paint()
        // Bitmap filtering smooths the downscale instead of dropping pixels.
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(source, 0F, 0F, paint)
        canvas.drawColor(colorOverlay)

        var result = bitmap
        // If RenderScript fails, the error is printed and the downscaled, tinted but unblurred
        // bitmap is returned.
        try {
            result = blur(context, bitmap)
        } catch (e: RSRuntimeException) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Blurs in place: the output allocation is copied back into the input bitmap, which is also
     * the return value.
     */
    private fun blur(context: Context, bitmap: Bitmap): Bitmap {
        var rsContext: RenderScript? = null
        var inAllocation: Allocation? = null
        var outAllocation: Allocation? = null
        var theIntrinsic: ScriptIntrinsicBlur? = null
        try {
            rsContext = RenderScript.create(context)
            rsContext.messageHandler = RenderScript.RSMessageHandler()
            inAllocation = Allocation.createFromBitmap(
                    rsContext,
                    bitmap,
                    Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT
            )
            outAllocation = Allocation.createTyped(rsContext, inAllocation.type)
            theIntrinsic = ScriptIntrinsicBlur.create(rsContext, Element.U8_4(rsContext))

            theIntrinsic.setInput(inAllocation)
            // 25 is the largest radius ScriptIntrinsicBlur accepts.
            theIntrinsic.setRadius(25f)

            theIntrinsic.forEach(outAllocation)

            outAllocation.copyTo(bitmap)
        } finally {
            rsContext?.destroy()
            inAllocation?.destroy()
            outAllocation?.destroy()
            theIntrinsic?.destroy()
        }
        return bitmap
    }
}
