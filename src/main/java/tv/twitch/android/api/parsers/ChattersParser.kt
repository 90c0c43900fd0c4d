package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.chat.Chatters
import tv.twitch.gql.ChattersQuery

class ChattersParser @Inject constructor() {

    /**
     * The logins of the channel's chatters by role; a missing channel or list gives no chatters.
     */
    fun parseChattersQuery(data: ChattersQuery.Data): Chatters {
        val chatters = data.channel?.chatters
        return Chatters(
            broadcasters = chatters?.broadcasters?.map { it.login }.orEmpty(),
            staff = chatters?.staff?.map { it.login }.orEmpty(),
            moderators = chatters?.moderators?.map { it.login }.orEmpty(),
            vips = chatters?.vips?.map { it.login }.orEmpty(),
            viewers = chatters?.viewers?.map { it.login }.orEmpty()
        )
    }
}
