/*
 * Lists every state the email form presenter pushes and its view renders: mode setup, pending
 * requests, input validity and request errors.
 */
package tv.twitch.android.shared.email.emailmodification

import androidx.annotation.StringRes
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

sealed class EmailModificationState : PresenterState, ViewDelegateState {
    object AddEmailInitialized : EmailModificationState()

    /**
     * canUpdateEmail is false both when the server refuses and when the check itself fails.
     */
    data class ChangeEmailInitialized(
        val title: String,
        val subtitle: CharSequence?,
        val canUpdateEmail: Boolean
    ) : EmailModificationState()

    object Loading : EmailModificationState()

    /**
     * Pushed while the change-permission check runs; Loading covers a running update request.
     */
    object InputLoading : EmailModificationState()

    object ValidInput : EmailModificationState()

    /**
     * Carries the validator's error resource as it is, which may be null.
     */
    data class InvalidInput(@StringRes val errorResId: Int?) : EmailModificationState()

    /**
     * A title resource wins over errorText; the subtitle goes only with the title.
     */
    data class RequestError(
        @StringRes val titleResId: Int? = null,
        @StringRes val subtitleResId: Int? = null,
        val errorText: String? = null
    ) : EmailModificationState()
}
