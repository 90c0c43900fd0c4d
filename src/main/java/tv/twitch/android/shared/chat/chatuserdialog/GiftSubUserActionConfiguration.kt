/*
 * Holds whether the gift subscription row is shown and, when shown, whether it can be tapped.
 */
package tv.twitch.android.shared.chat.chatuserdialog

data class GiftSubUserActionConfiguration(
    val isVisible: Boolean,
    val isEnabled: Boolean,
)
