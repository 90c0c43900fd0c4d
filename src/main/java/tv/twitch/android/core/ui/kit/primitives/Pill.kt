/*
 * Builds a pill label from a FrameLayout holding one single-line, all-caps text view, with three
 * properties that push text, size and color onto that view and onto the frame. The size setter
 * picks a text size and padding, and the type setter replaces the background with a rounded
 * drawable and tints it. Construction first creates and styles the text view, then reads XML
 * attributes through the same setters, so each attribute takes effect just as a later assignment
 * would.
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
import tv.twitch.android.core.resources.R as ResourcesR

/**
 * A small rounded label showing short text, sized by [PillSize] and colored by [PillType].
 */

class Pill(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passes 0 as defStyleAttr, so no default style from the theme is requested.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /** The text content within the pill component. */
    var pillText: String? = null
        set(value) {
            field = value
            textView.text = value
        }

    /** The size of the pill component. */
    var pillSize: PillSize = PillSize.MEDIUM
        set(value) {
            field = value

            // Each size maps to text size, vertical padding and horizontal padding resources; e.g.
            // SMALL pads a quarter margin vertically, while LARGE doubles the horizontal margin.
            val (textSizeResource, paddingVertical, paddingHorizontal) = when (value) {
                PillSize.SMALL -> Triple(
                    ResourcesR.dimen.font_xsmall,
                    ResourcesR.dimen.default_margin_quarter,
                    ResourcesR.dimen.default_margin
                )
                PillSize.MEDIUM -> Triple(
                    ResourcesR.dimen.font_small_new,
                    ResourcesR.dimen.default_margin_half,
                    ResourcesR.dimen.default_margin
                )
                PillSize.LARGE -> Triple(
                    ResourcesR.dimen.font_title,
                    ResourcesR.dimen.default_margin_half,
                    ResourcesR.dimen.default_margin_double
                )
            }

            // Padding is rounded to whole pixels, while the text size below keeps the fractional
            // pixel value from getDimension.
            val vPadding = resources.getDimensionPixelSize(paddingVertical)
            val hPadding = resources.getDimensionPixelSize(paddingHorizontal)

            // The resource is already converted to pixels, so it is passed as raw px; passing it
            // as sp would scale it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSizeResource))

            // Padding goes on the frame rather than the text view, so the tinted background spans
            // the text plus this margin.
            setPadding(
                /* left = */ hPadding,
                /* top = */ vPadding,
                /* right = */ hPadding,
                /* bottom = */ vPadding
            )
        }

    /** The style type applied towards the pill component. */
    var pillType: PillType = PillType.DEFAULT
        set(value) {
            field = value

            val color = when (value) {
                PillType.ALERT -> ResourcesR.color.red_11
                // DEFAULT and INFO share one color, so they look the same.
                PillType.DEFAULT -> ResourcesR.color.blue_12
                PillType.INFO -> ResourcesR.color.blue_12
                PillType.SUCCESS -> ResourcesR.color.green_13
                PillType.BRAND -> ResourcesR.color.twitch_purple_11
                PillType.WARN -> ResourcesR.color.orange_13
                PillType.NEW -> ResourcesR.color.magenta_11
                PillType.SUBTLE -> ResourcesR.color.hinted_grey_10
            }

            // Apply the rounded background tinted with the type's color.
            background = ContextCompat.getDrawable(context, R.drawable.pill_rounded_background)
            // The tint recolors the same rounded drawable for every type.
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
        }

    private val textView: AppCompatTextView

    /**
     * Runs after the property declarations above; the setters use textView, so it must be assigned
     * here before any attribute is applied.
     */
    init {
        textView = AppCompatTextView(context)

        addView(textView)

        textView.apply {
            // Set text view properties.
            setTextColor(ContextCompat.getColor(context, ResourcesR.color.black))
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            isAllCaps = true
        }

        // Parse XML attributes.
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.Pill
            )

            // A missing text attribute leaves pillText null.
            styledAttributes.getString(R.styleable.Pill_pillText)?.let { pillText = it }

            styledAttributes.getInt(R.styleable.Pill_pillSize, -1).apply {
                // The XML integer is read as a PillSize ordinal, e.g. 0 → SMALL, 2 → LARGE; when
                // absent, getInt returns -1 and MEDIUM is applied, which still sets the text size
                // and padding.
                pillSize = if (this >= 0) PillSize.values()[this] else PillSize.MEDIUM
            }

            styledAttributes.getInt(R.styleable.Pill_pillType, -1).apply {
                pillType = if (this >= 0) PillType.values()[this] else PillType.DEFAULT
            }

            // The TypedArray must not be read after it is recycled.
            styledAttributes.recycle()
        }
    }
}
