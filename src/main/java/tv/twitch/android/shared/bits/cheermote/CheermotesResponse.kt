/*
 * Result of loading cheermotes for a channel: either a helper built from them or the failure, each
 * tagged with that channel id.
 */
package tv.twitch.android.shared.bits.cheermote

sealed class CheermotesResponse {
    abstract val channelId: Int

    data class Success(
        override val channelId: Int,
        val cheermotesHelper: CheermotesHelper
    ) : CheermotesResponse()

    data class Error(
        override val channelId: Int,
        val throwable: Throwable
    ) : CheermotesResponse()
}
