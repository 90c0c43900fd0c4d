/*
 * Fetches what Twitch Radio is playing for a user through two GraphQL queries on GraphQlService,
 * each returned as an RxJava Single. One maps the response inline to a title and track id, while
 * the other hands the whole response to TwitchRadioParser for the fuller song info.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.TwitchRadioParser
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.theatre.SongInfoModel
import tv.twitch.android.shared.api.pub.theatre.TwitchRadioApi
import tv.twitch.android.shared.api.pub.theatre.TwitchRadioSongResponse
import tv.twitch.gql.CurrentSongInfoQuery
import tv.twitch.gql.CurrentTwitchRadioSongQuery

class TwitchRadioApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val twitchRadioParser: TwitchRadioParser
) : TwitchRadioApi {

    override fun getCurrentlyPlayingSongForUser(userId: String): Single<TwitchRadioSongResponse> {
        // The user id is wrapped in Optional.Present, so the argument is always included in the
        // query.
        val query = CurrentTwitchRadioSongQuery(Optional.Present(userId))
        // Title and id come from the same track. Each becomes null when the user, radio,
        // currentlyPlaying or track link in the chain is missing, so both are null together in
        // those cases.
        return graphQlService.singleForQuery(
            query = query,
            transformer = { data ->
                TwitchRadioSongResponse(
                    data.user?.radio?.currentlyPlaying?.track?.title,
                    data.user?.radio?.currentlyPlaying?.track?.id
                )
            },
            true
        )
    }

    override fun getSongInfoForCurrentSong(userId: String): Single<SongInfoModel> {
        val query = CurrentSongInfoQuery(Optional.Present(userId))
        return graphQlService.singleForQuery(
            query = query,
            transformer = twitchRadioParser::parseCurrentPlayingSongInfo,
            true
        )
    }
}
