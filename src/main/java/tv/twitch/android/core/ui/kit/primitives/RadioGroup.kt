package tv.twitch.android.core.ui.kit.primitives

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import tv.twitch.android.core.ui.kit.R
import tv.twitch.android.core.ui.kit.util.TwitchSingleViewFrameLayout
import android.widget.RadioGroup as AndroidRadioGroup
import tv.twitch.android.core.resources.R as ResourcesR

/**
 * A vertical group of radio buttons, of which at most one is checked.
 *
 * @param context The context to reference resources from.
 * @param attrs Static attributes parsed during XML inflation.
 * @param defStyleAttr A theme attribute holding a default style, if not 0.
 * @param defStyleRes A default style resource ID, if not 0.
 */
class RadioGroup(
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

    /**
     * If true, the radio buttons use the overlay tint for being shown on top of other content.
     * If false, they use the tint themed on the screen background.
     */
    var overlay: Boolean = false
        set(value) {
            field = value
            val colorResId = if (value) R.color.radio_button_color_overlay else R.color.radio_button_color_themed

            radioGroup.children
                .filterIsInstance<RadioButton>()
                .forEach { radioButton ->
                    radioButton.buttonTintList = ContextCompat.getColorStateList(context, colorResId)
                }
        }

    /**
     * Sets a listener to be called when the selected radio button changes.
     */
    var onCheckedChangeListener: ((checkedId: Int, checkedPosition: Int) -> Unit)? = null

    private val radioGroup: AndroidRadioGroup = AndroidRadioGroup(context).apply {
        setOnCheckedChangeListener { group, checkedId ->
            if (checkedOptionId != checkedId) {
                checkedOptionId = checkedId
                // checkedPosition is the button's index among the group's children, or NO_ID (-1)
                // when the selection is cleared.
                val checkedPosition = if (checkedId != AndroidRadioGroup.NO_ID) {
                    group.indexOfChild(group.findViewById(checkedId))
                } else {
                    AndroidRadioGroup.NO_ID
                }
                onCheckedChangeListener?.invoke(checkedId, checkedPosition)
            }
        }

        orientation = AndroidRadioGroup.VERTICAL
        // Horizontal padding only; vertical spacing comes from each option's own padding.
        with(context.resources.getDimensionPixelSize(R.dimen.component_radio_group_padding_horizontal)) {
            setPadding(this, 0, this, 0)
        }
    }

    /** The ID of the checked option of this RadioGroup, if any. */
    private var checkedOptionId = AndroidRadioGroup.NO_ID

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.RadioGroup).apply {
                overlay = getBoolean(R.styleable.RadioGroup_radioOverlay, false)

                getTextArray(R.styleable.RadioGroup_radioOptions)?.let { options ->
                    for (option in options) {
                        // Options are flattened to String, which drops any text styling from the
                        // resource.
                        addOption(option.toString())
                    }
                }

                recycle()
            }
        }

        addView(radioGroup)
    }

    /**
     * Appends a single-line option after the existing ones and returns its generated view id, the
     * same id later passed to onCheckedChangeListener.
     */
    fun addOption(option: String): Int {
        val radioButton = RadioButton(context).apply {
            // A generated id keeps each button distinct, so the group can track which one is
            // checked and findViewById can locate it.
            id = generateViewId()
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // An RTL layout direction draws the radio circle at the right edge of the row. The
            // relative start padding below therefore falls between the text and the circle, and
            // the left edge gets none.
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            gravity = Gravity.START or Gravity.CENTER_VERTICAL

            val radioVerticalPadding = context.resources.getDimensionPixelSize(R.dimen.component_radio_group_option_padding_vertical)
            setPaddingRelative(
                context.resources.getDimensionPixelSize(R.dimen.component_radio_group_option_drawable_padding),
                radioVerticalPadding,
                0,
                radioVerticalPadding
            )

            text = option
            // getDimension returns pixels, so PX units avoid scaling the size twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(ResourcesR.dimen.font_title))
            setTextColor(ContextCompat.getColor(context, ResourcesR.color.text_base))
            buttonTintList = ContextCompat.getColorStateList(
                context,
                if (this@RadioGroup.overlay) R.color.radio_button_color_overlay else R.color.radio_button_color_themed
            )
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
        }
        radioGroup.addView(radioButton)
        return radioButton.id
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        onLayoutSingleView(radioGroup)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        onMeasureSingleView(radioGroup, widthMeasureSpec, heightMeasureSpec)
    }
}
