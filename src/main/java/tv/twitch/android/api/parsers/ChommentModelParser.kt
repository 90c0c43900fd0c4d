/*
 * Turns one page of video comments into a ChommentResponse. Null edges are filtered out, and each
 * node goes through parseChomment, which drops comments lacking a commenter or video. parseMessage
 * then rebuilds the body and the emote ranges from the message fragments.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.EmoticonModel
import tv.twitch.android.models.UserBadgeModel
import tv.twitch.android.models.chomments.ChommentCommenterModel
import tv.twitch.android.models.chomments.ChommentMessageModel
import tv.twitch.android.models.chomments.ChommentModel
import tv.twitch.android.models.chomments.ChommentResponse
import tv.twitch.gql.VideoCommentsQuery
import tv.twitch.gql.fragment.VideoCommentChommentModelFragment

class ChommentModelParser @Inject constructor() {

    /**
     * The page of comments on a video and the cursor after the last one (null when no comment
     * came back). Comments without a commenter or video are left out.
     */
    fun parseChommentResponse(data: VideoCommentsQuery.Data): ChommentResponse {
        // The next cursor comes from the last non-null edge even when that edge's comment was
        // dropped, so paging continues past skipped comments.
        val edges = data.video?.comments?.edges.orEmpty().filterNotNull()
        return ChommentResponse(
            comments = edges.mapNotNull { edge ->
                edge.node?.videoCommentChommentModelFragment?.let { parseChomment(it) }
            },
            next = edges.lastOrNull()?.cursor
        )
    }

    private fun parseChomment(fragment: VideoCommentChommentModelFragment): ChommentModel? {
        val commenter = fragment.commenter ?: return null
        val video = fragment.video ?: return null
        // A video without an owner gives an empty channel id instead of dropping the comment.
        return ChommentModel(
            id = fragment.id,
            commenter = ChommentCommenterModel(
                id = commenter.id,
                displayName = commenter.displayName,
                username = commenter.login
            ),
            channelId = video.owner?.id.orEmpty(),
            vodId = video.id,
            contentOffsetSeconds = fragment.contentOffsetSeconds,
            createdAt = fragment.createdAt,
            message = parseMessage(fragment.message)
        )
    }

    /**
     * The body is the fragments' texts joined; each emote fragment becomes an emoticon spanning
     * its text in the body (inclusive end).
     */
    private fun parseMessage(message: VideoCommentChommentModelFragment.Message?): ChommentMessageModel {
        val body = StringBuilder()
        val emoticons = mutableListOf<EmoticonModel>()
        message?.fragments?.forEach { fragment ->
            val emoteId = fragment.emote.emoteID
            if (emoteId != null && fragment.text.isNotEmpty()) {
                // The range is recorded before the text is appended, so body.length is the start.
                // For example, after "hi " (length 3), an emote text "abcde" gives start 3 and end
                // 3+5-1 = 7. Empty emote texts are skipped because their end would fall before
                // their start.
                emoticons.add(EmoticonModel(emoteId, body.length, body.length + fragment.text.length - 1))
            }
            body.append(fragment.text)
        }
        // A null message gives a null body, no emoticons and no badges. Otherwise the badge list
        // holds at most one badge, and only when that badge has a set id.
        return ChommentMessageModel(
            body = message?.let { body.toString() },
            emoticons = emoticons,
            userBadges = listOfNotNull(message?.userBadges?.let { badge ->
                badge.setID?.let { UserBadgeModel(it, badge.version) }
            }),
            userColor = message?.userColor
        )
    }
}
