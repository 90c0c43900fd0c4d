package tv.twitch.android.broadcast

import android.graphics.Matrix
import android.graphics.RectF
import android.util.Size
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.crashreporter.FabricUtil

/**
 * Picks the camera preview size. The broadcast is encoded at 720p at most, so the preview is
 * the smallest 16:9 size up to 1280x720 that still covers the (landscape) view; when none covers
 * it, the largest such size is used and the shortfall is reported.
 */
object VideoSizeUtils {
    private const val MAX_WIDTH = 1280
    private const val MAX_HEIGHT = 720

    @JvmStatic
    fun choosePreviewSize(choices: Array<Size>, textureViewSize: Size?, fabricUtil: FabricUtil): Size {
        val candidates = choices.filter {
            it.width <= MAX_WIDTH && it.height <= MAX_HEIGHT && it.width * 9 == it.height * 16
        }.sortedBy { it.width.toLong() * it.height }
        if (candidates.isEmpty()) {
            return choices.maxByOrNull { it.width.toLong() * it.height } ?: Size(MAX_WIDTH, MAX_HEIGHT)
        }
        val viewSize = textureViewSize ?: return candidates.last()
        candidates.firstOrNull { it.width >= viewSize.width && it.height >= viewSize.height }?.let { return it }
        val largest = candidates.last()
        fabricUtil.logNo720pPreviewLargerThanViewportException(viewSize, largest)
        return largest
    }

    /**
     * The transform that shows the (landscape) camera preview unstretched in a view of the given
     * size. In landscape the buffer is fitted and scaled to fill the view, then turned a quarter
     * back to match the display; in portrait the view's own mapping is kept.
     */
    @JvmStatic
    fun getMatrixForPreview(viewWidth: Int, viewHeight: Int, previewSize: Size, experienceHelper: Experience.Helper): Matrix {
        val matrix = Matrix()
        if (!experienceHelper.isLandscape) {
            return matrix
        }
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        val bufferRect = RectF(0f, 0f, previewSize.height.toFloat(), previewSize.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
        matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
        val scale = maxOf(viewHeight.toFloat() / previewSize.height, viewWidth.toFloat() / previewSize.width)
        matrix.postScale(scale, scale, centerX, centerY)
        matrix.postRotate(-90f, centerX, centerY)
        return matrix
    }
}
