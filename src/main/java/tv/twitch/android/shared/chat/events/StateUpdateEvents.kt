/*
 * Declares a closed set of state update events, each a StateUpdateEvent, reporting chat input
 * presence, chat width experience, Bits availability and tray visibility. A nested sealed group
 * holds the legacy message-input states. Since both hierarchies are sealed, a when over them can
 * be exhaustive, so a new case must be handled there.
 */
package tv.twitch.android.shared.chat.events

import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.models.chat.ChatWidthExperience

sealed class StateUpdateEvents : StateUpdateEvent {
    data class InputChanged(val hasInput: Boolean) : StateUpdateEvents()
    data class ChatExperienceChanged(val chatExperience: ChatWidthExperience) : StateUpdateEvents()
    data class BitsAvailabilityChanged(val isBitsAvailable: Boolean) : StateUpdateEvents()
    data class ChatTrayVisibilityChanged(val isShowing: Boolean) : StateUpdateEvents()

    /**
     * Cases without a payload are singleton objects, while the rest are data classes that compare
     * by their fields.
     */
    sealed class LegacyStates : StateUpdateEvents() {
        object MessageInputOff : LegacyStates()
        data class MessageInputDefault(val shouldClearAndCollapse: Boolean) : LegacyStates()
        data class EmotePickerShowing(val isVisible: Boolean) : LegacyStates()
        data class BitsPickerShowing(val isVisible: Boolean) : LegacyStates()
        data class KeyboardShowing(val isVisible: Boolean) : LegacyStates()
        object CommunityPointsRewardsToggled : LegacyStates()
        data class BitsTransactionPending(val isVisible: Boolean) : LegacyStates()
        object BitsTimerRunning : LegacyStates()
        data class MessageInputReadOnly(val message: CharSequence) : LegacyStates()
        object MessageInputUserBanned : LegacyStates()
        object MessageInputUserUnbanned : LegacyStates()
        /**
         * Unlike MessageInputReadOnly, this message may be null.
         */
        data class MessageInputEditMessage(val message: CharSequence?) : LegacyStates()
        data class MessageInputRedeemingReward(val defaultText: String?) : LegacyStates()
        object MessageInputRewardRedemptionCancelled : LegacyStates()
        object MessageInputSendError : LegacyStates()
    }
}
