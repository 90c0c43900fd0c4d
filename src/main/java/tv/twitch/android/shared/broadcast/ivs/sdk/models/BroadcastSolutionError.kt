/*
 * Holds a broadcast error as a code name and message, plus optional numeric uid, code and value,
 * with a shared Unknown instance.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk.models

data class BroadcastSolutionError(
    val codeName: String,
    val message: String,
    val uid: Int? = null,
    val code: Int? = null,
    val value: Int? = null
) {
    companion object {
        /**
         * Generic error with no uid, code or value.
         */
        val Unknown = BroadcastSolutionError("TTV_EC_UNKNOWN_ERROR", "TTV_EC_UNKNOWN_ERROR", null, null, null)

    }
}
