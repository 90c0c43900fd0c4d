/*
 * Lists every screen state for phone-number settings as one sealed type that serves as both
 * presenter state and view-delegate state, so a `when` over it can cover each case.
 */
package tv.twitch.android.settings.phonenumber

import androidx.annotation.StringRes
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

sealed class PhoneSettingsState : ViewDelegateState, PresenterState {
    object Loading : PhoneSettingsState()
    object InputLoading : PhoneSettingsState()
    object ValidInput : PhoneSettingsState()

    /**
     * Input errors come in two forms: a string resource id, or message text that is already
     * resolved.
     */
    sealed class InvalidInput : PhoneSettingsState() {
        data class ErrorMessageByRes(@StringRes val messageResId: Int) : InvalidInput()
        data class ErrorMessage(val message: String) : InvalidInput()
    }

    /**
     * Every field defaults to null, so `RequestError()` with no arguments is valid.
     */
    data class RequestError(
        @StringRes val titleResId: Int? = null,
        @StringRes val subtitleResId: Int? = null,
        val errorText: String? = null
    ) : PhoneSettingsState()

    data class PhoneVerificationError(
        @StringRes val titleResId: Int,
        @StringRes val subtitleResId: Int?
    ) : PhoneSettingsState()

    data class Initialized(
        val title: CharSequence?,
        val subtitle: String?,
        val shouldShowRemovePhoneNumber: Boolean
    ) : PhoneSettingsState()

    data class RequiresPhoneNumberVerification(val phoneNumber: String) : PhoneSettingsState()

    /**
     * `isDeleting` defaults to false unless the caller sets it.
     */
    data class WaitingForSudoToken(
        val isDeleting: Boolean = false
    ) : PhoneSettingsState()
}
