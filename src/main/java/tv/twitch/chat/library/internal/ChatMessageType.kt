package tv.twitch.chat.library.internal

/**
 * The msg-id in IRC to indicate a specific user chat event.
 * This can be used to generate system messages in the chat.
 */
internal enum class ChatMessageType(val stringValue: String) {
    Sub("sub"),
    Resub("resub"),
    SubGift("subgift"),
    ExtendSub("extendsub"),
    SubMysteryGift("submysterygift"),
    Raid("raid"),
    Unraid("unraid"),
    Ritual("ritual");

    companion object {
        /**
         * Returns null for any msg-id not listed here; matching is exact and case-sensitive.
         */
        fun fromString(stringValue: String): ChatMessageType? {
            return ChatMessageType.values().find { it.stringValue == stringValue }
        }
    }
}
