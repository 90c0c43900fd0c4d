/*
 * Wraps a SwitchCompat as the only child of a single-view frame, tints its thumb and track by
 * color type, and passes the checked state and its listener through. THEMED uses color state lists
 * from resources, while OVERLAY uses fixed colors that are the same in every state. XML attributes
 * are read at construction, and measuring and layout are handed to the base helpers with the inner
 * switch.
 */
package tv.twitch.android.core.ui.kit.primitives

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import tv.twitch.android.core.ui.kit.R
import tv.twitch.android.core.ui.kit.util.TwitchSingleViewFrameLayout
import tv.twitch.android.core.resources.R as ResourcesR

/**
 * Wraps a [SwitchCompat] whose colors follow a [SwitchColorType].
 */
class Switch(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : TwitchSingleViewFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    /**
     * The color type applied to the thumb and the track.
     */
    var colorType: SwitchColorType = SwitchColorType.THEMED
        set(colorType) {
            field = colorType

            // THEMED loads state lists, so the thumb and track can differ between checked and
            // unchecked; OVERLAY wraps single colors, identical in every state.
            val (thumbTint, trackTint) = when (colorType) {
                SwitchColorType.THEMED -> Pair(
                    ContextCompat.getColorStateList(context, R.color.switch_thumb_color_themed),
                    ContextCompat.getColorStateList(context, R.color.switch_track_color_themed)
                )

                SwitchColorType.OVERLAY -> Pair(
                    ColorStateList.valueOf(ContextCompat.getColor(context, ResourcesR.color.white)),
                    ColorStateList.valueOf(ContextCompat.getColor(context, ResourcesR.color.opac_w_8))
                )
            }

            switch_.thumbTintList = thumbTint
            switch_.trackTintList = trackTint
        }

    /**
     * Declared after colorType; that setter is first run in init, after this field is set.
     */
    private val switch_: SwitchCompat = SwitchCompat(context)

    init {
        addView(switch_)

        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.Switch).apply {
                getInt(R.styleable.Switch_switchColorType, -1).apply {
                    // The integer is a SwitchColorType ordinal: 0 → THEMED, 1 → OVERLAY; an absent
                    // attribute gives -1 and THEMED.
                    colorType = if (this >= 0) SwitchColorType.values()[this] else SwitchColorType.THEMED
                }

                recycle()
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        onLayoutSingleView(switch_)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        onMeasureSingleView(switch_, widthMeasureSpec, heightMeasureSpec)
    }

    fun setChecked(checked: Boolean) {
        // A change made here also fires the listener set through setOnCheckChangedListener, since
        // CompoundButton notifies on every state change.
        switch_.isChecked = checked
    }

    fun setOnCheckChangedListener(listener: CompoundButton.OnCheckedChangeListener?) {
        // The listener receives the inner SwitchCompat as its button, not this wrapper; passing
        // null removes it.
        switch_.setOnCheckedChangeListener(listener)
    }
}
