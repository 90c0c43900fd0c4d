/*
 * Turns a short-form video feed query result into a response of playable videos, each with its
 * emote reaction counts, plus a paging cursor. The public method walks each feed node, hands the
 * clip fields to the injected clip parser, and attaches reactions read from the same node.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.Playable
import tv.twitch.android.models.clipfinity.ClipfinityVideo
import tv.twitch.android.models.clipfinity.ClipfinityVideoReaction
import tv.twitch.android.models.clipfinity.ClipfinityVideoResponse
import tv.twitch.gql.ShortFormVideosQuery

class ClipfinityVideoParser @Inject constructor(
    private val clipModelParser: ClipModelParser
) {

    fun parseShortFormVideoResponse(data: ShortFormVideosQuery.Data): ClipfinityVideoResponse {
        // Null edges and nodes are dropped. A node whose playable cannot be built is skipped along
        // with its reactions. A missing feed yields an empty list.
        val clipfinityVideos = data.shortVideoFeed?.edges?.mapNotNull { it?.node }
            ?.mapNotNull { node ->
                parsePlayable(node)?.let { clipModel ->
                    ClipfinityVideo(
                        video = clipModel,
                        reactions = parseReactions(node)
                    )
                }
            } ?: emptyList()

        return ClipfinityVideoResponse(
            shortVideos = clipfinityVideos,
            cursor = data.shortVideoFeed?.edges?.lastOrNull()?.cursor
        )
    }

    private fun parsePlayable(node: ShortFormVideosQuery.Node): Playable? {
        return clipModelParser.parseClipModel(node.content?.onClip?.clipModelFragment)
    }

    private fun parseReactions(node: ShortFormVideosQuery.Node): List<ClipfinityVideoReaction> {
        // A reaction edge that is null or has no emote id is discarded through the labelled
        // return. The count is copied as given.
        return node.reactions.mapNotNull { reactionEdge ->
            ClipfinityVideoReaction(
                emoteId = reactionEdge?.emote?.id ?: return@mapNotNull null,
                count = reactionEdge.count
            )
        }
    }
}
