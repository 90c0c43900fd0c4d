/*
 * Events that the two-factor view pushes for clicks, text edits and focus changes.
 * RequestAuthenticationClicked, NeedHelpClicked and InputChanged carry forTwitchGuard, which is
 * the flow the view last rendered.
 */
package tv.twitch.android.shared.login.components.twofactorauth

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class TwoFactorAuthEvent : ViewDelegateEvent {
    data class RequestAuthenticationClicked(
        val forTwitchGuard: Boolean,
    ) : TwoFactorAuthEvent()

    data class NeedHelpClicked(
        val forTwitchGuard: Boolean,
    ) : TwoFactorAuthEvent()

    data class InputChanged(
        val forTwitchGuard: Boolean,
        val authyToken: String,
    ) : TwoFactorAuthEvent()

    data class FocusChanged(
        val hasFocus: Boolean,
    ) : TwoFactorAuthEvent()

    data class SubmitClicked(
        val authyToken: String,
    ) : TwoFactorAuthEvent()
}
