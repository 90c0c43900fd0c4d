/*
 * Gathers the text, icon, tag and menu settings for a card's bottom info strip from several source
 * models. Each factory picks which model fields fill the shared slots. The defaults leave the
 * title and subtitle null, show the icon, use no tags and hide the more-options button. Factories
 * that omit an argument inherit these defaults.
 */
package tv.twitch.android.shared.ui.cards.common

import android.content.Context
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.CollectionModel
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.ui.cards.getHostingTitle
import tv.twitch.android.shared.ui.cards.updatedAtTimestampMs
import tv.twitch.android.util.toHtmlSpanned

data class BottomInfoModel(
    val channelName: CharSequence?,
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val iconUrl: String? = null,
    val iconAspectRatio: Float = 0f,
    val showIcon: Boolean = true,
    val tags: List<Tag> = emptyList(),
    val hasMoreOptions: Boolean = false
) {
    companion object {
        /**
         * A hosted stream puts its hosting title in the channel slot instead of the channel
         * display name; the context is needed only for that case.
         */
        fun fromStreamModelBase(
            context: Context,
            streamModel: StreamModelBase,
            hasMoreOptions: Boolean
        ) = BottomInfoModel(
            channelName = if (streamModel is HostedStreamModel) {
                streamModel.getHostingTitle(context)
            } else {
                streamModel.channelDisplayName
            },
            title = streamModel.broadcastTitle,
            subtitle = streamModel.gameDisplayName,
            iconUrl = streamModel.channelLogoURL,
            iconAspectRatio = 1f,
            tags = streamModel.tags,
            hasMoreOptions = hasMoreOptions
        )

        /**
         * Uses the VOD's display name and carries its tags and the caller's more-options flag.
         */
        fun fromVodChannel(vodModel: VodModel, hasMoreOptions: Boolean): BottomInfoModel {
            return BottomInfoModel(
                channelName = vodModel.displayName,
                title = vodModel.title,
                subtitle = vodModel.gameDisplayName,
                iconUrl = vodModel.channel?.logo,
                iconAspectRatio = 1f,
                tags = vodModel.tags,
                hasMoreOptions = hasMoreOptions
            )
        }

        /**
         * The arguments are positional, filling channel, title, subtitle and icon URL, so no tags
         * or more-options button are shown.
         */
        fun fromClip(clipModel: ClipModel) = BottomInfoModel(
            clipModel.broadcasterDisplayName,
            clipModel.title,
            clipModel.gameDisplayName,
            clipModel.broadcasterLogo,
            iconAspectRatio = 1f
        )

        /**
         * Unlike fromVodChannel, this reads channelName, leaves out tags and keeps the
         * more-options button hidden.
         */
        fun fromCollectionItem(vodModel: VodModel): BottomInfoModel {
            return BottomInfoModel(
                channelName = vodModel.channelName,
                title = vodModel.title,
                subtitle = vodModel.gameDisplayName,
                iconUrl = vodModel.channel?.logo,
                iconAspectRatio = 1f
            )
        }

        @JvmStatic
        fun fromCollection(context: Context, collectionModel: CollectionModel): BottomInfoModel {
            // The collection title fills the channel slot and the icon is hidden. The subtitle
            // wraps the formatted updated-at date in a string resource, then parses it as HTML so
            // any markup in the resource renders as spans.
            return BottomInfoModel(
                channelName = collectionModel.title,
                iconAspectRatio = 0f,
                subtitle = context.resources.getString(
                    R.string.collection_created_time,
                    DateUtil.getFormattedDateString(
                        context,
                        collectionModel.updatedAtTimestampMs()
                    )
                ).toHtmlSpanned(),
                showIcon = false
            )
        }
    }
}
