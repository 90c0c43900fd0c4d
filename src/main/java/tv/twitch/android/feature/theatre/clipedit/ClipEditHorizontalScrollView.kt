package tv.twitch.android.feature.theatre.clipedit

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * The clip editor's film strip: a horizontal scroll view that reports each scroll to a listener and
 * lets the trim strip read its scroll range and offset to turn pixels into seconds.
 */
class ClipEditHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    interface OnScrolledListener {
        fun onScrolled()
    }

    private var onScrolledListener: OnScrolledListener? = null

    fun setOnScrolledListener(listener: OnScrolledListener?) {
        onScrolledListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrolledListener?.onScrolled()
    }

    public override fun computeHorizontalScrollRange(): Int = super.computeHorizontalScrollRange()

    public override fun computeHorizontalScrollOffset(): Int = super.computeHorizontalScrollOffset()
}
