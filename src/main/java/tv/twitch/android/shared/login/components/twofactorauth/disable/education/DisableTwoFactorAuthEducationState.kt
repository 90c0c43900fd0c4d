/*
 * The disable page's only state, rendered once when its view delegate is attached.
 */
package tv.twitch.android.shared.login.components.twofactorauth.disable.education

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

sealed class DisableTwoFactorAuthEducationState : ViewDelegateState {
    object Initialized : DisableTwoFactorAuthEducationState()
}
