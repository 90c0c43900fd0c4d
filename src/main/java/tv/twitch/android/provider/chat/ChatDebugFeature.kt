/*
 * Holds a debug feature's display name, view id and click action as one value.
 */
package tv.twitch.android.provider.chat

data class ChatDebugFeature(val featureDisplayName: String, val viewId: Int, val clickListener: () -> Unit)
