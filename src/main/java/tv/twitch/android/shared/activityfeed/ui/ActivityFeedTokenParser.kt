/*
 * Turns a list of activity-feed tokens into one styled text. Each token is converted to a spanned
 * fragment according to its kind, made bold across its whole length if it has emphasis, and
 * appended in order. Emote tokens become their URL text covered by an image span, so the emote
 * drawable is drawn in place of those characters. Numbers and percents are formatted through
 * NumberFormatUtil, and user tokens go through DisplayNameFormatter with the wrapped context.
 */
package tv.twitch.android.shared.activityfeed.ui

import android.content.ContextWrapper
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import javax.inject.Inject
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedToken
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesUrlUtil
import tv.twitch.android.shared.ui.elements.span.CenteredImageSpan
import tv.twitch.android.shared.ui.elements.span.UrlDrawable
import tv.twitch.android.util.NumberFormatUtil

class ActivityFeedTokenParser @Inject constructor(
    private val animatedEmotesUtil: AnimatedEmotesUrlUtil,
    private val contextWrapper: ContextWrapper
) {
    /**
     * An empty token list yields an empty Spanned. Fragments keep their input order, and spans set
     * on each fragment carry over when it is appended.
     */
    fun parseActivityFeedTextFragments(tokens: List<ActivityFeedToken>): Spanned {
        var spannedFragments = SpannableStringBuilder("")
        tokens.forEach {
            val fragment = convertTokenToSpanned(it)
            val spannableFragment = SpannableString(fragment)
            // The bold span covers the whole fragment, including an emote's image span.
            if (it.hasEmphasis) {
                spannableFragment.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    fragment.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spannedFragments = spannedFragments.append(spannableFragment)
        }

        // Text and spans are copied from the builder into a SpannableString, which is returned as
        // the result.
        return SpannableString(spannedFragments)
    }

    private fun convertTokenToSpanned(token: ActivityFeedToken): Spanned {
        // The when is used as a value and has no else branch, so it compiles only while these
        // branches cover every token kind.
        return when (token) {
            is ActivityFeedToken.ActivityFeedTextToken -> SpannableString(token.text)
            is ActivityFeedToken.ActivityFeedIntegerToken -> SpannableString(NumberFormatUtil.format(token.value))
            is ActivityFeedToken.ActivityFeedPercentToken -> SpannableString("${NumberFormatUtil.format(token.percent * 100)}%")
            is ActivityFeedToken.ActivityFeedEmoteToken -> animatedEmotesUtil.getEmoteUrl(contextWrapper, token.id).let { url ->
                val drawable = UrlDrawable(url)

                // The span runs over every character of the URL, and SPAN_INCLUSIVE_EXCLUSIVE
                // means text inserted at its start would fall inside it.
                SpannableString(url).also { span ->
                    span.setSpan(
                        CenteredImageSpan(drawable),
                        0,
                        url.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            is ActivityFeedToken.ActivityFeedUserToken -> SpannableString(
                DisplayNameFormatter.internationalizedDisplayName(
                    contextWrapper,
                    token.displayName,
                    token.userName
                )
            )
            is ActivityFeedToken.ActivityFeedUserErrorToken -> SpannableString(
                contextWrapper.getString(R.string.unknown_user)
            )
        }
    }
}
