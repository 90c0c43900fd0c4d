package tv.twitch.android.core.ui.kit.primitives

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import tv.twitch.android.core.ui.kit.R

/**
 * Wraps a view in a badge that displays a number.
 *
 * e.g.
 *      [1]  <--- Number displayed in a badge
 */
class NumberBadgeLayout : FrameLayout {

    private val initOffset =
        context.resources.getDimensionPixelSize(R.dimen.component_number_badge_offset)
    private val badgePaddingHorizontal =
        context.resources.getDimensionPixelSize(R.dimen.component_number_badge_horizontal_padding)
    /**
     * offsetPerChar is chosen so that a one-character number gives an offset of exactly
     * initOffset. In general the offset is n * offsetPerChar + badgePaddingHorizontal.
     */
    private val offsetPerChar = initOffset - badgePaddingHorizontal

    private val badge: AppCompatTextView = AppCompatTextView(context).apply {
        id = View.generateViewId()
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.TOP or Gravity.END
            // The negative top margin lifts the badge above the anchor. It relies on the layout's
            // top padding and clipToPadding being false.
            topMargin = -1 * initOffset
        }
        val verticalPaddingDimen =
            context.resources
                .getDimensionPixelSize(R.dimen.component_number_badge_vertical_padding)
        setPaddingRelative(
            badgePaddingHorizontal,
            verticalPaddingDimen,
            badgePaddingHorizontal,
            verticalPaddingDimen
        )
        includeFontPadding = false

        background = ContextCompat.getDrawable(context, R.drawable.badge_background)
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(tv.twitch.android.core.resources.R.dimen.font_xsmall)
        )
        setTextColor(ContextCompat.getColor(context, tv.twitch.android.core.resources.R.color.white))
        ellipsize = TextUtils.TruncateAt.END
        elevation = context.resources
            .getDimensionPixelSize(R.dimen.component_number_badge_elevation).toFloat()
        // Without an outline provider the elevation draws no shadow and only affects drawing
        // order.
        outlineProvider = null
        setSingleLine()
        // Hidden until a positive number is set.
        visibility = View.GONE
    }

    // <editor-fold desc="Set Anchor View">
    /**
     * Set view where the number badge will be anchored on
     */
    var anchorView: View? = null
        set(value) {
            field = value
            // Goes through the overridden addView, which removes any previous anchor. A null only
            // removes the previous anchor.
            if (value != null) addView(value) else if (childCount > 1) removeViewAt(0)
        }
    // </editor-fold>

    // <editor-fold desc="Set Number">
    /**
     * Set Number Badge Number
     */
    var number: Int = 0
        set(value) {
            field = value
            setNumberAndApplyOffset(value)
        }
    // </editor-fold>

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, attrs, defStyleAttr, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        layoutParams =
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )

        // The top and end padding reserve room for the badge that overhangs the anchor, and
        // clipToPadding false lets the badge draw into that room.
        setPaddingRelative(0, initOffset, initOffset, 0)
        clipToPadding = false

        addView(badge)
    }

    /**
     * Keeps at most two child views - the anchor view and the badge. Adding another view while
     * both are present removes the view at index 0 (the previous anchor view) first, and the
     * badge is always brought back to the front.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child.id != badge.id && childCount > 1) {
            removeViewAt(0)
        }
        super.addView(child, index, params)

        if (child.id != badge.id) badge.bringToFront()
    }

    /**
     * Utilize the number and applies the padding necessary for the badge.
     *
     * @param number number to display in badge
     */
    private fun setNumberAndApplyOffset(number: Int) {
        val numText =
            when {
                // Zero or negative numbers hide the badge. Numbers above 99 show the
                // too_many_unread string instead of digits.
                number <= 0 -> null
                number > 99 -> context.getString(tv.twitch.android.core.strings.R.string.too_many_unread)
                else -> number.toString()
            }

        numText?.let {
            badge.visibility = View.VISIBLE

            // Update offset only when text length changes
            if (badge.text.length != numText.length) {
                // With initOffset 8 and horizontal padding 4, "7" gives 8 and "42" gives 12. The
                // badge's end margin and the layout's end padding move together.
                val offset = (numText.length * offsetPerChar) + badgePaddingHorizontal
                val params = badge.layoutParams as LayoutParams
                params.marginEnd = -1 * offset
                badge.layoutParams = params

                setPaddingRelative(0, initOffset, offset, 0)
            }

            // The text is set after the length check because that check compares the new text
            // against the previous one. The initial empty text always triggers the first offset.
            badge.text = numText
        } ?: run { badge.visibility = View.GONE }
    }
}
