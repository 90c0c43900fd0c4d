package tv.twitch.android.shared.chat.messageinput

/**
 * Hears when a drawer of the message input (emotes, bits, rewards) opens or closes, so a landscape
 * layout can make room for it.
 */
interface IMessageInputLandscapeVisibilityListener {
    fun onWidgetVisibilityChanged(isVisible: Boolean)
}
