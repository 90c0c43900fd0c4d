/*
 * The enable education page's only state, rendered once on attach.
 */
package tv.twitch.android.shared.login.components.twofactorauth.enable.education

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

sealed class EnableTwoFactorAuthEducationState : ViewDelegateState {
    object Initialized : EnableTwoFactorAuthEducationState()
}
