/*
 * Helpers that build styled TextView text: HTML links become clickable spans that call back with
 * their URL, text gains a centred icon at its start or end, and a substring can be bolded. The
 * visibility helper hides the view when the text is null.
 */
package tv.twitch.android.shared.ui.elements.span

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import tv.twitch.android.util.toHtmlSpanned

/**
 * Replaces the URL spans of the given HTML with clickable spans that pass the URL to [callback].
 */
inline fun TextView.handleClickableSpans(htmlString: String, crossinline callback: (String) -> Unit) {
    val text = htmlString.toHtmlSpanned()
    val spannable = SpannableStringBuilder(text)
    val spans = text.getSpans(0, text.length, URLSpan::class.java)
    for (span in spans) {
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        val flags = text.getSpanFlags(span)
        val clickable = object : TwitchClickableSpan() {
            override fun onClick(widget: View) {
                callback(span.url)
            }
        }
        // Reusing the same start, end and flags keeps the clickable span on the exact link range.
        // Removing the URLSpan leaves only one click handler.
        spannable.setSpan(clickable, start, end, flags)
        spannable.removeSpan(span)
    }

    this.text = spannable
    // LinkMovementMethod sends taps on the text to the clickable spans.
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setTextWithIconAndVisibilityIfValid(
    text: String?,
    icon: Drawable?,
    height: Int? = null,
    width: Int? = null,
    iconAtStart: Boolean = true
) {
    if (text == null) {
        visibility = View.GONE
    } else {
        this.text = text.getSpannableWithIcon(icon, height, width, iconAtStart)
        visibility = View.VISIBLE
    }
}

fun String.getSpannableWithIcon(icon: Drawable?, height: Int? = null, width: Int? = null, iconAtStart: Boolean = true): SpannableString {
    if (icon == null) {
        return SpannableString(this)
    }
    // Bounds are set only when both height and width are given. Otherwise the drawable keeps its
    // existing bounds.
    height?.let { h ->
        width?.let { w ->
            icon.setBounds(0, 0, w, h)
        }
    }
    // The "." placeholder character is covered by the icon span
    var text = if (iconAtStart) "." else this
    // Example: "Hi" with the icon at the start becomes ".   Hi" and the span covers 0 to 1. At the
    // end it becomes "Hi   ." with the span on 5 to 6.
    text += "   "
    text += if (iconAtStart) this else "."
    val spannableText = SpannableString(text)
    val startIndex = if (iconAtStart) 0 else spannableText.length - 1
    val endIndex = if (iconAtStart) 1 else spannableText.length
    if (startIndex in 0..spannableText.length && endIndex <= spannableText.length) {
        spannableText.setSpan(CenteredImageSpan(icon), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return spannableText
}

fun SpannableString.bold(stringToBold: String): SpannableString {
    val start = this.indexOf(stringToBold)
    // Only the first occurrence is bolded. A missing substring throws IndexOutOfBoundsException.
    if (start < 0 || start > this.length - stringToBold.length) {
        throw IndexOutOfBoundsException()
    }

    val boldSpanStyle = StyleSpan(Typeface.BOLD)
    this.setSpan(boldSpanStyle, start, start + stringToBold.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Returns the same mutated instance, so calls can be chained.
    return this
}
