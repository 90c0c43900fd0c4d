package tv.twitch.android.shared.chat.ignorereason

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

/**
 * Sealed class used to encapsulate states that can be obtained from a data
 * model and used by the delegate to update the ViewDelegate.
 */
sealed class IgnoreReasonState : ViewDelegateState, PresenterState {
    /**
     * An Initialized state that will be passed down from the presenter to
     * the view delegate so the view can render appropriate information.
     */
    data class Initialized(val displayName: String,
                           val targetUserName: String,
                           val targetUserId: Int,
                           val uiContextString: String) :IgnoreReasonState()
}
