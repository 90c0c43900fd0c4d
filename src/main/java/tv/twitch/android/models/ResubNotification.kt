/*
 * Holds one resubscription event; gifterLogin is nullable alongside the isGiftSubscription flag.
 */
package tv.twitch.android.models

data class ResubNotification (
	val channelLogin: String,
	val token: String,
	val monthCount: Int,
	val isGiftSubscription: Boolean,
	val gifterLogin: String?)
