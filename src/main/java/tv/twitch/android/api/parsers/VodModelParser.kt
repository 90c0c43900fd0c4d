/*
 * Turns the GraphQL results for a channel's videos, a game's videos, the followed channels' videos
 * and the viewer's resume-watching history into VOD models, and hands each single video to
 * CoreVodModelParser. The channel, game and followed queries all go through parseVideoConnection,
 * which yields a VodResponse. The list variants then copy that response field by field into a
 * VodsListResponse. A null anywhere on the path to the connection gives an empty list with no
 * cursor and no next page.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.core.apollo.schema.CoreVodModelParser
import tv.twitch.android.models.resumewatching.ResumeWatchingResponse
import tv.twitch.android.models.resumewatching.ResumeWatchingVodHistory
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.models.videos.VodResponse
import tv.twitch.android.shared.api.pub.VodRequestType
import tv.twitch.android.shared.api.pub.VodsListResponse
import tv.twitch.gql.ChannelVodsQuery
import tv.twitch.gql.FollowedVodsQuery
import tv.twitch.gql.GameVodsQuery
import tv.twitch.gql.ResumeWatchingVideosQuery
import tv.twitch.gql.fragment.VideoConnectionFragment

class VodModelParser @Inject constructor(
    private val coreVodModelParser: CoreVodModelParser
) {

    /**
     * The two overloads differ only in where the connection sits in the result: under the user, or
     * under the game.
     */
    fun parseVodResponse(data: ChannelVodsQuery.Data): VodResponse =
        parseVideoConnection(data.user?.videos?.videoConnectionFragment)

    fun parseVodResponse(data: GameVodsQuery.Data): VodResponse =
        parseVideoConnection(data.game?.videos?.videoConnectionFragment)

    /**
     * Same parse as parseVodResponse, except that the cursor is carried as lastCursor.
     */
    fun parseVodsListResponse(data: ChannelVodsQuery.Data, type: VodRequestType): VodsListResponse =
        parseVideoConnection(data.user?.videos?.videoConnectionFragment).toVodsListResponse()

    fun parseGameVodsListResponse(data: GameVodsQuery.Data, type: VodRequestType): VodsListResponse =
        parseVideoConnection(data.game?.videos?.videoConnectionFragment).toVodsListResponse()

    fun parseFollowedVodsListResponse(data: FollowedVodsQuery.Data, type: VodRequestType): VodsListResponse =
        parseVideoConnection(data.currentUser?.followedVideos?.videoConnectionFragment).toVodsListResponse()

    /**
     * Videos the user has started: each parsed VOD keeps where the user stopped and when.
     * Edges whose video does not parse are dropped.
     */
    fun parseResumeWatchingResponse(data: ResumeWatchingVideosQuery.Data): ResumeWatchingResponse {
        // The list keeps edge order, while the map lets a caller look up each VOD's position and
        // update time.
        val vods = mutableListOf<VodModel>()
        // The map is keyed by the VodModel itself, so lookups rely on VodModel equality. If two
        // edges parse to equal models, the list holds both but the map keeps only the later
        // history.
        val history = mutableMapOf<VodModel, ResumeWatchingVodHistory>()
        // A missing user, viewed-videos connection or edge list gives an empty list and map.
        data.currentUser?.viewedVideos?.edges?.forEach { edge ->
            val vod = coreVodModelParser.parseVodModel(edge.node.vodModelFragment) ?: return@forEach
            vods.add(vod)
            // A missing position becomes 0 seconds, and a missing update time becomes an empty
            // string.
            history[vod] = ResumeWatchingVodHistory(
                positionInSeconds = edge.history.position ?: 0,
                updatedAtStr = edge.history.updatedAt.orEmpty()
            )
        }
        return ResumeWatchingResponse(vods, history)
    }

    /**
     * The cursor is the last edge's, for paging on; unparseable videos are left out.
     */
    private fun parseVideoConnection(connection: VideoConnectionFragment?): VodResponse {
        // With a null connection or null edges, the list is empty, so the cursor is null and
        // hasNextPage is false.
        val edges = connection?.edges.orEmpty()
        return VodResponse(
            vods = edges.mapNotNull { coreVodModelParser.parseVodModel(it.node?.vodModelFragment) },
            cursor = edges.lastOrNull()?.cursor,
            hasNextPage = connection?.pageInfo?.hasNextPage ?: false
        )
    }

    private fun VodResponse.toVodsListResponse() =
        VodsListResponse(vods = vods, lastCursor = cursor, hasNextPage = hasNextPage)
}
