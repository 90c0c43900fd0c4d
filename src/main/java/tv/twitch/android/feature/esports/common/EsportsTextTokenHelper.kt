/*
 * Builds the text shown on esports shelf cards. createSubtitleText picks subtitle parts according
 * to the kind of content node, using the activity's resources for plural strings and the
 * LanguageTagManager to choose a language tag. Title tokens are parsed by VerticalTextTokenHelper,
 * which the Category subtitle branch also reuses. Channel names go through DisplayNameFormatter.
 */
package tv.twitch.android.feature.esports.common

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.DiscoveryShelfTitleToken
import tv.twitch.android.models.esports.EsportsTrackingSection
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.shared.api.pub.VerticalShelfContentNode
import tv.twitch.android.shared.tags.LanguageTagManager
import tv.twitch.android.shared.ui.cards.VodUtils
import tv.twitch.android.shared.verticals.VerticalTextTokenHelper
import tv.twitch.android.util.NumberFormatUtil

class EsportsTextTokenHelper @Inject constructor(
    private val activity: FragmentActivity,
    private val languageTagManager: LanguageTagManager,
    private val verticalTextTokenHelper: VerticalTextTokenHelper
) {
    fun parseTextTokens(titleTokens: List<DiscoveryShelfTitleToken>): CharSequence {
        return verticalTextTokenHelper.parseTextTokens(titleTokens)
    }

    /**
     * Each branch builds a list of nullable parts, listOfNotNull drops the missing ones, and the
     * rest are joined with " • ". For example, a live stream with game "Chess" and no language tag
     * gives "Chess", and adding an "English" tag gives "Chess • English". Node kinds other than
     * the four handled ones throw IllegalArgumentException.
     */
    fun createSubtitleText(shelfContentNode: VerticalShelfContentNode): String {
        val subtitleTokens = when (shelfContentNode) {
            is VerticalShelfContentNode.Replay -> {
                val vodModel = shelfContentNode.vodModel
                // The abbreviated count is the text that is displayed, while the raw count passed
                // to getQuantityString picks the plural form. The Long view count is narrowed with
                // toInt only for that selection.
                val abbreviatedViewCount =
                        NumberFormatUtil.api24PlusLocalizedAbbreviation(vodModel.views)
                // The game name appears on replay subtitles only when the node's tracking section
                // equals the TopLive tracking string. The language tag is the first tag that the
                // manager accepts as a language.
                listOfNotNull(
                    if (shouldDisplayCategoryName(shelfContentNode)) vodModel.gameDisplayName else null,
                    vodModel.tags.firstOrNull { languageTagManager.isLanguageTag(it) }?.displayName,
                    activity.resources.getQuantityString(
                        R.plurals.num_views, vodModel.views.toInt(), abbreviatedViewCount
                    ),
                    VodUtils.getRelativeDate(vodModel, activity),
                )
            }
            is VerticalShelfContentNode.LiveStream -> {
                val streamModelBase = shelfContentNode.streamModelBase
                listOfNotNull(
                    streamModelBase.gameDisplayName,
                    streamModelBase.tags.firstOrNull { languageTagManager.isLanguageTag(it) }?.displayName
                )
            }
            is VerticalShelfContentNode.Profile -> {
                val streamModelBase = shelfContentNode.streamModelBase
                // Profile subtitles show the abbreviated viewer count and the language tag, with
                // no game name.
                listOfNotNull(
                    activity.resources.getQuantityString(
                        R.plurals.num_viewers, streamModelBase.viewerCount,
                        NumberFormatUtil.api24PlusLocalizedAbbreviation(
                            streamModelBase.viewerCount.toLong()
                        )
                    ),
                    streamModelBase.tags.firstOrNull { languageTagManager.isLanguageTag(it) }?.displayName
                )
            }
            is VerticalShelfContentNode.Category -> {
                // A null category subtitle leaves the list empty, so the joined result is an empty
                // string.
                val subtitle = shelfContentNode.metadata.subtitle
                listOfNotNull(
                    when {
                        subtitle != null -> {
                            parseTextTokens(subtitle)
                        }
                        else -> {
                            null
                        }
                    }
                )
            }
            else -> throw IllegalArgumentException("Unsupported content type for subtitle")
        }
        return subtitleTokens.joinToString(" • ")
    }

    private fun shouldDisplayCategoryName(shelfContentNode: VerticalShelfContentNode): Boolean {
        return shelfContentNode.trackingInfo.section == EsportsTrackingSection.TopLive.trackingStr
    }

    /**
     * Passes both the channel display name and the channel login name to the formatter, which
     * chooses how to combine them.
     */
    fun createDisplayNameText(streamModel: StreamModelBase): String {
        return DisplayNameFormatter.internationalizedDisplayName(
            activity,
            streamModel.channelDisplayName,
            streamModel.channelName
        )
    }
}
