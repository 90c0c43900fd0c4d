package tv.twitch.android.api.resumewatching

import io.reactivex.Completable
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.gql.UpdateUserViewedVideoMutation
import tv.twitch.gql.type.UpdateUserViewedVideoInput

class ResumeWatchingApi @Inject constructor(
    private val gqlService: GraphQlService
) {

    /**
     * Keeps callers off the generated GraphQL enum; each constant carries the matching value sent
     * in the mutation.
     */
    enum class VideoType (internal val gqlVideoType : tv.twitch.gql.type.VideoType) {
        LIVE(tv.twitch.gql.type.VideoType.LIVE),
        VOD(tv.twitch.gql.type.VideoType.VOD)
    }

    // Updates a video's position for the current viewer.
    fun putLastWatchedPositionForVideo(videoId: Int, vodId: String, positionInSeconds: Int, gqlVideoType: ResumeWatchingApi.VideoType): Completable {
        // The response mapper is empty and ignoreElement drops the result, so callers only see
        // completion or error. The first int id (the caller passes the user id) is sent as userID.
        return gqlService.singleForMutation(
            UpdateUserViewedVideoMutation(
                UpdateUserViewedVideoInput(
                    position = positionInSeconds,
                    userID = videoId.toString(),
                    videoID = vodId,
                    videoType = gqlVideoType.gqlVideoType
                )
            )
        , {}).ignoreElement()
    }
}
