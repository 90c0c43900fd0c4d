/*
 * Flags for the chat filters a message triggered; each one defaults to false.
 */
package tv.twitch.android.shared.chat.tracking

data class ChatFiltersTriggered(
        val identityLanguageDetected: Boolean = false,
        val sexuallyExplicitLanguageDetected: Boolean = false,
        val aggressiveLanguageDetected: Boolean = false,
        val profanityDetected: Boolean = false
)
