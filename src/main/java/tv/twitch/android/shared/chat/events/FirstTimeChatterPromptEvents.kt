/*
 * Defines the actions the first-time-chatter prompt view reports: tapping one of its emotes, which
 * carries that emote, or closing the prompt.
 */
package tv.twitch.android.shared.chat.events

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptViewDelegate

sealed class FirstTimeChatterPromptEvents : ViewDelegateEvent {
    data class EmoteButtonClicked(val emote: FirstTimeChatterPromptViewDelegate.FirstTimeChatterEmote) : FirstTimeChatterPromptEvents()
    /**
     * A singleton, since a close click carries no data.
     */
    object CloseButtonClicked : FirstTimeChatterPromptEvents()
}
