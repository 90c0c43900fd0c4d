/*
 * A view holding one ProgressBar whose indeterminate spinner is replaced by the
 * activity_indicator_spinning drawable. The constructors chain down to the four-argument one,
 * which creates and adds the bar. Layout and measuring pass that bar to onLayoutSingleView and
 * onMeasureSingleView.
 */
package tv.twitch.android.core.ui.kit.primitives

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import tv.twitch.android.core.ui.kit.R
import tv.twitch.android.core.ui.kit.util.TwitchSingleViewFrameLayout

/**
 * Activity indicator view similar to Android's ProgressBar with some additional styling
 */
class ActivityIndicator : TwitchSingleViewFrameLayout {
    private val progressBar: ProgressBar

    /**
     * There is no one-argument constructor, so this view is built only with an AttributeSet, which
     * may be null.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : this(context, attributeSet, defStyleAttr, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attributeSet, defStyleAttr, defStyleRes) {
        progressBar = ProgressBar(context)
        addView(progressBar)
        progressBar.indeterminateDrawable = ContextCompat.getDrawable(context, R.drawable.activity_indicator_spinning)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) = onLayoutSingleView(progressBar)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = onMeasureSingleView(progressBar, widthMeasureSpec, heightMeasureSpec)
}
