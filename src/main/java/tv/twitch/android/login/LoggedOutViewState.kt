/*
 * States the logged-out view can render: loading, loaded, or initialized with a flag for showing
 * the skip button.
 */
package tv.twitch.android.login

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

sealed class LoggedOutViewState : ViewDelegateState {
    object Loaded : LoggedOutViewState()
    data class Initialized(val skipButtonVisible: Boolean) : LoggedOutViewState()
    object Loading : LoggedOutViewState()
}
