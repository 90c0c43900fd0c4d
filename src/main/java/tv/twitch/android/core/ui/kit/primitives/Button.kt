/*
 * Builds a themed button as a FrameLayout that hosts one centered, single-line AppCompatTextView.
 * The frame carries the background, its tint and the padding, while the inner view carries the
 * text, the text color and an optional left icon. Each property setter pushes resources into those
 * two views right away, so state lives in the backing fields plus the views themselves. size picks
 * the background drawable, font size and vertical padding; variant together with overlay picks a
 * pair of color resources; icon is tinted with whatever text colors the inner view has at that
 * moment. The XML constructor applies attributes as text, size, variant, overlay, icon, so the
 * icon picks up the variant's text color.
 */
package tv.twitch.android.core.ui.kit.primitives

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import tv.twitch.android.core.ui.kit.R

class Button : FrameLayout {

    enum class Size {
        SMALL,
        DEFAULT
    }

    enum class Variant {
        PRIMARY,
        SECONDARY,
        TEXT,
        ALERT,
        WARN,
        SUCCESS,
        INFO
    }

    /**
     * The inner view wraps its content and is centered in the frame, and text that does not fit on
     * one line is cut with an ellipsis at the end.
     */
    private val button: AppCompatTextView = AppCompatTextView(context).apply {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    init {
        addView(button)
    }

    var text: String? = null
        set(value) {
            field = value
            button.text = value
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            // The icon is tinted with the inner view's current text colors, so it matches the
            // text; updateColors tints it again if the variant changes later.
            applyDrawableAsIcon(value, button.textColors)
            applyIconPadding()
            // The current bottom padding is reused as the vertical padding, because only the
            // horizontal padding depends on whether an icon is present.
            updatePadding(paddingBottom)
        }

    var size: Size = Size.DEFAULT
        set(value) {
            field = value
            // Destructures a Triple of resource ids; for example, SMALL yields the xsmall font,
            // the small vertical padding and the small rounded background.
            val (fontSizeDimenResId, verticalPaddingDimenResId, backgroundResId) = when (value) {
                Size.SMALL -> Triple(
                    tv.twitch.android.core.resources.R.dimen.font_xsmall,
                    R.dimen.component_button_small_size_vertical_padding,
                    R.drawable.button_small_rounded_background
                )
                Size.DEFAULT -> Triple(
                    tv.twitch.android.core.resources.R.dimen.font_title,
                    R.dimen.component_button_default_size_vertical_padding,
                    R.drawable.button_default_rounded_background
                )
            }
            // The frame itself draws this drawable, and variant supplies its tint through
            // backgroundTintList.
            background = ContextCompat.getDrawable(context, backgroundResId)
            // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
            // avoid scaling it a second time.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(fontSizeDimenResId))
            updatePadding(context.resources.getDimensionPixelSize(verticalPaddingDimenResId))
        }

    var variant: Variant = Variant.PRIMARY
        set(value) {
            field = value
            // ButtonColor destructures into the background resource id, then the text resource id,
            // both chosen from the current variant and overlay.
            val (backgroundResId, fontresId) = getBackgroundAndTextColorByVariant()
            updateColors(
                ContextCompat.getColorStateList(context, backgroundResId),
                ContextCompat.getColorStateList(context, fontresId)
            )
        }

    var overlay: Boolean = false
        set(value) {
            field = value
            // Assigning variant to itself runs its setter again, so the colors are recomputed for
            // the new overlay flag.
            variant = variant
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        attrs?.let { attributeSet ->
            val styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.Button)
            styledAttributes.getString(R.styleable.Button_buttonText)?.let { text = it }
            // The integer attribute indexes Size by ordinal, so XML values must follow declaration
            // order. The -1 default means absent, and then the current value is assigned back,
            // which still runs the setter and applies background, font and padding.
            size = styledAttributes.getInt(R.styleable.Button_coreButtonSize, -1).takeIf { it >= 0 }?.let { Size.values()[it] } ?: size
            variant = styledAttributes.getInt(R.styleable.Button_buttonVariant, -1).takeIf { it >= 0 }?.let { Variant.values()[it] } ?: variant
            // Runs after variant so the overlay setter recomputes colors once both values are
            // known.
            overlay = styledAttributes.getBoolean(R.styleable.Button_buttonOverlay, false)
            // Set last, so the icon is tinted with the text colors the variant just applied and
            // padded for the chosen size.
            styledAttributes.getDrawable(R.styleable.Button_buttonIcon)?.let { icon = it }
            styledAttributes.recycle()
        }
    }

