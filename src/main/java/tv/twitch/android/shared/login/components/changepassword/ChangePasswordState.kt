/*
 * Defines the closed set of UI states for the change-password screen.
 * ChangePasswordViewDelegate.render handles each subclass, turning every state into exactly one
 * view update.
 */
package tv.twitch.android.shared.login.components.changepassword

import androidx.annotation.StringRes
import tv.twitch.android.shared.login.components.InputValidator

sealed class ChangePasswordState {
    object Loading : ChangePasswordState()

    data class PasswordValidationError(@StringRes val stringResId: Int?) : ChangePasswordState()

    data class PasswordValidationSuccess(val passwordStrength: InputValidator.PasswordStrength) : ChangePasswordState()

    /**
     * Every field defaults to null or false. The renderer uses titleRes when it is set and
     * otherwise falls back to errorText.
     */
    data class ChangePasswordFailure(
        @StringRes val titleRes: Int? = null,
        @StringRes val subtitleRes: Int? = null,
        val hasClickableLink: Boolean = false,
        val errorText: String? = null
    ) : ChangePasswordState()

    object PasswordsMatch : ChangePasswordState()

    object PasswordNotMatching : ChangePasswordState()

    object NewPasswordEntered : ChangePasswordState()

}
