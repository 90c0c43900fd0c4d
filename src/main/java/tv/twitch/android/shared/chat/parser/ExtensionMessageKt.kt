/*
 * Bundles a parsed extension chat message with the extension's model and a packed colour int.
 */
package tv.twitch.android.shared.chat.parser

import tv.twitch.android.models.extensions.ExtensionModel
import tv.twitch.android.provider.chat.ChatMessageInterface

data class ExtensionMessageKt(
    val chatMessage: ChatMessageInterface,
    val model: ExtensionModel,
    val chatColor: Int
)
