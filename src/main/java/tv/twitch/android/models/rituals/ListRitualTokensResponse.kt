/*
 * Wraps the list of ritual tokens returned by a listing request.
 */
package tv.twitch.android.models.rituals

data class ListRitualTokensResponse (
    val ritualTokens: List<RitualTokenModel>
)
