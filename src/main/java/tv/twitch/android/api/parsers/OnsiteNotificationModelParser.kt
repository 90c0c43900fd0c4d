/*
 * Flattens a GraphQL onsite notification fragment into an OnsiteNotificationModel, pulling
 * content-specific fields out of whichever typed variant of the extra payload is present. Every
 * variant lookup is null-safe, so fields belonging to absent variants stay null.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.notifications.NotificationDestination
import tv.twitch.android.models.notifications.OnsiteNotificationAction
import tv.twitch.android.models.notifications.OnsiteNotificationCategoryType
import tv.twitch.android.models.notifications.OnsiteNotificationCreator
import tv.twitch.android.models.notifications.OnsiteNotificationModel
import tv.twitch.gql.fragment.OnsiteNotificationFragment

class OnsiteNotificationModelParser @Inject constructor() {
    fun parseOnsiteNotificationModel(data: OnsiteNotificationFragment): OnsiteNotificationModel {
        val actions =
            data.actions.map { OnsiteNotificationAction(it.body, it.type, it.url) }
        // A creator entry may itself be null, and such an entry still yields an
        // OnsiteNotificationCreator with all three fields null, so the list keeps the fragment's
        // length.
        val creators =
            data.creators.map {
                OnsiteNotificationCreator(
                    it?.profileImageURL,
                    it?.id,
                    it?.displayName,
                )
            }

        val onVideo = data.extra?.onVideo
        val onClip = data.extra?.onClip
        val onVideoComment = data.extra?.onVideoComment
        val onUser = data.extra?.onUser
        val onGame = data.extra?.onGame
        val onOnsiteNotificationExternalLink = data.extra?.onOnsiteNotificationExternalLink

        val clipSlug = onClip?.slug
        // A video notification's own id wins, otherwise the id of the video a comment belongs to
        // is used, and the offset follows the same order, widened to Long.
        val videoId = onVideo?.id ?: onVideoComment?.video?.id
        val contentOffsetSeconds = onVideo?.offsetSeconds?.toLong()
            ?: onVideoComment?.contentOffsetSeconds?.toLong()
        val videoTitle = onVideo?.title
        val userLogin = onUser?.login
        val commentId = data.extra?.onVideoComment?.id
        val gameId = onGame?.id
        val externalLinkUrl = onOnsiteNotificationExternalLink?.url
        // Missing destination or category strings are passed on as empty strings, leaving the
        // fallback choice to each fromString.
        val destination = NotificationDestination.fromString(data.destinationType ?: "")
        val category = OnsiteNotificationCategoryType.fromString(data.category ?: "")

        // Several fields are renamed here: the video id and title become vod fields, the user
        // login becomes userName and the game id becomes categoryId.
        return OnsiteNotificationModel(
            actions = actions,
            body = data.body,
            createdAt = data.createdAt,
            creators = creators,
            id = data.id,
            clipSlug = clipSlug,
            vodId = videoId,
            vodOffset = contentOffsetSeconds,
            read = data.isRead,
            thumbnailUrl = data.thumbnailURL,
            type = data.type,
            updatedAt = data.updatedAt,
            vodTitle = videoTitle,
            commentId = commentId,
            userName = userLogin,
            destination = destination,
            categoryId = gameId,
            externalLinkUrl = externalLinkUrl,
            category = category
        )
    }
}
