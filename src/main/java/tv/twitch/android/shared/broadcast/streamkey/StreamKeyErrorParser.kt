/*
 * Turns a localized error message with numbered placeholders into text with links. It can return a
 * plain string with the link text substituted, or a styled CharSequence whose links call back when
 * tapped. Both paths map each list position to a placeholder, so the first entry fills "$1", the
 * second fills "$2", and so on.
 */
package tv.twitch.android.shared.broadcast.streamkey

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import tv.twitch.android.shared.ui.elements.span.TwitchClickableSpan
import javax.inject.Inject

class StreamKeyErrorParser @Inject constructor() {
    
    fun getErrorMessageWithLinks(localizedMessage: String, urls: List<String>): String { return getMessageWithLinks(localizedMessage, urls) }
    
    fun getErrorMessageWithClickableLinks(
        localizedMessage: String,
        links: List<String>,
        callback: (String) -> Unit
    ): CharSequence {
        val errorSpannableStringBuilder = SpannableStringBuilder(localizedMessage)
        links.forEachIndexed { index, currentLinkedString ->
            val targetLinkString = "\$${index + 1}"
            val clickableSpanString = SpannableString(currentLinkedString)
            // Each span captures its own link text, so a tap passes that exact string to the
            // callback.
            val clickableSpan = object : TwitchClickableSpan() {
                override fun onClick(view: View) {
                    callback(currentLinkedString)
                }
            }
            clickableSpanString.setSpan(
                clickableSpan,
                0,
                currentLinkedString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Only the first occurrence of the placeholder is swapped for the span, and each later
            // search runs on the already edited builder.
            val startIndex = errorSpannableStringBuilder.indexOf(targetLinkString)
            errorSpannableStringBuilder.replace(startIndex, startIndex + targetLinkString.length, clickableSpanString)
        }
        return errorSpannableStringBuilder
    }
    
    private fun getMessageWithLinks(
        message: String,
        linkedStrings: List<String>
    ): String {
        var errorMessageWithLinks: String = message
        linkedStrings.forEachIndexed { index, currentLinkedString ->
            val targetString = "\$${index + 1}"
            // Replaces every occurrence, so "Visit $1" with ["Settings"] becomes "Visit Settings".
            errorMessageWithLinks = errorMessageWithLinks.replace(
                targetString,
                currentLinkedString
            )
        }
        return errorMessageWithLinks
    }
}
