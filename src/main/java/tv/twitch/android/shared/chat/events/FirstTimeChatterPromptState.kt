/*
 * Defines the presenter states for the first-time-chatter prompt. Each subclass carries at most
 * one value, so a consumer handles them case by case in a `when` over this sealed type.
 */
package tv.twitch.android.shared.chat.events

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.models.emotes.EmoteSet
import tv.twitch.android.models.rituals.RitualTokenModel

sealed class FirstTimeChatterPromptState : PresenterState {
    data class PromptEnabled(val isEnabled: Boolean) : FirstTimeChatterPromptState()
    data class PromptVisible(val isVisible: Boolean) : FirstTimeChatterPromptState()
    /**
     * Holds the same `List<EmoteSet>` as the view-state subclass with this name.
     */
    data class EmotesPopulated(val emotes: List<EmoteSet>) : FirstTimeChatterPromptState()
    data class ChatterTokenReady(val token: RitualTokenModel) : FirstTimeChatterPromptState()
    object MessageSent : FirstTimeChatterPromptState()
    /**
     * Carries text for the failure, unlike `GenericError`, which has none.
     */
    data class MessageError(val message: String) : FirstTimeChatterPromptState()
    object GenericError : FirstTimeChatterPromptState()
}
