/*
 * Holds the one state passed to the prompt view: the emote sets it should display.
 */
package tv.twitch.android.shared.chat.events

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.emotes.EmoteSet

sealed class FirstTimeChatterPromptViewState : ViewDelegateState {
    data class EmotesPopulated(val emotes: List<EmoteSet>) : FirstTimeChatterPromptViewState()
}
