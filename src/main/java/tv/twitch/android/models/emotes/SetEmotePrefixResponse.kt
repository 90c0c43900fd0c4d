/*
 * Holds the outcome of setting an emote prefix: either the resulting prefix and its state, or an
 * error payload.
 */
package tv.twitch.android.models.emotes

sealed class SetEmotePrefixResponse {
    data class EmotePrefixModel(
        val isEditable: Boolean,
        val name: String,
        val state: SubscriptionEmotePrefixState
    ) : SetEmotePrefixResponse()

    data class ErrorResponse(
        val errorResponse: SubscriptionEmotePrefixErrorResponse
    ) : SetEmotePrefixResponse()
}
