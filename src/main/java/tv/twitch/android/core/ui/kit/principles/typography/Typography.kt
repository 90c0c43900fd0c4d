package tv.twitch.android.core.ui.kit.principles.typography

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view in one of the type scale's sizes; layouts may still override size and style.
 */
abstract class TypographyTextView(
    context: Context,
    attrs: AttributeSet?,
    sizeSp: Float,
    bold: Boolean
) : AppCompatTextView(context, attrs) {
    init {
        if (attrs?.getAttributeValue(ANDROID_NAMESPACE, "textSize") == null) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        }
        if (bold && attrs?.getAttributeValue(ANDROID_NAMESPACE, "textStyle") == null) {
            setTypeface(typeface, Typeface.BOLD)
        }
    }

    private companion object {
        const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"
    }
}

/**
 * Large bold titles.
 */
class Headline @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TypographyTextView(context, attrs, 20f, true)

/**
 * Secondary body text.
 */
class BodySmall @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TypographyTextView(context, attrs, 13f, false)

/**
 * The smallest text, for notes under other content.
 */
class Footnote @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TypographyTextView(context, attrs, 11f, false)
