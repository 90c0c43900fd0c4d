/*
 * Listens to the form's view events and, on attach, picks add or change mode from whether the
 * account has an email. In change mode it also asks the server whether the address may be changed.
 * Typing re-validates on each change. Submitting validates once more, sends the address with the
 * user id and, on success, tracks it and refreshes the user model before calling onEmailUpdated.
 * Every failure goes through onUpdateFailed, which tracks it and shows an error state.
 */
package tv.twitch.android.shared.email.emailmodification

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.LoggedInUserInfoUpdater
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.login.components.EmailPhonePasswordSettingsTracker
import tv.twitch.android.shared.login.components.InputValidator
import tv.twitch.android.shared.login.components.api.AccountApi
import tv.twitch.android.shared.login.components.pub.models.UpdateEmailResult
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

/**
 * The email form shared by the add-email and change-email screens: it validates the typed address,
 * submits it, and leaves to the subclass where the flow goes once the address is saved and what a
 * tap on the field (which asks for the password first) opens.
 */
abstract class EmailModificationBasePresenter(
    private val activity: FragmentActivity,
    private val actionBar: ActionBar?,
    private val accountApi: AccountApi,
    private val twitchAccountManager: TwitchAccountManager,
    private val inputValidator: InputValidator,
    private val emailPhonePasswordSettingsTracker: EmailPhonePasswordSettingsTracker,
    private val loggedInUserInfoUpdater: LoggedInUserInfoUpdater
) : RxPresenter<EmailModificationState, EmailModificationViewDelegate>() {

    /**
     * Set up in the constructor, ahead of the pushState calls in attach.
     */
    init {
        renderViewOnStateChange()
    }

    /**
     * Called only after a Success result, once the success is tracked and a user model refresh
     * requested.
     */
    abstract fun onEmailUpdated(newEmail: String)

    /**
     * Called for each InputClicked event from the view.
     */
    abstract fun onConfirmingPassword()

    override fun attach(viewDelegate: EmailModificationViewDelegate) {
        super.attach(viewDelegate)
        directSubscribe(viewDelegate.eventObserver()) {
            when (it) {
                is EmailModificationViewEvent.TextChanged -> onTextChanged(it.text)
                is EmailModificationViewEvent.SubmitButtonClicked -> updateEmail(it.email)
                is EmailModificationViewEvent.InputClicked -> onConfirmingPassword()
            }
        }
        val email = twitchAccountManager.email
        // Null or blank counts as no email: that is add mode, with its own title and page view.
        // Change mode leaves the action bar title as it was.
        if (email.isNullOrBlank()) {
            actionBar?.setTitle(R.string.add_an_email)
            emailPhonePasswordSettingsTracker.trackAddEmailPageView()
            pushState(EmailModificationState.AddEmailInitialized)
        } else {
            emailPhonePasswordSettingsTracker.trackChangeEmailPageView()
            val subtitle = AnnotationSpanHelper(activity).createAnnotatedSpannable(
                R.string.current_email_title_v2,
                mapOf("email" to AnnotationSpanArgType.Bold),
                email
            )
            // InputLoading stays until the change-permission check answers. An error from that
            // check is treated as not allowed, so canUpdate is false.
            pushState(EmailModificationState.InputLoading)
            accountApi.getCanUpdateEmail().asyncSubscribe({ canUpdate ->
                pushState(EmailModificationState.ChangeEmailInitialized(activity.getString(R.string.email), subtitle, canUpdate))
            }, {
                pushState(EmailModificationState.ChangeEmailInitialized(activity.getString(R.string.email), subtitle, false))
            })
        }
    }

    private fun onTextChanged(text: String) {
        // Any result other than VALID becomes InvalidInput carrying the validator's error
        // resource.
        val validity = inputValidator.checkEmailValidity(text)
        pushState(
            if (validity == InputValidator.EmailValidity.VALID) {
                EmailModificationState.ValidInput
            } else {
                EmailModificationState.InvalidInput(validity.errorResId)
            }
        )
    }

    private fun updateEmail(email: String) {
        // The address is checked again on submit, so an invalid one never reaches the API;
        // onTextChanged then shows the same error that typing would.
        if (inputValidator.checkEmailValidity(email) != InputValidator.EmailValidity.VALID) {
            onTextChanged(email)
            return
        }
        pushState(EmailModificationState.Loading)
        emailPhonePasswordSettingsTracker.trackUpdateEmailAttempt()
        accountApi.updateUserEmail(twitchAccountManager.userId.toString(), email).asyncSubscribe({ result ->
            when (result) {
                is UpdateEmailResult.Success -> {
                    emailPhonePasswordSettingsTracker.trackUpdateEmailSuccess()
                    loggedInUserInfoUpdater.refreshUserModel()
                    onEmailUpdated(email)
                }
                is UpdateEmailResult.Error -> onUpdateFailed(result.errorText)
            }
        }, {
            // A failed request, unlike an Error result, carries no text, so it ends with the
            // generic title.
            onUpdateFailed(null)
        })
    }

    private fun onUpdateFailed(errorText: String?) {
        emailPhonePasswordSettingsTracker.trackUpdateEmailFailure()
        pushState(
            if (errorText.isNullOrBlank()) {
                EmailModificationState.RequestError(titleResId = R.string.generic_something_went_wrong)
            } else {
                EmailModificationState.RequestError(errorText = errorText)
            }
        )
    }
}