    // Propagate the enabled state to the inner text view as well
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The inner view's text color state list and tinted icon resolve against its own enabled
        // state, not the frame's.
        button.isEnabled = enabled
    }

    // <editor-fold defaultstate="collapsed" desc="Private API">

    private fun updatePadding(verticalPadding: Int) {
        // The small icon padding is chosen only when an icon exists and size is SMALL; every other
        // combination uses the common horizontal padding.
        val horizontalPaddingDimenResId = if (icon == null || size != Size.SMALL) {
            R.dimen.component_button_horizontal_padding
        } else {
            R.dimen.component_icon_button_small_size_horizontal_padding
        }
        val horizontalPadding = context.resources
            .getDimensionPixelSize(horizontalPaddingDimenResId)
        // Padding goes on the frame, not on the inner view, so the background extends around the
        // centered text.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    /**
     * Overlay colors exist only for PRIMARY, SECONDARY and TEXT. The other four variants recurse
     * with isOverlay false, so they keep their themed colors even when overlay is true.
     */
    private fun getBackgroundAndTextColorByVariant(isOverlay: Boolean = overlay): ButtonColor = when {
        (isOverlay) -> when (variant) {
            Variant.PRIMARY -> ButtonColor(
                R.color.button_primary_background_color_overlay,
                R.color.button_primary_text_color_overlay
            )
            Variant.SECONDARY -> ButtonColor(
                R.color.button_secondary_background_color_overlay,
                R.color.button_secondary_text_color_overlay
            )
            Variant.TEXT -> ButtonColor(
                tv.twitch.android.core.resources.R.color.transparent,
                R.color.button_text_text_color_overlay
            )
            Variant.ALERT -> getBackgroundAndTextColorByVariant(false)
            Variant.WARN -> getBackgroundAndTextColorByVariant(false)
            Variant.SUCCESS -> getBackgroundAndTextColorByVariant(false)
            Variant.INFO -> getBackgroundAndTextColorByVariant(false)
        }
        else -> when (variant) {
            Variant.PRIMARY -> ButtonColor(
                R.color.button_primary_background_color_themed,
                R.color.button_primary_text_color_themed
            )
            Variant.SECONDARY -> ButtonColor(
                R.color.button_secondary_background_color_themed,
                R.color.button_secondary_text_color_themed
            )
            Variant.TEXT -> ButtonColor(
                tv.twitch.android.core.resources.R.color.transparent,
                R.color.button_text_text_color_themed
            )
            Variant.ALERT -> ButtonColor(
                R.color.button_alert_background_color_themed,
                R.color.button_alert_text_color_themed
            )
            Variant.WARN -> ButtonColor(
                R.color.button_warn_background_color_themed,
                R.color.button_warn_text_color_themed
            )
            Variant.SUCCESS -> ButtonColor(
                R.color.button_success_background_color_themed,
                R.color.button_success_text_color_themed
            )
            Variant.INFO -> ButtonColor(
                R.color.button_info_background_color_themed,
                R.color.button_info_text_color_themed
            )
        }
    }

    private fun updateColors(
        backgroundColorStateList: ColorStateList?,
        textColorStateList: ColorStateList?
    ) {
        // Tints the background drawable that the size setter put on the frame.
        backgroundTintList = backgroundColorStateList
        button.setTextColor(textColorStateList)
        icon?.let { applyDrawableAsIcon(it, textColorStateList) }
    }

    private fun applyDrawableAsIcon(drawable: Drawable?, buttonColor: ColorStateList?) {
        drawable?.setTintList(buttonColor)
        // A null drawable skips the tinting and clears the left compound drawable.
        button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    private fun applyIconPadding() {
        // The gap between icon and text depends on the current size, so it reflects the size at
        // the moment the icon was set.
        val iconPaddingDimenResId = when (size) {
            Size.SMALL -> R.dimen.component_button_small_size_icon_padding
            else -> R.dimen.component_button_default_size_icon_padding
        }
        button.compoundDrawablePadding = context.resources.getDimensionPixelSize(iconPaddingDimenResId)
    }

    /**
     * Holds two color resource ids, each loaded as a ColorStateList so that, for example, the
     * disabled state can use its own color.
     */
    data class ButtonColor(val backgroundColorResId: Int, val textColorResId: Int)
    // </editor-fold>
}
