/*
 * Turns a ProfileHomeQuery response into a ProfileHomeResponse by reading each shelf of the
 * queried user and passing its GraphQL fragments to the injected clip, VOD, user, stream and game
 * parsers. Lists are built with mapNotNull, so entries whose parse returns null are dropped, and a
 * missing parent gives an empty list, except the top video shelf, which stays null. The live
 * stream is parsed before the past broadcasts because its start date filters them, and its
 * presence also hides the hosted channel. The class keeps no state beyond its parsers.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject

import tv.twitch.android.core.apollo.schema.CoreStreamModelParser
import tv.twitch.android.core.apollo.schema.CoreVodModelParser
import tv.twitch.android.models.VodOrClip
import tv.twitch.android.models.profile.ProfileHomeStreamer
import tv.twitch.android.shared.api.pub.profile.ProfileHomeResponse
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.gql.ProfileHomeQuery
import tv.twitch.gql.type.StreamerShelfType

class ProfileHomeParser @Inject constructor(
    private val clipModelParser: ClipModelParser,
    private val vodModelParser: CoreVodModelParser,
    private val userModelParser: UserModelParser,
    private val coreStreamModelParser: CoreStreamModelParser,
    private val gameModelParser: GameModelParser,
    private val coreDateUtil: CoreDateUtil
) {
    /**
     * currentUserId is used only to remove the viewer from the streamer shelf, and
     * shouldShowUpdatedProfileTrailer only decides whether the trailer is kept.
     */
    fun parseProfileHomeQuery(
        data: ProfileHomeQuery.Data,
        currentUserId: String,
        shouldShowUpdatedProfileTrailer: Boolean
    ): ProfileHomeResponse {
        val userDisplayName = data.user?.displayName ?: ""
        // The title and the items both come from the first video shelf only, and any later shelves
        // are ignored.
        val featuredClipsTitle = data.user?.videoShelves?.edges?.firstOrNull()?.node?.title

        val featuredClipNode = data.user?.videoShelves?.edges?.firstOrNull()?.node;
        val featuredClipItems = featuredClipNode?.items?.mapNotNull { item ->
            val onClip = item.onClip
            val onVideo = item.onVideo
            when {
                // When an item carries both a clip and a video, the clip is used, and items with
                // neither are dropped.
                onClip != null -> clipModelParser.parseClipModel(onClip.clipModelFragment)?.let { clip -> VodOrClip.Clip(clip) }
                onVideo != null -> vodModelParser.parseVodModel(onVideo.vodModelFragment)?.let { vod -> VodOrClip.Vod(vod) }
                else -> null
            }
        }

        val featuredStreamersTitle = data.user?.channel?.home?.shelves?.streamerShelf?.type

        // The current user is left out of the featured streamers
        val featuredStreamers =
            data.user?.channel?.home?.shelves?.streamerShelf?.edges?.mapNotNull { edge ->
                val node = edge.node
                val userModel = node?.userModelFragment
                // An edge is skipped if it has no node, if the node has no user fragment, or if
                // the user id equals currentUserId.
                if (node == null || userModel == null || userModel.id == currentUserId) {
                    null
                } else {
                    val userInfo = userModelParser.fromUserModelFragment(userModel)
                    val stream = node.stream
                    // The viewer count is null when the node has no stream.
                    ProfileHomeStreamer(userInfo, stream?.viewersCount)
                }
            } ?: emptyList()

        val featuredTeamTitle = data.user?.primaryTeam?.displayName

        // An already watched trailer is only shown when the updated trailer behaviour is on
        val trailerVod = if (shouldShowUpdatedProfileTrailer || data.user?.channel?.trailer?.video?.self?.viewingHistory?.updatedAt == null) {
            // For example, with the flag off and a viewing-history updatedAt present, this branch
            // is skipped and the trailer is null.
            vodModelParser.parseVodModel(data.user?.channel?.trailer?.video?.vodModelFragment)
        } else {
            null
        }

        val activeStream =
            coreStreamModelParser.parseStreamModel(data.user?.stream?.streamModelWithFreeformTagsFragment)

        // Dates are reduced to the standardized string form so they can be compared as strings on
        // the filter below.
        val activeStreamCreatedAtDate =
            activeStream?.createdAt?.let { coreDateUtil.getStandardizeDateString(it) }

        // Broadcasts created at or after the start of the live stream are skipped
        val pastBroadcasts =
            data.user?.pastBroadcasts?.edges?.mapNotNull { edge ->
                val video = vodModelParser.parseVodModel(edge?.node?.vodModelFragment)
                val videoCreatedAtDate = video?.createdAt?.let { coreDateUtil.getStandardizeDateString(it) }
                // If either date is missing, the video is kept. If its parse returned null,
                // mapNotNull drops it. A VOD created at the same instant the stream started is
                // excluded because the check is >=.
                if (activeStreamCreatedAtDate != null && videoCreatedAtDate != null && videoCreatedAtDate >= activeStreamCreatedAtDate) {
                    null
                } else {
                    video
                }
            } ?: emptyList()

        val highlightVod = vodModelParser.parseVodModel(
            data.user?.recentHighlight?.edges?.firstOrNull()?.node?.vodModelFragment)

        val hostingStream = coreStreamModelParser.parseStreamModel(data.user?.hosting?.stream?.streamModelWithFreeformTagsFragment);

        val endorsedStreams = data.user?.endorsedChannels?.edges?.mapNotNull { edge ->
            coreStreamModelParser.parseStreamModel(edge.node.owner?.stream?.streamModelWithFreeformTagsFragment)
        } ?: emptyList()

        // Following and subscription are read only from whether the field is non-null, not from
        // its value.
        val isFollowing = data.user?.self?.follower?.followedAt != null

        val isSubscribed = data.user?.self?.subscriptionBenefit?.id != null

        val featuredGames = data.user?.channel?.home?.shelves?.categoryShelf?.edges?.mapNotNull { edge ->
            gameModelParser.parseGameModel(edge.node?.gameModelFragment)
        } ?: emptyList()

        // The team name is returned only when the streamer shelf type is TEAM. The hosted channel
        // is returned only when no live stream was parsed.
        return ProfileHomeResponse(
            userDisplayName = userDisplayName,
            topVideoShelfTitle = featuredClipsTitle,
            topVideoShelf = featuredClipItems,
            otherStreamersShelf = featuredStreamers,
            teamName = if (featuredStreamersTitle == StreamerShelfType.TEAM) featuredTeamTitle else null,
            trailer = trailerVod,
            mostRecentBroadcasts = pastBroadcasts,
            hostedChannel = if (activeStream == null) hostingStream else null,
            autohostChannels = endorsedStreams,
            isFollowing = isFollowing,
            isSubscribed = isSubscribed,
            recentlyStreamedCategories = featuredGames,
            recentHighlight = highlightVod,
            currentLiveStream = activeStream
        )
    }
}
