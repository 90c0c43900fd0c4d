package tv.twitch.android.provider.chat

/**
 * Holds the debug actions that chat features register.
 */
interface IChatDebugContainer {
    fun addFeature(chatDebugFeature: ChatDebugFeature)
}
