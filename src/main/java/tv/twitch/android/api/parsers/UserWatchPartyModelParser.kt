/*
 * Builds a user's watch-party model by combining the stream model from StreamModelParser with the
 * watch-party result from WatchPartyResultParser. Playback-token data is forwarded unchanged to
 * the watch-party parser.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject

import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.watchparties.UserWatchPartyModel
import tv.twitch.android.models.watchparties.WatchPartyPlaybackResponse
import tv.twitch.gql.UserByIdWatchPartyQuery
import tv.twitch.gql.WatchPartyPlaybackTokenQuery

class UserWatchPartyModelParser @Inject constructor(
    private val watchPartyResultParser: WatchPartyResultParser,
    private val streamModelParser: StreamModelParser
) {

    fun parseUserWatchPartyModel(data: UserByIdWatchPartyQuery.User): UserWatchPartyModel {
        // When the user has no stream, a null fragment is handed to the stream parser.
        val stream: StreamModel? = streamModelParser.parseStreamModel(data.stream?.streamModelFragment)
        return UserWatchPartyModel(
            userId = data.id.toInt(),
            userLogin = data.login,
            result = watchPartyResultParser.parseWatchPartyResult(data.watchParty),
            streamModel = stream
        )
    }

    fun parsePlaybackResponse(data: WatchPartyPlaybackTokenQuery.User): WatchPartyPlaybackResponse =
        watchPartyResultParser.parsePlaybackResponse(data.watchParty)
}
