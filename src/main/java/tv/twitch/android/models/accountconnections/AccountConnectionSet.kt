/*
 * Records whether the account has an Amazon connection.
 */
package tv.twitch.android.models.accountconnections

data class AccountConnectionSet(val hasConnectedAmazon: Boolean)
