/*
 * Lets the user edit their profile bio and save it to the server. Bio text changes from the view
 * and clicks on the menu's save button become UpdateEvents, and the stateUpdater turns them into
 * EditProfileEditBioState values. It starts from the bio the account manager held at construction,
 * and renderViewOnStateChange renders state changes to the view. Save is enabled only while the
 * typed text differs from that starting bio. A save sends the current bio: success updates the
 * logged-in user info and leaves the screen, while a failure shows an error toast and clears the
 * saving flag.
 */
package tv.twitch.android.settings.editprofile

import android.content.Context
import android.view.Menu

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.LoggedInUserInfoUpdater
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.settings.DiscardDialogRouter
import tv.twitch.android.shared.api.pub.settings.EditProfileApi
import tv.twitch.android.shared.api.pub.settings.UpdateUserDescriptionResponse
import tv.twitch.android.shared.api.pub.settings.UpdateUserDescriptionResponse.UpdateUserDescriptionErrorCode.DescriptionFailedModeration
import tv.twitch.android.shared.api.pub.settings.UpdateUserDescriptionResponse.UpdateUserDescriptionErrorCode.DescriptionTooLong
import tv.twitch.android.shared.api.pub.settings.UpdateUserDescriptionResponse.UpdateUserDescriptionErrorCode.Unknown
import tv.twitch.android.util.ToastUtil

