/*
 * Runs the username change as a state machine. View text changes, availability answers, Save taps
 * and server answers all enter as update events, and reduce computes the next state. The
 * side-effect subscription in init reads each transition to set the Save button and start the
 * matching request. The menu helper owns the Save item and reports taps back through its listener.
 * Each network answer re-enters as another event, so state moves only through reduce.
 */
package tv.twitch.android.settings.editprofile

import android.view.Menu
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.LoggedInUserInfoUpdater
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.settings.DiscardDialogRouter
import tv.twitch.android.settings.editprofile.EditProfileEditUsernamePresenter.State.Availability
import tv.twitch.android.settings.editprofile.EditProfileEditUsernamePresenter.State.EditState
import tv.twitch.android.settings.editprofile.EditProfileEditUsernamePresenter.State.SavingState
import tv.twitch.android.settings.editprofile.EditProfileTracker.SaveResult
import tv.twitch.android.settings.editprofile.EditProfileTracker.SaveTarget
import tv.twitch.android.shared.api.pub.settings.ChangeUsernameResponse
import tv.twitch.android.shared.api.pub.settings.EditProfileApi
import tv.twitch.android.shared.login.components.InputValidator
import tv.twitch.android.util.LogArg
import tv.twitch.android.settings.R as SettingsR

/**
 * Changes the username: the typed name is checked locally, then (after a pause in typing) for
 * availability; Save is offered for an available name. A change that needs the password again
 * opens the password confirmation, after which Save can be tapped again.
 */
class EditProfileEditUsernamePresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val accountManager: TwitchAccountManager,
    private val loggedInUserInfoUpdater: LoggedInUserInfoUpdater,
    private val editProfileApi: EditProfileApi,
    private val inputValidator: InputValidator,
    private val editProfileTracker: EditProfileTracker,
    private val menuHelper: EditProfileMenuHelper,
    private val settingsRouter: SettingsRouter,
    private val fragmentRouter: IFragmentRouter,
    private val dialogRouter: DiscardDialogRouter
) : RxPresenter<EditProfileEditUsernamePresenter.State, EditProfileEditUsernameViewDelegate>() {

    /**
     * Starts in Unedited with the account's username, or an empty string when there is none. Each
     * pushed event is reduced against the latest state.
     */
    private val stateUpdater = object : StateUpdater<State, UpdateEvent>(State(accountManager.username.orEmpty(), EditState.Unedited)) {
        override fun processStateUpdate(currentState: State, event: UpdateEvent): State = reduce(currentState, event)
    }

    /**
     * The Save tap is pushed into the state updater rather than acted on here. That way reduce can
     * reject it when the state does not allow saving.
     */
    init {
        menuHelper.saveClickedListener = object : EditProfileMenuHelper.SaveClickedListener {
            override fun saveClicked() {
                editProfileTracker.trackUiInteraction("save_button")
                stateUpdater.pushStateUpdate(UpdateEvent.SaveClicked)
            }
        }
        registerStateUpdater(stateUpdater)
        renderViewOnStateChange()
        // Effects are driven by each transition's new state and the event that caused it. This
        // keeps network calls and menu changes out of reduce.
        directSubscribe(stateUpdater.sideEffectObserver) { transition ->
            val editState = transition.newState.editState as? EditState.Edited
            // Save is enabled only for an Edited name that is Available and is either Unattempted
            // or NeedsReauth. For example, Edited with Available and NeedsReauth re-enables Save
            // so the user can retry after confirming the password. Saving, Saved or Invalid keep
            // it off.
            menuHelper.isSaveEnabled = editState != null && editState.availability == Availability.Available &&
                (editState.savingState == SavingState.Unattempted || editState.savingState == SavingState.NeedsReauth)
            // Unedited and LocallyInvalid give a null editState here, so the saving indicator is
            // off for them.
            menuHelper.setIsSaving(editState?.savingState == SavingState.Saving)
            when (val event = transition.updateEvent) {
                is UpdateEvent.UsernameTextChanged -> if (editState?.availability == Availability.Unchecked) {
                    // Only a text change that lands in Unchecked starts a check, and each such
                    // keystroke starts its own delayed request. Answers for names no longer typed
                    // are dropped in reduce.
                    checkAvailability(editState.newUsername)
                }
                UpdateEvent.SaveClicked -> if (editState?.savingState == SavingState.Saving) {
                    // The request starts only when reduce has put the state in Saving for this
                    // tap.
                    saveUsername(editState.newUsername)
                }
                is UpdateEvent.SaveResponded -> onSaveResponded(event.response)
                else -> {}
            }
        }
    }

    override fun attach(viewDelegate: EditProfileEditUsernameViewDelegate) {
        // The view never changes state itself. Each text change it reports becomes an
        // UsernameTextChanged update.
        directSubscribe(viewDelegate.eventObserver()) {
            when (it) {
                is EditProfileEditUsernameViewDelegate.Event.UsernameTextChanged ->
                    stateUpdater.pushStateUpdate(UpdateEvent.UsernameTextChanged(it.text))
            }
        }
        super.attach(viewDelegate)
    }

    fun createOptionsMenu(menu: Menu) {
        // Both menu calls are passed straight to the helper, which owns the Save item.
        menuHelper.createOptionsMenu(menu)
    }

    fun prepareOptionsMenu(menu: Menu) {
        menuHelper.prepareOptionsMenu(menu)
    }

    /**
     * Keys on isSaveEnabled. When nothing is savable, it returns false and the back press
     * proceeds, so an Unchecked, Unavailable or Saved name leaves without asking. Otherwise it
     * consumes the press and shows the discard dialog.
     */
    fun onBackPressed(): Boolean {
        if (!menuHelper.isSaveEnabled) {
            return false
        }
        dialogRouter.showDiscardDialog(activity, object : DiscardChangesAlertDialog.DiscardListener {
            override fun onDiscarded() {
                editProfileTracker.trackDiscardEvent(SaveTarget.Username)
                settingsRouter.exitCurrentScreen(activity)
            }
        })
        return true
    }

    /**
     * Computes the next state from the current one. An event the current state should not receive
     * goes through invalid and leaves the state as it was.
     */
    private fun reduce(state: State, event: UpdateEvent): State {
        val editState = state.editState
        val savingState = (editState as? EditState.Edited)?.savingState
        return when (event) {
            is UpdateEvent.UsernameTextChanged -> when (savingState) {
                // Text arriving while a save is in flight or done is refused, so the name cannot
                // change under the request.
                SavingState.Saving -> invalid(SettingsR.string.edit_profile_edit_username_update_new_username_while_saving_x, state)
                SavingState.Saved -> invalid(SettingsR.string.edit_profile_edit_username_update_new_username_while_saved_x, state)
                else -> {
                    // Validity is computed for every edit, but it only matters when the text
                    // differs exactly from the current username.
                    val error = inputValidator.checkUsernameValidity(event.text).errorResId
                    state.copy(
                        editState = when {
                            // Typing back the exact current name returns to Unedited and turns
                            // Save off. For example, current "abc" typed as "abc".
                            event.text == state.currentUsername -> EditState.Unedited
                            // A local rule failure wins over the case-only branch, and no
                            // availability request is made for it.
                            error != null -> EditState.LocallyInvalid(event.text, error)
                            // A name differing from the current one only in case is the same login.
                            event.text.equals(state.currentUsername, ignoreCase = true) ->
                                EditState.Edited(event.text, Availability.Available, SavingState.Unattempted)
                            else -> EditState.Edited(event.text, Availability.Unchecked, SavingState.Unattempted)
                        }
                    )
                }
            }
            is UpdateEvent.AvailabilityChecked -> {
                // A result for a name no longer in the field is dropped.
                if (editState !is EditState.Edited || editState.newUsername != event.username) {
                    state
                } else {
                    // A failed availability request arrives here as false, so it shows as
                    // Unavailable rather than staying Unchecked.
                    state.copy(editState = editState.copy(availability = if (event.available) Availability.Available else Availability.Unavailable))
                }
            }
            // The branches are checked in order, and the first failing one picks the logged
            // message. Only Edited, Available, and Unattempted or NeedsReauth reaches Saving,
            // which matches the menu's enabled rule.
            UpdateEvent.SaveClicked -> when {
                editState !is EditState.Edited ->
                    invalid(SettingsR.string.edit_profile_edit_username_attempt_save_while_unedited_or_locally_invalid_x, state)
                editState.availability != Availability.Available ->
                    invalid(SettingsR.string.edit_profile_edit_username_attempt_save_while_unchecked_checking_or_unavailable_x, state)
                savingState == SavingState.Saving ->
                    invalid(SettingsR.string.edit_profile_edit_username_attempt_save_while_saving_x, state)
                // An Invalid attempt is not retried by Save. Typing again goes through the
                // text-change branch, which starts a fresh Edited with Unattempted.
                savingState == SavingState.Saved || savingState is SavingState.Invalid ->
                    invalid(SettingsR.string.edit_profile_edit_username_attempt_save_while_saved_or_invalid_x, state)
                else -> state.copy(editState = editState.copy(savingState = SavingState.Saving))
            }
            is UpdateEvent.SaveResponded -> when {
                editState !is EditState.Edited ->
                    invalid(SettingsR.string.edit_profile_edit_username_save_new_username_failed_while_unedited_or_locally_invalid_x, state)
                // A response is applied only while Saving. Any other state logs it and keeps the
                // state.
                savingState != SavingState.Saving ->
                    invalid(SettingsR.string.edit_profile_edit_username_save_new_username_while_unattempted_saved_invalid_or_needs_reauth_x, state)
                else -> state.copy(
                    editState = editState.copy(
                        savingState = when (val response = event.response) {
                            is ChangeUsernameResponse.Success -> SavingState.Saved
                            is ChangeUsernameResponse.Failure ->
                                if (response.changeUsernameErrorCode == ChangeUsernameResponse.ChangeUsernameErrorCode.ReauthNeeded) {
                                    // NeedsReauth keeps the name and re-enables Save, so the same
                                    // name can be sent again after the password confirmation
                                    // opened in onSaveResponded.
                                    SavingState.NeedsReauth
                                } else {
                                    SavingState.Invalid(errorString(response.changeUsernameErrorCode))
                                }
                            // A null response stands for a request that errored, shown to the user
                            // as a network error.
                            null -> SavingState.Invalid(activity.getString(R.string.network_error))
                        }
                    )
                )
            }
        }
    }

    /**
     * Reports the unexpected event through the crash reporter with the state's text as argument,
     * then returns the state unchanged.
     */
    private fun invalid(@StringRes messageId: Int, state: State): State {
        CrashReporterUtil.throwDebugAndLogProd(messageId, LogArg.Safe(state.toString()))
        return state
    }

    /**
     * Maps the server's code to a message. Too short and too long share one length message. Any
     * other code shows the unknown-error text with the code's own string, or "null" when it has
     * none.
     */
    private fun errorString(errorCode: ChangeUsernameResponse.ChangeUsernameErrorCode): String = when (errorCode) {
        ChangeUsernameResponse.ChangeUsernameErrorCode.LoginUnavailable -> activity.getString(R.string.username_error_unavailable)
        ChangeUsernameResponse.ChangeUsernameErrorCode.LoginTooShort,
        ChangeUsernameResponse.ChangeUsernameErrorCode.LoginTooLong -> activity.getString(R.string.username_error_length)
        ChangeUsernameResponse.ChangeUsernameErrorCode.LoginContainsInvalidCharacters -> activity.getString(R.string.username_error_alphanumeric)
        else -> activity.getString(R.string.edit_user_error_unknown, errorCode.errorString ?: "null")
    }

    /**
     * Asked after the user stops typing for a moment; the answer is kept only if the name is still
     * the one in the field.
     */
    private fun checkAvailability(username: String) {
        asyncSubscribe(
            editProfileApi.checkUsernameAvailable(username).delaySubscription(AVAILABILITY_CHECK_DELAY_MS, TimeUnit.MILLISECONDS),
            onSuccess = { stateUpdater.pushStateUpdate(UpdateEvent.AvailabilityChecked(username, it)) },
            onError = { stateUpdater.pushStateUpdate(UpdateEvent.AvailabilityChecked(username, false)) }
        )
    }

    /**
     * Tracks the attempt, then sends the change under the logged-in user's id. A request error is
     * tracked here and pushed as a null response. Server answers, success or failure, are tracked
     * in onSaveResponded.
     */
    private fun saveUsername(username: String) {
        editProfileTracker.trackSaveAttempted(SaveTarget.Username)
        asyncSubscribe(
            editProfileApi.changeUsername(accountManager.userId.toString(), username),
            onSuccess = { stateUpdater.pushStateUpdate(UpdateEvent.SaveResponded(it)) },
            onError = {
                editProfileTracker.trackSaveResult(SaveTarget.Username, SaveResult.Failure(it.message))
                stateUpdater.pushStateUpdate(UpdateEvent.SaveResponded(null))
            }
        )
    }

    /**
     * Runs from the side effect after reduce has already applied the same response. On success it
     * refreshes the stored user info from the returned model, then shows the completion screen.
     */
    private fun onSaveResponded(response: ChangeUsernameResponse?) {
        when (response) {
            is ChangeUsernameResponse.Success -> {
                editProfileTracker.trackSaveResult(SaveTarget.Username, SaveResult.Success)
                loggedInUserInfoUpdater.updateWithUserModel(response.userModel)
                fragmentRouter.addOrRecreateFragment(activity, EditProfileEditUsernameCompleteFragment(), "EditProfileEditUsernameComplete", null)
            }
            is ChangeUsernameResponse.Failure -> {
                editProfileTracker.trackSaveResult(
                    SaveTarget.Username,
                    SaveResult.Failure(response.changeUsernameErrorCode.errorString)
                )
                // For a reauth failure the state is already NeedsReauth, so Save is enabled when
                // the user comes back from the password confirmation.
                if (response.changeUsernameErrorCode == ChangeUsernameResponse.ChangeUsernameErrorCode.ReauthNeeded) {
                    settingsRouter.showPasswordConfirmation(activity)
                }
            }
            // A null response was already tracked in saveUsername's onError.
            null -> {}
        }
    }

    /**
     * currentUsername is set once from the account and never changed by reduce. editState carries
     * the typed text and its progress.
     */
    data class State(val currentUsername: String, val editState: EditState) : PresenterState, ViewDelegateState {
        sealed class EditState {
            object Unedited : EditState()
            /**
             * Text that failed local validation, with the message the view shows for it.
             */
            data class LocallyInvalid(val newUsername: String, @StringRes val errorResId: Int) : EditState()
            data class Edited(val newUsername: String, val availability: Availability, val savingState: SavingState) : EditState()
        }

        /**
         * Unchecked until the delayed request answers. A case-only change is Available straight
         * away.
         */
        enum class Availability { Unchecked, Available, Unavailable }

        /**
         * Transitions: Unattempted becomes Saving on an accepted tap, and NeedsReauth does too.
         * Saving becomes Saved, NeedsReauth or Invalid on the answer.
         */
        sealed class SavingState {
            object Unattempted : SavingState()
            object Saving : SavingState()
            object Saved : SavingState()
            object NeedsReauth : SavingState()
            data class Invalid(val errorString: String) : SavingState()
        }
    }

    /**
     * All input to reduce comes through these: view text, Save taps and network answers.
     */
    sealed class UpdateEvent : StateUpdateEvent {
        data class UsernameTextChanged(val text: String) : UpdateEvent()
        data class AvailabilityChecked(val username: String, val available: Boolean) : UpdateEvent()
        object SaveClicked : UpdateEvent()
        /**
         * The server's answer, or null for a failed request.
         */
        data class SaveResponded(val response: ChangeUsernameResponse?) : UpdateEvent()
    }

    companion object {
        /**
         * Pause, in milliseconds, between a keystroke and its availability request.
         */
        private const val AVAILABILITY_CHECK_DELAY_MS = 500L
    }
}
