package tv.twitch.android.shared.ui.elements.span

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * A drawable that stands in an image span for the image at [url] until it has loaded (see
 * GlideHelper.loadImagesFromSpanned), and then draws it at the height of [type].
 */
class UrlDrawable(val url: String, val type: MediaSpan.Type = MediaSpan.Type.Emote) : BitmapDrawable() {

    private var onBoundsChangeListener: ((Rect?) -> Unit)? = null

    var drawable: Drawable? = null
        private set

    var isDestroyed: Boolean = false
        private set

    init {
        val size = (type.sizeDp * Resources.getSystem().displayMetrics.density).toInt()
        setBounds(0, 0, size, size)
    }

    fun setOnBoundsChangeListener(listener: (Rect?) -> Unit) {
        onBoundsChangeListener = listener
    }

    /**
     * Takes the loaded image, scaled to this drawable's height with its own aspect ratio.
     */
    fun setDrawable(loaded: Drawable?) {
        if (isDestroyed) {
            return
        }
        drawable = loaded
        if (loaded != null) {
            val height = bounds.height()
            val intrinsicWidth = loaded.intrinsicWidth
            val intrinsicHeight = loaded.intrinsicHeight
            val width = if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                height * intrinsicWidth / intrinsicHeight
            } else {
                height
            }
            loaded.setBounds(0, 0, width, height)
            setBounds(0, 0, width, height)
            onBoundsChangeListener?.invoke(bounds)
            (loaded as? Animatable)?.start()
        }
        invalidateSelf()
    }

    fun isReady(): Boolean = drawable != null && !isDestroyed

    /**
     * Stops and drops the loaded image; the drawable draws nothing afterwards.
     */
    fun destroy() {
        (drawable as? Animatable)?.stop()
        drawable?.callback = null
        drawable = null
        isDestroyed = true
    }

    override fun draw(canvas: Canvas) {
        drawable?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        drawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
