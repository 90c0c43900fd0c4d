/*
 * Shows a channel status label as a single-line text view inside a padded FrameLayout. Assigning
 * indicatorType reads that enum entry's text color, background color and string resources, then
 * applies them to the text and to a shared background drawable. The property initializer does not
 * run the setter, so OFFLINE appears only once indicatorType is assigned. The XML constructor
 * makes that assignment whenever attrs is non-null.
 */
package tv.twitch.android.core.ui.kit.primitives

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import tv.twitch.android.core.ui.kit.R

class ChannelStatusIndicator : FrameLayout {

    var indicatorType: ChannelStatusIndicatorType = ChannelStatusIndicatorType.OFFLINE
        set(value) {
            textView.setTextColor(ContextCompat.getColor(context, value.textColor))
            background = ContextCompat.getDrawable(context, R.drawable.channel_status_indicator_background)
            // All types share one background drawable and differ only by the tint set here.
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, value.backgroundColor))

            textView.text = context.getText(value.textRes)

            field = value
        }

    /**
     * This is declared after indicatorType, but the setter runs only from the constructor body,
     * which executes after every initializer, so textView already exists.
     */
    private val textView: AppCompatTextView =
        AppCompatTextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(tv.twitch.android.core.resources.R.dimen.font_xsmall))
            setSingleLine()
            // Turning off font padding removes extra space above and below the glyphs, so the
            // frame's padding alone sets the height.
            includeFontPadding = false
            ellipsize = TextUtils.TruncateAt.END
        }

    init {
        addView(textView)

        val verticalPadding = context.resources
            .getDimensionPixelSize(R.dimen.component_channel_status_indicator_vertical_padding)
        val horizontalPadding = context.resources
            .getDimensionPixelSize(R.dimen.component_channel_status_indicator_horizontal_padding)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        attrs?.let {
            context
                .obtainStyledAttributes(it, R.styleable.ChannelStatusIndicator)
                .apply {
                    // A missing attribute (-1) assigns the current value back, which still runs
                    // the setter. A present value indexes the enum by ordinal, so XML values must
                    // follow declaration order.
                    indicatorType =
                        this.getInt(R.styleable.ChannelStatusIndicator_channelStatusIndicatorType, -1)
                            .takeIf { type -> type >= 0 }
                            ?.let { type -> ChannelStatusIndicatorType.values()[type] }
                            ?: indicatorType
                    recycle()
                }
        }
    }
}
