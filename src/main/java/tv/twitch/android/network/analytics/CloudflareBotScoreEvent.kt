/*
 * Wraps a request id and bot score as an analytics property map keyed request_id and v.
 */
package tv.twitch.android.network.analytics

data class CloudflareBotScoreEvent(
    private val requestId: Any,
    private val botScore: Any
) {
    fun toSpadeProperties(): Map<String, Any> {
        return mapOf(
                "request_id" to requestId,
                "v" to botScore
        )
    }

    companion object
}
