/*
 * Draws a small label as a single TextView inside a one-child frame layout, with the TextView's
 * background, font and color fixed at construction. The size picks text size and padding, and only
 * LARGE also shows the current style's icon at the end of the text. The style only changes that
 * icon, and only while the size is LARGE. Setting size and style in either order ends with the
 * stored style's icon once the size is LARGE. Selection is kept on the inner TextView, not on this
 * layout.
 */
package tv.twitch.android.core.ui.kit.primitives

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.ui.kit.R
import tv.twitch.android.core.ui.kit.util.TwitchSingleViewFrameLayout
import tv.twitch.android.core.ui.kit.util.useAttributes

/**
 * This is a view for displaying a tiny bit of data regarded as a group.
 *
 * Examples can be channel followed, following, news, etc.
 *
 * Sizes:
 * - [TagSize.DEFAULT]
 * - [TagSize.LARGE]
 *
 * Styles:
 * - [TagStyle.DEFAULT]
 * - [TagStyle.ADDABLE]
 * - [TagStyle.LOCKED]
 * - [TagStyle.REMOVABLE]
 *
 * Selected state:
 * - isSelected()
 * - setSelected(Boolean)
 *
 * Key xml attributes:
 * - tagStyle
 * - tagSize
 * - tagText
 * - tagSelected -> should be sync with view selection state
 */
class Tag : TwitchSingleViewFrameLayout {

    /**
     * Read once and shared by the text color and the icon tint, so text and icon match.
     */
    private val contentColor = ContextCompat.getColor(context, R.color.tag_content_color)
    private val textView: TextView = TextView(context).apply {
        setTextColor(contentColor)
        typeface = ResourcesCompat.getFont(context, ResourcesR.font.roobert_semibold)
        background = ContextCompat.getDrawable(context, R.drawable.tag_background)
        compoundDrawablePadding = resources.getDimensionPixelSize(ResourcesR.dimen.default_margin_half)
        includeFontPadding = false
    }

    /**
     * Runs after the property initializers and before any secondary constructor body, so the
     * TextView is already a child when the attributes apply size, style and text.
     */
    init {
        addView(textView)
    }

    /**
     * Represents the size of the tag
     *
     *
     * Values:
     *
     *  * [TagSize.DEFAULT] (default)
     *  * [TagSize.LARGE]
     *
     */
    var size: TagSize = TagSize.DEFAULT
        set(value) {
            // The second resource of each triple becomes the start and end padding, and the third
            // becomes the top and bottom padding. Declaring the initial value DEFAULT does not run
            // this setter, so these dimensions apply only once size is assigned, as the XML
            // constructor does.
            val (textSizeRes, paddingRes, drawablePaddingRes) = when (value) {
                TagSize.DEFAULT -> {
                    // DEFAULT never shows an icon, whatever the style, so an end drawable left
                    // over from LARGE is dropped.
                    textView.setCompoundDrawables(null, null, null, null)
                    Triple(
                        ResourcesR.dimen.font_xsmall,
                        ResourcesR.dimen.default_margin,
                        ResourcesR.dimen.default_margin_one_third
                    )
                }
                TagSize.LARGE -> {
                    // Uses the stored style. For example, switching to LARGE while the style is
                    // LOCKED shows the lock icon, and a DEFAULT style clears the drawables.
                    maybeShowIconForStyle(style)
                    Triple(
                        ResourcesR.dimen.font_small_new,
                        ResourcesR.dimen.default_margin_large,
                        ResourcesR.dimen.default_margin_three_quarters
                    )
                }
            }

            // getDimension already returns pixels, so the size is set in PX to avoid scaling it a
            // second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSizeRes))
            val horizontalPadding = resources.getDimensionPixelSize(paddingRes)
            val verticalPadding = resources.getDimensionPixelSize(drawablePaddingRes)
            textView.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            field = value
        }

    /**
     * Represents the visual style of the tag. It affects colors and icons.
     *
     *
     * All the possible styles are defined as such:
     *
     *  * [TagStyle.DEFAULT] (default)
     *  * [TagStyle.ADDABLE]
     *  * [TagStyle.LOCKED]
     *  * [TagStyle.REMOVABLE]
     *
     */
    var style: TagStyle = TagStyle.DEFAULT
        set(value) {
            // While the size is DEFAULT, the new style is only stored, and its icon appears when
            // the size later becomes LARGE. Reassigning the same style does nothing.
            if (value != field && size == TagSize.LARGE) {
                maybeShowIconForStyle(value)
            }
            field = value
        }

    /**
     * Represents the text written in the tag.
     */
    var text: CharSequence
        get() = textView.text
        set(value) {
            textView.text = value
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        useAttributes(attrs, R.styleable.Tag) {
            val sizeIndex = getInt(R.styleable.Tag_tagSize, -1)
            // The attribute integer is used as the enum ordinal, so 1 gives TagSize.values()[1],
            // which is LARGE. An absent attribute reads as -1 and falls back to DEFAULT. Size is
            // set before style, so the style setter already sees the final size.
            size = if (sizeIndex >= 0) TagSize.values()[sizeIndex] else TagSize.DEFAULT

            val styleIndex = getInt(R.styleable.Tag_tagStyle, -1)
            style = if (styleIndex >= 0) TagStyle.values()[styleIndex] else TagStyle.DEFAULT

            text = getText(R.styleable.Tag_tagText)
            isSelected = getBoolean(R.styleable.Tag_tagSelected, false)
        }
    }

    /**
     * Layout and measuring are handed to the single TextView child through the base class helpers.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        onLayoutSingleView(textView)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        onMeasureSingleView(textView, widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Selection is read from and written to the inner TextView, not this layout, so the TextView's
     * drawable and text states follow it.
     */
    override fun isSelected(): Boolean {
        return textView.isSelected
    }

    override fun setSelected(selected: Boolean) {
        textView.isSelected = selected
    }

    private fun maybeShowIconForStyle(style: TagStyle) {
        if (style.imageRes == null) {
            textView.setCompoundDrawables(null, null, null, null)
        } else {
            // setCompoundDrawables uses the drawable's own bounds, and a freshly loaded drawable
            // may have empty ones, so they are set to its intrinsic size first. If the drawable
            // cannot be loaded, the previous compound drawables stay.
            ContextCompat.getDrawable(context, style.imageRes)
                ?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    setTint(contentColor)
                    textView.setCompoundDrawables(null, null, this, null)
                }
        }
    }
}
