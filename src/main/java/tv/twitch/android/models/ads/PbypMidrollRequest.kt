/*
 * Pairs a preflight message with a flag for whether PBYP is enabled.
 */
package tv.twitch.android.models.ads

data class PbypMidrollRequest(
    val container: PbypPreflightMessage,
    val isPbypEnabled: Boolean
)
