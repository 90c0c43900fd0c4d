package bttv.api

import tv.twitch.android.models.emotes.EmoteSet

/**
 * Keeps the tokens of the emotes the user owns, as the emote autocomplete last reported them.
 */
object Autocomplete {

    @Volatile
    private var ourEmoteTokens: Set<String> = emptySet()

    @JvmStatic
    fun addOurEmotes(emoteSets: List<EmoteSet>) {
        ourEmoteTokens = ourEmoteTokens + emoteSets.flatMap { set -> set.emotes.map { it.token } }
    }
}
