/*
 * Holds the Verification entries of a VAST AdVerifications element in a mutable list.
 */
package tv.twitch.android.shared.ads.models.sdk

data class AdVerifications(val verification: MutableList<VerificationType> = mutableListOf())
