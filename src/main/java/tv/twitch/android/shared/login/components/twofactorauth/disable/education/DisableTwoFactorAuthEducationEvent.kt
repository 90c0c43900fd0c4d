/*
 * Button events of the disable page: next starts the disable request, and dismiss pops the page.
 */
package tv.twitch.android.shared.login.components.twofactorauth.disable.education

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class DisableTwoFactorAuthEducationEvent : ViewDelegateEvent {
    object OnDisableNextButtonClicked : DisableTwoFactorAuthEducationEvent()
    object OnDismissButtonClicked : DisableTwoFactorAuthEducationEvent()
}
