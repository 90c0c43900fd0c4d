package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.chat.ChatRulesModel
import tv.twitch.gql.ChatRulesQuery

class ChatRulesParser @Inject constructor() {

    /**
     * Throws when the channel is missing, so the request fails; a channel without chat settings
     * has no rules.
     */
    fun parseChatRulesResponse(data: ChatRulesQuery.Data): ChatRulesModel {
        val user = data.user ?: throw IllegalStateException("Chat rules: no channel")
        return ChatRulesModel(
            id = user.id,
            rules = user.chatSettings?.rules.orEmpty(),
            channelName = user.displayName,
            channelIconUrl = user.profileImageURL.orEmpty()
        )
    }
}
