/*
 * Loads the user's display name and preferred language, lets them edit the name and saves it.
 * EditProfileEditDisplayNamePresenterStateUpdater turns load, text-change, save-click and
 * save-failure events into State values, which are rendered to the view. Its sideEffectObserver
 * reports each transition, and this presenter reacts there by setting the menu's save and saving
 * flags and starting the save request. Loading starts in init, at construction, rather than on
 * attach. A successful save updates the logged-in user info and exits, and failures are pushed
 * back as SaveFailed events.
 */
package tv.twitch.android.settings.editprofile

import android.view.Menu
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.LoggedInUserInfoUpdater
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.settings.DiscardDialogRouter
import tv.twitch.android.settings.editprofile.EditProfileTracker.SaveResult
import tv.twitch.android.settings.editprofile.EditProfileTracker.SaveTarget
import tv.twitch.android.shared.api.pub.settings.EditProfileApi
import tv.twitch.android.shared.api.pub.settings.LanguageTag
import tv.twitch.android.shared.api.pub.settings.LanguageTag.*
import tv.twitch.android.shared.api.pub.settings.UpdateUserDisplayNameResponse
import tv.twitch.android.util.ToastUtil

/**
 * True only for JA, KO, ZH, ZH_CN and ZH_TW; every other tag, UNKNOWN__ included, is named
 * explicitly and gives false, with no else branch.
 */
internal fun isCJK(tag: LanguageTag): Boolean {
    return when (tag) {
        JA,
        KO,
        ZH,
        ZH_CN,
        ZH_TW -> true

        AR,
        BG,
        CS,
        DA,
        DE,
        EL,
        EN,
        EN_GB,
        ES,
        ES_MX,
        FI,
        FR,
        HI,
        HU,
        IT,
        NL,
        NO,
        PL,
        PT,
        PT_BR,
        RO,
        RU,
        SK,
        SV,
        TH,
        TR,
        VI,
        UNKNOWN__ -> false
    }
}

/**
 * Changes the display name (only its capitalization, or for CJK languages its characters, as the
 * instructions for the user's language say). Save is offered once the text differs from the name.
 */
class EditProfileEditDisplayNamePresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val accountManager: TwitchAccountManager,
    private val loggedInUserInfoUpdater: LoggedInUserInfoUpdater,
    private val editProfileApi: EditProfileApi,
    private val editProfileTracker: EditProfileTracker,
    private val menuHelper: EditProfileMenuHelper,
    private val settingsRouter: SettingsRouter,
    private val toastUtil: ToastUtil,
    private val dialogRouter: DiscardDialogRouter
) : RxPresenter<EditProfileEditDisplayNamePresenter.State, EditProfileEditDisplayNameViewDelegate>() {

    /**
     * Its transitions reach this presenter only through sideEffectObserver, subscribed in init.
     */
    private val stateUpdater = EditProfileEditDisplayNamePresenterStateUpdater(activity)

    init {
        menuHelper.saveClickedListener = object : EditProfileMenuHelper.SaveClickedListener {
            override fun saveClicked() {
                editProfileTracker.trackUiInteraction("save_button")
                stateUpdater.pushStateUpdate(UpdateEvent.SaveClicked)
            }
        }
        registerStateUpdater(stateUpdater)
        renderViewOnStateChange()
        // The menu flags are recomputed from each new state, so they follow the state rather than
        // the event; any state other than Loaded with an Edited name turns both save and saving
        // off.
        directSubscribe(stateUpdater.sideEffectObserver) { transition ->
            val newState = transition.newState as? State.Loaded
            val editState = newState?.displayNameEditState as? State.DisplayNameEditState.Edited
            // Save is on only while there is an unsaved name that differs from the current one.
            menuHelper.isSaveEnabled = editState != null &&
                editState.displayNameSavingState == State.DisplayNameEditState.DisplayNameSavingState.Unattempted &&
                editState.newDisplayName != newState.displayName
            // For example, with name "Bob" and Edited("bob", Unattempted), save is on; once
            // saving, save goes off and the saving flag on.
            menuHelper.setIsSaving(editState?.displayNameSavingState == State.DisplayNameEditState.DisplayNameSavingState.Saving)
            // The request starts only after the SaveClicked transition, using the edited name from
            // the new state; with an unedited name nothing is sent, though the click was still
            // tracked.
            if (transition.updateEvent == UpdateEvent.SaveClicked && editState != null) {
                saveDisplayName(editState.newDisplayName)
            }
        }
        // Started from init so the name is requested as soon as the presenter exists.
        loadDisplayName()
    }

    /**
     * Kept only so onViewDetached can remove the text watcher from the same view delegate it was
     * added to.
     */
    private var viewDelegate: EditProfileEditDisplayNameViewDelegate? = null

    override fun attach(viewDelegate: EditProfileEditDisplayNameViewDelegate) {
        this.viewDelegate = viewDelegate
        directSubscribe(viewDelegate.eventObserver()) {
            when (it) {
                is EditProfileEditDisplayNameViewDelegate.Event.DisplayNameTextChanged ->
                    stateUpdater.pushStateUpdate(UpdateEvent.DisplayNameTextChanged(it.text))
            }
        }
        super.attach(viewDelegate)
        // Added after super.attach and removed in onViewDetached, so each attached view delegate
        // has its watcher paired with one removal.
        viewDelegate.addTextWatcher()
    }

    override fun onViewDetached() {
        super.onViewDetached()
        viewDelegate?.removeTextWatcher()
        viewDelegate = null
    }

    fun createOptionsMenu(menu: Menu) {
        menuHelper.createOptionsMenu(menu)
    }

    fun prepareOptionsMenu(menu: Menu) {
        menuHelper.prepareOptionsMenu(menu)
    }

    /**
     * With unsaved changes the discard dialog is shown and the back press consumed.
     */
    fun onBackPressed(): Boolean {
        // isSaveEnabled serves as the unsaved-change test; it is off while saving, so a back press
        // during a save is not held.
        if (!menuHelper.isSaveEnabled) {
            return false
        }
        dialogRouter.showDiscardDialog(activity, object : DiscardChangesAlertDialog.DiscardListener {
            override fun onDiscarded() {
                editProfileTracker.trackDiscardEvent(SaveTarget.DisplayName)
                settingsRouter.exitCurrentScreen(activity)
            }
        })
        return true
    }

    /**
     * The instructions follow the user's preferred language; if it can't be had the stored name is
     * edited with the default instructions.
     */
    private fun loadDisplayName() {
        // Either outcome pushes DisplayNameLoaded; a null language tag marks that the preferred
        // language could not be read.
        asyncSubscribe(
            editProfileApi.getPreferredLanguageTagAndDisplayName(accountManager.userId.toString()),
            onSuccess = {
                stateUpdater.pushStateUpdate(UpdateEvent.DisplayNameLoaded(it.displayName, it.preferredLanguageTag))
            },
            onError = {
                stateUpdater.pushStateUpdate(UpdateEvent.DisplayNameLoaded(accountManager.displayName.orEmpty(), null))
            }
        )
    }

    private fun saveDisplayName(displayName: String) {
        editProfileTracker.trackSaveAttempted(SaveTarget.DisplayName)
        // Success is handled here without a state update, while both kinds of failure go through
        // the state updater as SaveFailed.
        asyncSubscribe(
            editProfileApi.updateDisplayName(accountManager.userId.toString(), displayName),
            onSuccess = { response ->
                when (response) {
                    is UpdateUserDisplayNameResponse.Success -> {
                        editProfileTracker.trackSaveResult(SaveTarget.DisplayName, SaveResult.Success)
                        loggedInUserInfoUpdater.updateWithUserModel(response.userModel)
                        // Cleared directly because no state transition follows a successful save.
                        menuHelper.setIsSaving(false)
                        toastUtil.showToast(R.string.saved)
                        settingsRouter.exitCurrentScreen(activity)
                    }
                    is UpdateUserDisplayNameResponse.Failure -> {
                        editProfileTracker.trackSaveResult(
                            SaveTarget.DisplayName,
                            SaveResult.Failure(response.errorCode.getErrorString())
                        )
                        // The whole Failure is passed on, so the state updater can read its error
                        // code.
                        stateUpdater.pushStateUpdate(UpdateEvent.SaveFailed(response))
                    }
                }
            },
            onError = {
                editProfileTracker.trackSaveResult(SaveTarget.DisplayName, SaveResult.Failure(it.message))
                stateUpdater.pushStateUpdate(UpdateEvent.SaveFailed(null))
            }
        )
    }

    sealed class State : PresenterState, ViewDelegateState {
        object Loading : State()

        /**
         * displayName is the name as loaded, and is what an edited name is compared against when
         * enabling save.
         */
        data class Loaded(
            val displayName: String,
            val instructionState: InstructionState,
            val displayNameEditState: DisplayNameEditState
        ) : State()

        /**
         * Whether the user's language is known, which picks the instructions shown.
         */
        sealed class InstructionState {
            object NotCached : InstructionState()
            data class Cached(val languageTag: LanguageTag) : InstructionState() {
                fun isCJK(): Boolean = isCJK(languageTag)
            }
        }

        /**
         * Unedited until the text changes; Edited holds the typed name and how far saving it has
         * got.
         */
        sealed class DisplayNameEditState {
            object Unedited : DisplayNameEditState()
            data class Edited(
                val newDisplayName: String,
                val displayNameSavingState: DisplayNameSavingState
            ) : DisplayNameEditState()

            /**
             * Failed holds the error text to show, and it is not Unattempted, so save stays off in
             * that state.
             */
            sealed class DisplayNameSavingState {
                object Unattempted : DisplayNameSavingState()
                object Saving : DisplayNameSavingState()
                data class Failed(val errorString: String) : DisplayNameSavingState()
            }
        }
    }

    sealed class UpdateEvent : StateUpdateEvent {
        data class DisplayNameLoaded(val displayName: String, val languageTag: LanguageTag?) : UpdateEvent()
        data class DisplayNameTextChanged(val text: String) : UpdateEvent()
        object SaveClicked : UpdateEvent()
        /**
         * A refusal from the server, or null for a failed request.
         */
        data class SaveFailed(val failure: UpdateUserDisplayNameResponse.Failure?) : UpdateEvent()
    }
}
