/*
 * Wraps a platform horizontal progress bar as the only child of a single-view frame and forwards
 * each property to it. Size swaps the progress drawable, isRounded toggles clipping to the
 * background outline, and color, max and progress are set on the inner bar. Initialization adds
 * the bar, pushes the default size and color, then applies any XML attributes; measuring and
 * layout are handed to the base helpers with that one child.
 */
package tv.twitch.android.core.ui.kit.primitives

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import tv.twitch.android.core.ui.kit.R
import tv.twitch.android.core.ui.kit.util.TwitchSingleViewFrameLayout
import android.widget.ProgressBar as AndroidProgressBar
import tv.twitch.android.core.resources.R as ResourcesR

/**
 * A horizontal progress bar with configurable size, rounded clipping, color, maximum and progress.
 */
class ProgressBar(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : TwitchSingleViewFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, attrs, defStyleAttr, 0)

    /** The internal progress bar instance. */
    private val progressBar: AndroidProgressBar =
        AndroidProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            // isRounded clips the bar to the outline of this background.
            background = ContextCompat.getDrawable(context, R.drawable.progress_bar_background)

            // setMinHeight exists only from API 29; on older versions the minimum height from the
            // horizontal style stays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                minHeight = 0
            }
        }

    /** Whether the progress bar is clipped to its background outline. */
    var isRounded: Boolean = false
        set(value) {
            field = value
            progressBar.clipToOutline = value
        }

    var size: ProgressBarSize = ProgressBarSize.DEFAULT
        set(value) {
            field = value
            // Each size has its own progress drawable, replaced whole on every assignment.
            val backgroundDrawableRes = when (value) {
                ProgressBarSize.SMALL -> R.drawable.progress_bar_progress_small
                ProgressBarSize.DEFAULT -> R.drawable.progress_bar_progress_default
                ProgressBarSize.LARGE -> R.drawable.progress_bar_progress_large
            }
            progressBar.progressDrawable = ContextCompat.getDrawable(context, backgroundDrawableRes)
        }

    var progressColor: Int = ContextCompat.getColor(context, DEFAULT_PROGRESS_COLOR)
        set(value) {
            field = value
            // A single-color list, so the fill looks the same in every view state.
            progressBar.progressTintList = ColorStateList.valueOf(progressColor)
        }

    /**
     * The inner bar clamps progress to its max, so raise max before setting a progress above the
     * old max.
     */
    var max: Int = 100
        set(value) {
            field = value
            progressBar.max = value
        }

    var progress: Int = 0
        set(value) {
            field = value
            progressBar.progress = value
        }

    init {
        // Prepare to layout progress bar.
        val progressBarLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Clears the frame's own minimum height, so it adds no floor above the child's height.
        minimumHeight = 0
        addView(progressBar, progressBarLayoutParams)

        // Apply the default drawable and color, which the initializers above do not push to the bar.
        size = size
        progressColor = progressColor

        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.ProgressBar).apply {
                getInt(R.styleable.ProgressBar_progressBarSize, -1).apply {
                    // The integer is a ProgressBarSize ordinal, e.g. 2 → LARGE; an absent
                    // attribute gives -1 and DEFAULT.
                    size = if (this >= 0) ProgressBarSize.values()[this] else ProgressBarSize.DEFAULT
                }

                isRounded = getBoolean(R.styleable.ProgressBar_progressBarRounded, false)

                progressColor = getColor(R.styleable.ProgressBar_progressBarColor, ContextCompat.getColor(context, DEFAULT_PROGRESS_COLOR))

                // Max is applied before progress: with max 200 and progress 150 in XML, the
                // reverse order would clamp progress to the old max of 100.
                max = getInt(R.styleable.ProgressBar_progressBarMax, 100)

                progress = getInt(R.styleable.ProgressBar_progressBarProgress, 0)

                recycle()
            }
        }
    }

    companion object {
        /** The default progress color used if none was explicitly set. */
        private val DEFAULT_PROGRESS_COLOR = ResourcesR.color.twitch_purple_8
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        onLayoutSingleView(progressBar)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        onMeasureSingleView(progressBar, widthMeasureSpec, heightMeasureSpec)
    }
}
