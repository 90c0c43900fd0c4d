/*
 * Wraps a Material slider as the only child of a single-view frame, hides its value label and
 * exposes its value and a color type. The color type setter tints the active track and the thumb
 * with one color and the inactive track with another. XML attributes are read once at
 * construction, and measuring and layout are handed to the base helpers with the slider.
 */
package tv.twitch.android.core.ui.kit.primitives

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.slider.LabelFormatter
import tv.twitch.android.core.ui.kit.R
import tv.twitch.android.core.ui.kit.util.TwitchSingleViewFrameLayout
import tv.twitch.android.core.resources.R as ResourcesR

/**
 * Wraps a Material slider whose colors follow a [SliderColorType].
 */
class Slider(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
) : TwitchSingleViewFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    /**
     * The current value of the slider.
     */
    var value: Float
        get() { return slider.value }
        set(value) { slider.value = value }

    var colorType: SliderColorType = SliderColorType.THEMED
        set(value) {
            field = value

            // The thumb and the active track share the first color; e.g. OVERLAY gives both the
            // white resource and uses the second color for the inactive track.
            val (sliderThumb, sliderTrack) = when (value) {
                SliderColorType.THEMED -> Pair(ResourcesR.color.slider_active, ResourcesR.color.slider_inactive)
                SliderColorType.OVERLAY -> Pair(ResourcesR.color.white, ResourcesR.color.opac_w_4)
            }

            slider.trackActiveTintList = ColorStateList.valueOf(ContextCompat.getColor(context, sliderThumb))
            slider.thumbTintList = ColorStateList.valueOf(ContextCompat.getColor(context, sliderThumb))
            slider.trackInactiveTintList = ColorStateList.valueOf(ContextCompat.getColor(context, sliderTrack))
        }

    /**
     * Declared after colorType, but that setter is first run from init, after this field is
     * assigned.
     */
    private val slider: com.google.android.material.slider.Slider =
        com.google.android.material.slider.Slider(context)

    init {
        addView(slider)

        slider.apply {
            // Hide the value label.
            labelBehavior = LabelFormatter.LABEL_GONE
        }

        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.Slider).apply {
                getInt(R.styleable.Slider_sliderColorType, -1).apply {
                    // The integer is a SliderColorType ordinal: 0 → THEMED, 1 → OVERLAY; an absent
                    // attribute gives -1 and THEMED.
                    colorType = if (this >= 0) SliderColorType.values()[this] else SliderColorType.THEMED
                }

                recycle()
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        onLayoutSingleView(slider)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        onMeasureSingleView(slider, widthMeasureSpec, heightMeasureSpec)
    }
}
