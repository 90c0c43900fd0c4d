package com.amazon.ads.video.player

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View

/*
A view that maintains a constrained width/height ratio.
 */
class SizeConstrainedSurfaceView : SurfaceView {

    /**
     * Defaults give a 16:9 shape until setDesiredWidthAndHeight is called.
     */
    private var aspectWidth = 1920
    private var aspectHeight = 1080

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs)

    /**
     * requestLayout makes the new ratio take effect on the next measure pass. A zero aspectWidth
     * makes the float ratio infinite rather than throwing.
     */
    fun setDesiredWidthAndHeight(aspectWidth: Int, aspectHeight: Int) {
        this.aspectWidth = aspectWidth
        this.aspectHeight = aspectHeight
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Height over width, e.g. 1080 / 1920 = 0.5625.
        val widthHeightRatio = aspectHeight.toFloat() / aspectWidth

        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)

        // Constrain by height or by width depending on our available space
        val widthMs: Int
        val heightMs: Int

        // With 1000x400 available, 0.4 < 0.5625, so height stays 400 and width becomes 400 /
        // 0.5625 = 711. With 1000x800, width stays 1000 and height becomes 562.
        if (height / width.toFloat() < widthHeightRatio) {
            // Ratio is height:width. If this is true, our height is very short
            // and we need to constrain by height.
            heightMs =
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            widthMs = View.MeasureSpec.makeMeasureSpec(
                (height / widthHeightRatio).toInt(),
                View.MeasureSpec.EXACTLY
            )
        } else {
            widthMs =
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            heightMs = View.MeasureSpec.makeMeasureSpec(
                (width * widthHeightRatio).toInt(),
                View.MeasureSpec.EXACTLY
            )
        }

        // Both specs are EXACTLY, so the parent's original measure modes are replaced by the
        // computed size.
        super.onMeasure(widthMs, heightMs)
    }
}
