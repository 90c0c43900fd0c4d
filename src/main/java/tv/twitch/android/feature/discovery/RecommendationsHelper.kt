/*
 * Turns the title tokens of a recommendation shelf into one styled, partly clickable piece of
 * text. getSectionTitle walks the tokens in order, converts each into a SpannableString with bold
 * and/or click spans, and appends it to a builder. The click spans come from private factory
 * methods; each routes through the category, browse or profile router using the injected activity.
 * The finished text is returned as an immutable SpannedString.
 */
package tv.twitch.android.feature.discovery

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.models.Discover
import tv.twitch.android.models.DiscoveryShelfTitleToken
import tv.twitch.android.models.DynamicContentSectionType
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.routing.routers.BrowseRouter
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.shared.ui.elements.span.TwitchClickableSpan
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.NumberFormatUtil

class RecommendationsHelper @Inject constructor(
    private val activity: FragmentActivity,
    private val categoryRouter: CategoryRouter,
    private val browseRouter: BrowseRouter,
    private val profileRouter: ProfileRouter,
    private val coreDateUtil: CoreDateUtil,
) {
    /**
     * Opens the category screen with Discover.GameRec as the source, passing a bundle whose
     * VideoPlayArgBundle carries the tracking key; getSectionTitle supplies the shelf's row name
     * as that key.
     */
    private fun createClickSpan(game: GameModelBase, trackingKey: String) =
        object : TwitchClickableSpan() {
            override fun onClick(view: View) {
                val args = Bundle()
                args.putParcelable(
                    "parcelablevideoPlayArgsBundle",
                    VideoPlayArgBundle(trackingKey)
                )

                categoryRouter.showCategory(activity, game, Discover.GameRec, args)
            }
        }

    /**
     * Opens browse filtered to categories; used for text tokens pointing at the categories
     * directory.
     */
    private fun createClickSpanForDirectory() = object : TwitchClickableSpan() {
        override fun onClick(view: View) {
            browseRouter.showBrowse(activity, FilterableContentType.Categories)
        }
    }

    /**
     * Opens browse filtered to streams; used for text tokens pointing at the streams directory.
     */
    private fun createClickSpanForStreams() = object : TwitchClickableSpan() {
        override fun onClick(view: View) {
            browseRouter.showBrowse(activity, FilterableContentType.Streams)
        }
    }

    /**
     * Opens the profile for the given id and channel name, with null as the last argument.
     */
    private fun createClickSpanForUser(id: Int, channelName: String) =
        object : TwitchClickableSpan() {
            override fun onClick(view: View) {
                profileRouter.showProfile(activity, id, channelName, null)
            }
        }

    /**
     * Returns an empty SpannedString when the section has no title tokens.
     */
    fun getSectionTitle(type: DynamicContentSectionType.RecommendationSection): CharSequence {
        val spannableStringBuilder = SpannableStringBuilder()
        // Tokens are appended in list order, so text and spans line up with the token sequence;
        // e.g. a text token followed by a category token gives "text" then the bold, clickable
        // game name.
        for (token in type.titleTokens) {
            when (token) {
                is DiscoveryShelfTitleToken.CategoryToken -> {
                    // Category names are always both bold and clickable across their whole length.
                    SpannableString(token.game.displayName).apply {
                        setSpan(
                            createClickSpan(
                                token.game,
                                type.trackingInfo.rowName
                            ),
                            0,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannableStringBuilder.append(this)
                    }
                }
                is DiscoveryShelfTitleToken.TextToken -> {
                    SpannableString(token.text).apply {
                        // Emphasis and location are independent, so a text token can be bold,
                        // clickable, both or neither.
                        if (token.hasEmphasis) {
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        when (token.location) {
                            DiscoveryShelfTitleToken.TokenLocation.CATEGORIES_DIRECTORY -> setSpan(
                                createClickSpanForDirectory(),
                                0,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            DiscoveryShelfTitleToken.TokenLocation.STREAMS_DIRECTORY -> setSpan(
                                createClickSpanForStreams(),
                                0,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            else -> {}
                        }
                        spannableStringBuilder.append(this)
                    }
                }
                is DiscoveryShelfTitleToken.UserToken -> {
                    // User names are clickable but not bold; a null login is passed as an empty
                    // channel name.
                    SpannableString(token.displayName).apply {
                        setSpan(
                            createClickSpanForUser(
                                token.id,
                                token.login.orEmpty()
                            ),
                            0,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannableStringBuilder.append(this)
                    }
                }
                is DiscoveryShelfTitleToken.DateToken -> {
                    // The raw date string is parsed by coreDateUtil and then formatted as a time
                    // relative to now; the result is bold and not clickable.
                    SpannableString(
                        DateUtil.getRelativeTimeDate(
                            activity,
                            coreDateUtil.parseStandardizeDate(token.date)
                        )
                    ).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableStringBuilder.append(this)
                    }
                }
                is DiscoveryShelfTitleToken.IntegerToken -> {
                    // The integer is shown as a localized abbreviation, in bold and not clickable.
                    SpannableString(NumberFormatUtil.api24PlusLocalizedAbbreviation(token.value)).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableStringBuilder.append(this)
                    }
                }
            }
        }
        // Copying into a SpannedString gives callers text and spans they cannot change.
        return SpannedString(spannableStringBuilder)
    }
}
