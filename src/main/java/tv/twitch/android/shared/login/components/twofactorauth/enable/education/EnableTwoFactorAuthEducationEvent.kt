/*
 * The enable education page's one event: its button, which opens the phone number page.
 */
package tv.twitch.android.shared.login.components.twofactorauth.enable.education

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class EnableTwoFactorAuthEducationEvent : ViewDelegateEvent {
    object OnEnableTwoFactorAuthClicked : EnableTwoFactorAuthEducationEvent()
}
