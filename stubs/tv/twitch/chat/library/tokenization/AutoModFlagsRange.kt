/*
 * Stands in for a class of the chat library (tv.twitch.chat.library) that the project's copy of
 * the library lacks; written from its callers, with only the members they use.
 */
package tv.twitch.chat.library.tokenization

import tv.twitch.chat.library.model.AutoModFlags

/**
 * Characters start..end (inclusive) of a message that AutoMod flagged.
 */
data class AutoModFlagsRange(
    val flags: AutoModFlags,
    val start: Int,
    val end: Int
)
