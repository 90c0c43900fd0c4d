/*
 * Drives EditProfileEditDisplayNamePresenterStateUpdater with a sequence of events and inspects
 * every emitted state by its index. The updater gets the application context, and the failure
 * state is expected to hold text resolved through it rather than the raw error code.
 */
package tv.twitch.android.settings.editprofile

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.settings.editprofile.EditProfileEditDisplayNamePresenter.State
import tv.twitch.android.settings.editprofile.EditProfileEditDisplayNamePresenter.State.DisplayNameEditState.DisplayNameSavingState
import tv.twitch.android.settings.editprofile.EditProfileEditDisplayNamePresenter.UpdateEvent
import tv.twitch.android.shared.api.pub.settings.LanguageTag
import tv.twitch.android.shared.api.pub.settings.UpdateUserDisplayNameResponse

/**
 * A display name edit through save and a refused save: the error shown is the refusal's, and the
 * field can be edited again.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileEditDisplayNamePresenterStateUpdaterTest {
    @Test
    fun refusedSaveShowsItsReasonAndLeavesTheNameEditable() {
        val context = RuntimeEnvironment.getApplication()
        val updater = EditProfileEditDisplayNamePresenterStateUpdater(context)
        val states = updater.observeStateUpdates().test()

        // A Japanese language tag, which must make the cached instructions CJK.
        updater.pushStateUpdate(UpdateEvent.DisplayNameLoaded("someone", LanguageTag.JA))
        updater.pushStateUpdate(UpdateEvent.DisplayNameTextChanged("SomeOne"))
        updater.pushStateUpdate(UpdateEvent.SaveClicked)
        updater.pushStateUpdate(
            UpdateEvent.SaveFailed(
                UpdateUserDisplayNameResponse.Failure(UpdateUserDisplayNameResponse.UpdateUserDisplayNameErrorCode.DisplayNameTooShort)
            )
        )
        updater.pushStateUpdate(UpdateEvent.DisplayNameTextChanged("SomeOne2"))

        // The indexes assume one state before any event and one per pushed event: 1 follows the
        // load, 3 the save click, 4 the failure and 5 the second text change.
        val loaded = states.values()[1] as State.Loaded
        assertEquals(true, (loaded.instructionState as State.InstructionState.Cached).isCJK())
        val saving = (states.values()[3] as State.Loaded).displayNameEditState as State.DisplayNameEditState.Edited
        assertEquals(DisplayNameSavingState.Saving, saving.displayNameSavingState)
        val failed = (states.values()[4] as State.Loaded).displayNameEditState as State.DisplayNameEditState.Edited
        // The expected text is the string resource for a too-short name, so the failure state
        // carries localized text, not the error code.
        assertEquals(
            DisplayNameSavingState.Failed(context.getString(tv.twitch.android.core.strings.R.string.edit_user_error_display_name_too_short)),
            failed.displayNameSavingState
        )
        val editedAgain = (states.values()[5] as State.Loaded).displayNameEditState as State.DisplayNameEditState.Edited
        // A new edit after a failure keeps the new text and resets the saving state to
        // Unattempted.
        assertEquals(State.DisplayNameEditState.Edited("SomeOne2", DisplayNameSavingState.Unattempted), editedAgain)
    }
}
