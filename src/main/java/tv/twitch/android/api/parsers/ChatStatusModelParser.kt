package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.ChatStatusModel
import tv.twitch.gql.ChatUserStatusQuery

class ChatStatusModelParser @Inject constructor() {

    /**
     * A user is banned when the channel's ban is permanent and timed out when it has an end; no
     * ban status means neither.
     */
    fun parseChatStatusModel(data: ChatUserStatusQuery.Data): ChatStatusModel {
        val banStatus = data.chatRoomBanStatus
        return ChatStatusModel(
            isTimedOut = banStatus != null && !banStatus.isPermanent,
            isBanned = banStatus?.isPermanent ?: false,
            isModerator = data.user?.isModerator ?: false
        )
    }
}
