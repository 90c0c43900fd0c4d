/*
 * Turns loading, typing, save-click and save-failure events into the next state of the
 * display-name edit screen, starting from Loading. processStateUpdate checks each event against
 * the current state. A rejected event goes to invalid, which reports it along with the state's
 * text. The expected order is DisplayNameLoaded first, then any number of text changes, then
 * SaveClicked, and possibly SaveFailed. A failed save becomes a localized message through
 * errorString, and that message is stored in the Failed saving state for the view to show.
 */
package tv.twitch.android.settings.editprofile

import android.content.Context
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.strings.R
import tv.twitch.android.settings.editprofile.EditProfileEditDisplayNamePresenter.State
import tv.twitch.android.settings.editprofile.EditProfileEditDisplayNamePresenter.State.DisplayNameEditState
import tv.twitch.android.settings.editprofile.EditProfileEditDisplayNamePresenter.State.DisplayNameEditState.DisplayNameSavingState
import tv.twitch.android.settings.editprofile.EditProfileEditDisplayNamePresenter.UpdateEvent
import tv.twitch.android.shared.api.pub.settings.UpdateUserDisplayNameResponse
import tv.twitch.android.util.LogArg
import tv.twitch.android.settings.R as SettingsR

private fun errorString(failure: UpdateUserDisplayNameResponse.Failure, context: Context): String {
    // The when is used as a value, so it must cover every error code, and a new code needs its own
    // branch here. Unknown puts the server's raw error text into the message, or the literal
    // "null" when there is none.
    return when (val errorCode = failure.errorCode) {
        UpdateUserDisplayNameResponse.UpdateUserDisplayNameErrorCode.DisplayNameNotAvailable -> context.getString(
            R.string.edit_user_error_display_name_not_available
        )
        UpdateUserDisplayNameResponse.UpdateUserDisplayNameErrorCode.DisplayNameTooShort -> context.getString(
            R.string.edit_user_error_display_name_too_short
        )
        UpdateUserDisplayNameResponse.UpdateUserDisplayNameErrorCode.DisplayNameTooLong -> context.getString(
            R.string.edit_user_error_display_name_too_long
        )
        UpdateUserDisplayNameResponse.UpdateUserDisplayNameErrorCode.InvalidCharsInDisplayName -> context.getString(
            R.string.edit_user_error_display_name_invalid_chars
        )
        UpdateUserDisplayNameResponse.UpdateUserDisplayNameErrorCode.DisplayNameChangeAgain -> context.getString(
            R.string.edit_user_error_display_name_again
        )
        UpdateUserDisplayNameResponse.UpdateUserDisplayNameErrorCode.DisplayNameOnlyCap -> context.getString(
            R.string.edit_user_error_display_name_only_cap
        )
        is UpdateUserDisplayNameResponse.UpdateUserDisplayNameErrorCode.Unknown -> context.getString(
            R.string.edit_user_error_unknown, errorCode.getErrorString() ?: "null"
        )
    }
}

/**
 * The display-name screen's states: loading the name and language, then editing, saving and
 * failing. An event the current state cannot take is reported and leaves the state as it was.
 */
class EditProfileEditDisplayNamePresenterStateUpdater(private val context: Context) :
    StateUpdater<State, UpdateEvent>(State.Loading) {

    /**
     * Each guard branch leaves early through invalid, so only events that fit the current state
     * build a new one.
     */
    override fun processStateUpdate(currentState: State, event: UpdateEvent): State {
        return when (event) {
            is UpdateEvent.DisplayNameLoaded -> {
                // A load is only taken while in Loading, so a second load after Loaded cannot wipe
                // out what the user has typed.
                if (currentState != State.Loading) {
                    return invalid(SettingsR.string.edit_profile_edit_display_name_expected_loading_x, currentState)
                }
                // A non-null language tag becomes Cached(tag) and null becomes NotCached, and
                // editing always starts as Unedited.
                State.Loaded(
                    event.displayName,
                    event.languageTag?.let { State.InstructionState.Cached(it) } ?: State.InstructionState.NotCached,
                    DisplayNameEditState.Unedited
                )
            }
            is UpdateEvent.DisplayNameTextChanged -> {
                val editState = (currentState as? State.Loaded)?.displayNameEditState
                // Text may change only when the state is Unedited, or Edited with a saving state
                // of Unattempted or Failed; typing during Saving is rejected. This matches the
                // rule the view uses to enable the field.
                val editable = editState == DisplayNameEditState.Unedited ||
                    (editState is DisplayNameEditState.Edited &&
                        (editState.displayNameSavingState == DisplayNameSavingState.Unattempted ||
                            editState.displayNameSavingState is DisplayNameSavingState.Failed))
                if (currentState !is State.Loaded || !editable) {
                    return invalid(
                        SettingsR.string.edit_profile_edit_display_name_expected_loaded_unedited_or_edited_unattempted_failed_x,
                        currentState
                    )
                }
                // Any edit, including one made after a failure, resets saving to Unattempted,
                // which clears the error and allows saving again.
                currentState.copy(
                    displayNameEditState = DisplayNameEditState.Edited(event.text, DisplayNameSavingState.Unattempted)
                )
            }
            UpdateEvent.SaveClicked -> {
                val editState = (currentState as? State.Loaded)?.displayNameEditState
                // Saving needs Edited plus Unattempted. An untouched name can't be saved, a second
                // click during Saving is rejected, and after Failed the text must change before a
                // retry.
                if (currentState !is State.Loaded || editState !is DisplayNameEditState.Edited ||
                    editState.displayNameSavingState != DisplayNameSavingState.Unattempted
                ) {
                    return invalid(SettingsR.string.edit_profile_edit_display_name_expected_loaded_edited_and_unattempted_x, currentState)
                }
                currentState.copy(displayNameEditState = editState.copy(displayNameSavingState = DisplayNameSavingState.Saving))
            }
            is UpdateEvent.SaveFailed -> {
                // Unlike the other branches, a failure that arrives outside Loaded and Edited is
                // dropped without a report, and the saving state that was current is not checked.
                val editState = (currentState as? State.Loaded)?.displayNameEditState as? DisplayNameEditState.Edited
                    ?: return currentState
                // A null failure carries no error code and falls back to the generic network error
                // message.
                val message = event.failure?.let { errorString(it, context) } ?: context.getString(R.string.network_error)
                (currentState as State.Loaded).copy(
                    displayNameEditState = editState.copy(displayNameSavingState = DisplayNameSavingState.Failed(message))
                )
            }
        }
    }

    /**
     * Passes the state's text to CrashReporterUtil.throwDebugAndLogProd. When that call returns,
     * the given state comes back unchanged.
     */
    private fun invalid(messageId: Int, state: State): State {
        CrashReporterUtil.throwDebugAndLogProd(messageId, LogArg.Safe(state.toString()))
        return state
    }
}
