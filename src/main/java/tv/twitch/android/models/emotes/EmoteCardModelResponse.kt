/*
 * Result of loading an emote card: the model, or an Error that carries nothing.
 */
package tv.twitch.android.models.emotes

sealed class EmoteCardModelResponse {
    data class Success(val emoteCardModel: EmoteCardModel) : EmoteCardModelResponse()

    object Error : EmoteCardModelResponse()
}
