/*
 * Reports only whether storing a user residence succeeded or failed, with no further detail.
 */
package tv.twitch.android.shared.api.pub.billing

sealed class SetUserResidenceMutationResponse {
    object Success : SetUserResidenceMutationResponse()
    object Failure : SetUserResidenceMutationResponse()
}
