package tv.twitch.android.shared.chat.ignorereason

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

/**
 * Sealed class used to encapsulate view events that the view delegate can
 * pass to the presenter to notify of user actions in the view that the
 * presenter needs to respond to.
 */
sealed class IgnoreReasonViewEvent : ViewDelegateEvent {
    /**
     * used to set confirm button enabled.
     */
    object OnOptionSelected: IgnoreReasonViewEvent()

    /**
     * used to notify the presenter that the user has pressed ignore
     * and the corresponding API call should occur and any necessary popups
     * and UI state changes should occur.
     */
    data class OnOptionConfirmed(val state: IgnoreReasonState.Initialized, val result: Result): IgnoreReasonViewEvent()

    /**
     * Notify the presenter to cancel this controller and remove the view.
     */
    object OnCancel: IgnoreReasonViewEvent()

    /**
     * Enum used for specific ignore reason results.
     */
    enum class Result {
        /**
         * Other is also the fallback when the checked radio button matches no known reason id.
         */
        Spam,
        Harassment,
        Other,
    }
}
