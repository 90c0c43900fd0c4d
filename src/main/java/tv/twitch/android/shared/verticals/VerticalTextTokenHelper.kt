/*
 * Appends each token's text to one SpannableStringBuilder and records where that token started, so
 * each span covers exactly that token's characters. The result is returned as an immutable
 * SpannedString. Click spans capture the injected activity and routers, so they navigate from that
 * activity.
 */
package tv.twitch.android.shared.verticals

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.models.DiscoveryShelfTitleToken
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.routing.routers.BrowseRouter
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.shared.ui.elements.span.TwitchClickableSpan
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.NumberFormatUtil

/**
 * Turns a vertical shelf's title tokens into one text, in order: a category or user opens that
 * category or profile when tapped, a text token is bold when emphasised and opens the categories or
 * streams directory when it points there, dates (relative to now) and numbers (abbreviated) are
 * bold.
 */
class VerticalTextTokenHelper @Inject constructor(
    private val activity: FragmentActivity,
    private val categoryRouter: CategoryRouter,
    private val browseRouter: BrowseRouter,
    private val profileRouter: ProfileRouter,
    private val coreDateUtil: CoreDateUtil
) {
    fun parseTextTokens(tokens: List<DiscoveryShelfTitleToken>): CharSequence {
        val builder = SpannableStringBuilder()
        for (token in tokens) {
            // After appending, builder.length is one past the token's last character. Example:
            // after "Top " (length 4), appending "Chess" makes the span range 4 to 9.
            val start = builder.length
            when (token) {
                is DiscoveryShelfTitleToken.CategoryToken -> {
                    builder.append(token.game.displayName)
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from stretching over text appended
                    // by later tokens.
                    builder.setSpan(clickSpan { categoryRouter.showCategory(activity, token.game, null, null) }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                is DiscoveryShelfTitleToken.TextToken -> {
                    builder.append(token.text)
                    // An emphasised token that also points to a directory gets both a bold span
                    // and a click span over the same range.
                    if (token.hasEmphasis) bold(builder, start)
                    // Any other location leaves the text plain and not clickable.
                    val directory = when (token.location) {
                        DiscoveryShelfTitleToken.TokenLocation.CATEGORIES_DIRECTORY -> FilterableContentType.Categories
                        DiscoveryShelfTitleToken.TokenLocation.STREAMS_DIRECTORY -> FilterableContentType.Streams
                        else -> null
                    }
                    directory?.let {
                        builder.setSpan(clickSpan { browseRouter.showBrowse(activity, it) }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                is DiscoveryShelfTitleToken.UserToken -> {
                    builder.append(token.displayName)
                    builder.setSpan(clickSpan { profileRouter.showProfile(activity, token.id, token.login, null) }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                is DiscoveryShelfTitleToken.DateToken -> {
                    // The date string is parsed by coreDateUtil and then shown relative to now, so
                    // the same tokens give different text as time passes.
                    builder.append(DateUtil.getRelativeTimeDate(activity, coreDateUtil.parseStandardizeDate(token.date)))
                    bold(builder, start)
                }
                is DiscoveryShelfTitleToken.IntegerToken -> {
                    // The value is widened to Long for the formatter.
                    builder.append(NumberFormatUtil.api24PlusLocalizedAbbreviation(token.value.toLong()))
                    bold(builder, start)
                }
            }
        }
        // Makes an immutable copy with all spans kept.
        return SpannedString(builder)
    }

    private fun bold(builder: SpannableStringBuilder, start: Int) {
        builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Each span gets its own lambda, which holds the game, directory or user of the token it was
     * made for.
     */
    private fun clickSpan(action: () -> Unit) = object : TwitchClickableSpan() {
        override fun onClick(view: View) = action()
    }
}
