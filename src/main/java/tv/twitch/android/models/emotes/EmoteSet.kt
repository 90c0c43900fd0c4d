/*
 * Groups emotes under a set id in three sealed shapes: an owner set holds only WithOwner emotes
 * plus its owner, a generic set only Generic emotes, and a frequently used set accepts either
 * kind.
 */
package tv.twitch.android.models.emotes

sealed class EmoteSet {
    abstract val setId: String
    abstract val emotes: List<EmoteModel>

    data class OwnerEmoteSet(
        val emoteOwner: EmoteOwner,
        override val setId: String,
        override val emotes: List<EmoteModel.WithOwner>
    ) : EmoteSet()

    data class GenericEmoteSet(
        override val setId: String,
        override val emotes: List<EmoteModel.Generic>
    ) : EmoteSet()

    data class FrequentlyUsedEmoteSet(
        override val setId: String,
        override val emotes: List<EmoteModel>
    ) : EmoteSet()
}
