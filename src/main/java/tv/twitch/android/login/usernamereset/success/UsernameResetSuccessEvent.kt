/*
 * Events of the username reset success screen; only its login button.
 */
package tv.twitch.android.login.usernamereset.success

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class UsernameResetSuccessEvent : ViewDelegateEvent {
    object OnLoginButtonClicked : UsernameResetSuccessEvent()
}
