package tv.twitch.android.models.chat

/**
 * A channel's chat restrictions together with what applies to the current user:
 * potentialChatRestrictionReasons holds the API's reasons the user could be kept from chatting.
 */
data class ChatRestrictionModel(
    val modes: RestrictionModes,
    val verificationOptions: ChatVerificationOptions?,
    val potentialChatRestrictionReasons: List<String>,
    val isFirstTimeChatter: Boolean
)
