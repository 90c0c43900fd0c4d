/*
 * Stands in for a class of the chat library (tv.twitch.chat.library) that the project's copy of
 * the library lacks; written from its callers, with only the members they use.
 */
package tv.twitch.chat.library.tokenization

/**
 * Sorted emote ranges and the unit they are counted in.
 */
sealed class EmoteRangeList {
    abstract val value: List<EmoteRange>

    data class Character(override val value: List<EmoteRange>) : EmoteRangeList()
}
