/*
 * Wraps one AppCompatCheckBox in a TwitchSingleViewFrameLayout and exposes only its checked state,
 * its change listener and a color choice. colorType maps THEMED or OVERLAY to a color state list,
 * which becomes the checkbox's button tint. Measuring and layout are handed to the parent class
 * helpers for the single child.
 */
package tv.twitch.android.core.ui.kit.primitives

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import tv.twitch.android.core.ui.kit.R
import tv.twitch.android.core.ui.kit.util.TwitchSingleViewFrameLayout

class Checkbox : TwitchSingleViewFrameLayout {

    /**
     * Added during property initialization, before any constructor body runs, so the colorType
     * setter and the layout overrides find it attached.
     */
    private val checkbox: AppCompatCheckBox = AppCompatCheckBox(context).also {
        addView(it)
    }

    var colorType: CheckboxColorType = CheckboxColorType.THEMED
        set(value) {
            val tintResId = when (value) {
                CheckboxColorType.THEMED -> R.color.checkbox_color_themed
                CheckboxColorType.OVERLAY -> R.color.checkbox_color_overlay
            }
            // The initializer value does not run this setter. The XML constructor assigns
            // colorType even when the attribute is missing, and that assignment applies the THEMED
            // tint.
            checkbox.buttonTintList = ContextCompat.getColorStateList(context, tintResId)

            field = value
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        attrs?.let {
            context
                .obtainStyledAttributes(it, R.styleable.Checkbox)
                .apply {
                    colorType = getInt(R.styleable.Checkbox_checkboxColorType, -1)
                        .takeIf { type -> type >= 0 }
                        ?.let { type -> CheckboxColorType.values()[type] }
                        ?: colorType

                    recycle()
                }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The parent helper positions the checkbox as the only child of this layout.
        onLayoutSingleView(checkbox)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        onMeasureSingleView(checkbox, widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * CompoundButton notifies the listener registered below only when this call actually changes
     * the state.
     */
    fun setChecked(isChecked: Boolean) {
        checkbox.isChecked = isChecked
    }

    fun setOnCheckChangedListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkbox.setOnCheckedChangeListener(listener)
    }
}
