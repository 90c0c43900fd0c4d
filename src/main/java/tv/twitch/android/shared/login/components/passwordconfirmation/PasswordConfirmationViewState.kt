/*
 * Lists the states that `PasswordConfirmationViewDelegate` renders. `PasswordError` fields are all
 * optional. If `errorResId` is set, it is shown with its subtitle and link flag. Otherwise
 * `errorText` is used. If both are null, the banner shows without being rebound.
 */
package tv.twitch.android.shared.login.components.passwordconfirmation

import androidx.annotation.StringRes
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

sealed class PasswordConfirmationViewState : ViewDelegateState {
    object Loading : PasswordConfirmationViewState()
    object Default : PasswordConfirmationViewState()
    data class TwoFactorAuthRequired(
        val twoFactorAuthMode: TwoFactorAuthMode
    ) : PasswordConfirmationViewState()
    object TwoFactorAuthError: PasswordConfirmationViewState()
    data class PasswordError(
        @StringRes val errorResId: Int? = null,
        @StringRes val subtitleResId: Int? = null,
        val hasClickableLink: Boolean = false,
        val errorText: String? = null,
    ) : PasswordConfirmationViewState()
}
