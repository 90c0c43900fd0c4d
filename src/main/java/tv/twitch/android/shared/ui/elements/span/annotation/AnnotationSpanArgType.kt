package tv.twitch.android.shared.ui.elements.span.annotation

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import tv.twitch.android.shared.ui.elements.span.MediaSpan

/**
 * What [AnnotationSpanHelper] applies to the text wrapped by an annotation whose value names
 * this entry.
 */
sealed class AnnotationSpanArgType {

    object Bold : AnnotationSpanArgType()

    /**
     * Bold text that runs [clickListener] when tapped, drawn in [colorInt] when one is given.
     */
    class BoldClickable(
        @ColorInt val colorInt: Int? = null,
        clickableSpanListener: () -> Unit
    ) : AnnotationSpanArgType() {
        val clickListener: () -> Unit = clickableSpanListener

        constructor(onClick: () -> Unit, @ColorInt colorInt: Int? = null) : this(colorInt, onClick)

        constructor(onClickListener: () -> Unit) : this(null, onClickListener)
    }

    /**
     * Underlined link text that runs [clickListener] when tapped.
     */
    class UnderlinedClickable(
        @ColorInt val colorInt: Int? = null,
        onClickListener: () -> Unit
    ) : AnnotationSpanArgType() {
        val clickListener: () -> Unit = onClickListener
    }

    class ForegroundColor(@ColorInt color: Int) : AnnotationSpanArgType() {
        @ColorInt
        val colorInt: Int = color
    }

    /**
     * An image loaded from [url], shown at the size of [type].
     */
    class RemoteImage(imageHref: String, val type: MediaSpan.Type) : AnnotationSpanArgType() {
        val url: String = imageHref
    }

    class LocalImage(@DrawableRes val resId: Int, val type: MediaSpan.Type) : AnnotationSpanArgType()

    class LocalImageWithTint(
        @DrawableRes val resId: Int,
        @ColorInt val tintColorInt: Int,
        val type: MediaSpan.Type
    ) : AnnotationSpanArgType()
}