class EditProfileEditBioPresenter @Inject constructor(
    private val fragmentActivity: FragmentActivity,
    private val accountManager: TwitchAccountManager,
    private val loggedInUserInfoUpdater: LoggedInUserInfoUpdater,
    private val editProfileTracker: EditProfileTracker,
    private val menuHelper: EditProfileMenuHelper,
    private val editProfileApi: EditProfileApi,
    private val settingsRouter: SettingsRouter,
    private val toastUtil: ToastUtil,
    private val dialogRouter: DiscardDialogRouter
) : RxPresenter<EditProfileEditBioPresenter.EditProfileEditBioState, EditBioViewDelegate>() {

    /**
     * Read once at construction, and empty when the account manager has no bio; it is both the
     * initial state and the baseline for enabling save, so a bio changed elsewhere later is not
     * seen here.
     */
    private val cachedAccountBio = accountManager.getBio() ?: ""

    private val saveClickedListener = object : EditProfileMenuHelper.SaveClickedListener {
        override fun saveClicked() {
            // Only pushes UpdateProfile; the request itself is started inside processStateUpdate,
            // where the current bio is known.
            editProfileTracker.trackUiInteraction("save_button")
            stateUpdater.pushStateUpdate(UpdateEvent.UpdateProfile)
        }
    }

    override fun attach(viewDelegate: EditBioViewDelegate) {
        // Each keystroke's text is pushed as UpdatedBio, so the state always carries the latest
        // text before any save reads it.
        directSubscribe(viewDelegate.eventObserver()) {
            when (it) {
                is EditBioViewDelegate.Event.BioTextChanged -> {
                    stateUpdater.pushStateUpdate(UpdateEvent.UpdatedBio(it.text))
                }
            }
        }
        super.attach(viewDelegate)
    }

    fun createOptionsMenu(menu: Menu) {
        menuHelper.createOptionsMenu(menu)
    }

    fun prepareOptionsMenu(menu: Menu) {
        menuHelper.prepareOptionsMenu(menu)
    }

    /**
     * Declared after cachedAccountBio, which its initial state reads; Kotlin initializes
     * properties in text order, so moving it above would start from a null bio.
     */
    private val stateUpdater = object : StateUpdater<EditProfileEditBioState, UpdateEvent>(
        EditProfileEditBioState.CachedBio(cachedAccountBio)
    ) {
        // Besides returning the next state, this has side effects: it sets menu flags and may
        // start the network request.
        override fun processStateUpdate(currentState: EditProfileEditBioState, updateEvent: UpdateEvent): EditProfileEditBioState {
            return when (updateEvent) {
                is UpdateEvent.UpdateProfile -> {
                    // Sets the saving state before the request starts. It is cleared in
                    // showSaveSuccessAndNavBack, on a failure response and in onError.
                    menuHelper.setIsSaving(true)
                    editProfileTracker.trackSaveAttempted(EditProfileTracker.SaveTarget.Description)
                    // currentState.bio is the last pushed text, or the cached bio if nothing was
                    // typed; e.g. cached "hi", typed "hi!", so the request sends "hi!".
                    updateBio(currentState.bio)
                    EditProfileEditBioState.SavingBio(currentState.bio)
                }
                is UpdateEvent.UpdatedBio -> {
                    // For example, with cached "hi", typing "hi!" turns save on and deleting back
                    // to "hi" turns it off again, which also decides whether back shows the
                    // discard dialog.
                    menuHelper.isSaveEnabled = updateEvent.text != cachedAccountBio
                    EditProfileEditBioState.UpdatedBio(updateEvent.text)
                }
            }
        }

    }

    /**
     * Runs after every property above is initialized, so the listener and updater exist when they
     * are wired to the menu helper and registered.
     */
    init {
        menuHelper.saveClickedListener = saveClickedListener
        registerStateUpdater(stateUpdater)
        renderViewOnStateChange()
    }

    fun onBackPressed(): Boolean {
        // If save is enabled, the user has changed the value from its original cached value and we
        // should show the discard dialog before navigating back.
        if (menuHelper.isSaveEnabled) {
            showDiscardDialog()
            return true
        }

        // Otherwise let the system back press propagate.
        return false
    }

    private fun showSaveSuccessAndNavBack() {
        showEditProfileSuccess()
        menuHelper.setIsSaving(false)
        settingsRouter.exitCurrentScreen(fragmentActivity)
    }

    /**
     * Used with no argument for request errors, falling back to the generic network error string;
     * the String overload below shows messages built by errorString.
     */
    private fun showError(integer: Int? = null) {
        toastUtil.showToast(integer ?: R.string.network_error)
    }

    private fun showError(s: String){
        toastUtil.showToast(s)
    }

    private fun showEditProfileSuccess() {
        toastUtil.showToast(R.string.saved)
    }

    private fun showDiscardDialog() {
        // Only the discard choice is handled; leaving the screen happens there, and otherwise the
        // user stays on the edit screen.
        dialogRouter.showDiscardDialog(fragmentActivity, object : DiscardChangesAlertDialog.DiscardListener {
            override fun onDiscarded() {
                editProfileTracker.trackDiscardEvent(EditProfileTracker.SaveTarget.Description)
                settingsRouter.exitCurrentScreen(fragmentActivity)
            }
        })
    }

    private fun updateBio(text: String) {
        // Response types are split: a Failure is a server refusal with an error code, while
        // onError covers a request that failed outright and only has the exception message.
        asyncSubscribe(
            editProfileApi.updateDescription(accountManager.userId.toString(), text),
            onSuccess = { response ->
                when (response) {
                    is UpdateUserDescriptionResponse.Success -> {
                        editProfileTracker.trackSaveResult(EditProfileTracker.SaveTarget.Description, EditProfileTracker.SaveResult.Success)
                        // The returned user model updates the logged-in user info before the
                        // screen exits.
                        loggedInUserInfoUpdater.updateWithUserModel(response.userModel)
                        showSaveSuccessAndNavBack()
                    }

                    is UpdateUserDescriptionResponse.Failure -> {
                        editProfileTracker.trackSaveResult(
                            EditProfileTracker.SaveTarget.Description,
                            EditProfileTracker.SaveResult.Failure(response.errorCode.getErrorString())
                        )
                        // Clears the saving flag so the user can edit and save again after the
                        // error toast.
                        menuHelper.setIsSaving(false)
                        showError(errorString(response, fragmentActivity))
                    }
                }
            },
            onError = {
                editProfileTracker.trackSaveResult(
                    EditProfileTracker.SaveTarget.Description,
                    EditProfileTracker.SaveResult.Failure(it.message)
                )
                menuHelper.setIsSaving(false)
                showError()
            }
        )
    }

    /**
     * Every variant carries bio, so the view can always show the text; the variant only records
     * the phase: initial, edited, or saving.
     */
    sealed class EditProfileEditBioState : PresenterState, ViewDelegateState {
        abstract val bio: String

        data class CachedBio(override val bio: String) : EditProfileEditBioState()
        data class UpdatedBio(override val bio: String) : EditProfileEditBioState()
        data class SavingBio(override val bio: String) : EditProfileEditBioState()
    }

    /**
     * UpdateProfile carries no text because the save uses the bio already held in the state.
     */
    sealed class UpdateEvent : StateUpdateEvent {
        object UpdateProfile : UpdateEvent()
        data class UpdatedBio(val text: String) : UpdateEvent()
    }
}

/**
 * Maps a refusal's error code to a localized message; Unknown is matched by type and shows the
 * code's own error string, or the literal "null" when that string is null.
 */
internal fun errorString(response: UpdateUserDescriptionResponse.Failure, context: Context) : String {
    return when (response.errorCode) {
        DescriptionFailedModeration -> context.getString(R.string.edit_user_error_banned_words)
        DescriptionTooLong -> context.getString(R.string.edit_user_error_too_long)
        is Unknown -> context.getString(R.string.edit_user_error_unknown, response.errorCode.getErrorString() ?: "null")
    }
}
