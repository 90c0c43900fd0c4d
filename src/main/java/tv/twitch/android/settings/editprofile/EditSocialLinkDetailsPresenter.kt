/*
 * Drives a screen for adding, editing or deleting one social link on the signed-in user's profile.
 * Events from the view delegate and the menu's save item go into a StateMachine, where
 * processStateUpdate turns each into a new State plus an Action, and handleAction carries that
 * Action out. Actions either set whether save is enabled in the menu, with URL validation along
 * the way, or call SocialLinksApi. The EditLinkRequest given at construction sets the starting
 * fields, which API call saves, and whether delete does anything. API results are tracked and
 * shown as a toast, and a successful result closes the screen.
 */
package tv.twitch.android.settings.editprofile

import android.view.Menu
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.profile.SocialMediaLink
import tv.twitch.android.network.InjectableUrlUtils
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.settings.DiscardDialogRouter
import tv.twitch.android.settings.editprofile.EditProfileTracker.SaveResult
import tv.twitch.android.settings.editprofile.EditProfileTracker.SaveTarget
import tv.twitch.android.shared.socialmedia.pub.SocialLinkResponse
import tv.twitch.android.shared.socialmedia.pub.SocialLinksApi
import tv.twitch.android.shared.socialmedia.pub.getStringRes
import tv.twitch.android.util.ToastUtil

class EditSocialLinkDetailsPresenter @Inject constructor(
    private val accountManager: TwitchAccountManager,
    private val editLinkRequest: EditLinkRequest,
    private val editProfileTracker: EditProfileTracker,
    private val dialogRouter: DiscardDialogRouter,
    private val fragmentActivity: FragmentActivity,
    private val menuHelper: EditProfileMenuHelper,
    private val settingsRouter: SettingsRouter,
    private val socialLinksApi: SocialLinksApi,
    private val toastUtil: ToastUtil,
    private val urlUtils: InjectableUrlUtils
) : RxPresenter<EditSocialLinkDetailsPresenter.State, EditSocialLinkDetailsViewDelegate>() {

    /**
     * Starts at Initial, becomes Changed on any title or URL edit, and becomes Saving once save or
     * delete is pressed.
     */
    enum class EditorViewState {
        Initial, Changed, Saving
    }

    /**
     * Changed only by UrlValidated, which only URL edits can trigger, so a title edit never moves
     * it off Initial.
     */
    enum class UrlInputState {
        Initial, Invalid, Valid
    }

    data class State(
        val title: String,
        val url: String,
        val editLinkRequest: EditLinkRequest,
        val editorViewState: EditorViewState,
        val urlInputState: UrlInputState) : PresenterState, ViewDelegateState

    /**
     * The View subtypes mirror the delegate's events; UrlValidated is pushed by validateUrl and
     * SaveButtonPressed by the menu listener.
     */
    sealed class Event : StateUpdateEvent {
        sealed class View : Event(), ViewDelegateEvent {
            data class TitleChanged(val title: String) : View()
            data class UrlChanged(val url: String) : View()
            object DeleteButtonPressed : View()
        }
        data class UrlValidated(val isValid: Boolean) : Event()
        object SaveButtonPressed : Event()
    }

    /**
     * The two Process actions carry both current fields so handleAction can judge the whole form
     * without reading State.
     */
    sealed class Action : PresenterAction {
        data class ProcessTitleChange(val title: String, val url: String) : Action()
        data class ProcessUrlChange(val title: String, val url: String) : Action()
        data class SaveUpdatedLink(val linkId: String, val title: String, val url: String) : Action()
        data class SaveNewLink(val title: String, val url: String) : Action()
        object DeleteRequested : Action()
    }

    /**
     * getInitialState runs here, during construction, reading the editLinkRequest constructor
     * property.
     */
    private val stateMachine: StateMachine<State, Event, Action> = StateMachine(
        initialState = getInitialState(),
        actionHandler = this::handleAction,
        renderFunction = this::processStateUpdate
    )

    /**
     * Installed on menuHelper in init, so a tap on the menu's save item becomes a state machine
     * event.
     */
    private val saveClickedListener = object : EditProfileMenuHelper.SaveClickedListener {
        override fun saveClicked() {
            stateMachine.pushEvent(Event.SaveButtonPressed)
        }
    }

    /**
     * renderViewOnStateChange makes each new State be rendered to the attached view delegate.
     */
    init {
        registerStateMachine(stateMachine)
        menuHelper.saveClickedListener = saveClickedListener
        renderViewOnStateChange()
    }

    override fun attach(viewDelegate: EditSocialLinkDetailsViewDelegate) {
        super.attach(viewDelegate)

        // Maps each delegate event one-to-one onto the matching state machine event.
        viewDelegate.eventObserver().directSubscribe {
            when (it) {
                is EditSocialLinkDetailsViewDelegate.Event.TitleChanged -> {
                    stateMachine.pushEvent(Event.View.TitleChanged(it.title))
                }
                is EditSocialLinkDetailsViewDelegate.Event.UrlChanged -> {
                    stateMachine.pushEvent(Event.View.UrlChanged(it.url))
                }
                is EditSocialLinkDetailsViewDelegate.Event.DeleteButtonPressed -> {
                    stateMachine.pushEvent(Event.View.DeleteButtonPressed)
                }
            }
        }
    }

    fun createOptionsMenu(menu: Menu) {
        menuHelper.createOptionsMenu(menu)
    }

    fun prepareOptionsMenu(menu: Menu) {
        menuHelper.prepareOptionsMenu(menu)
    }

    /**
     * isSaveEnabled stands in for "has unsaved changes", so an edit left empty or with an invalid
     * URL keeps save disabled and back exits without the dialog; returning true consumes the
     * press.
     */
    fun onBackPressed(): Boolean {
        // back press is handled when there are unsaved changes
        if (menuHelper.isSaveEnabled) {
            showDiscardDialog()
            return true
        }

        return false
    }

    /**
     * An edit starts from the existing link's text and URL, which didDataChange later compares
     * against.
     */
    private fun getInitialState(): State {
        return when (editLinkRequest) {
            is EditLinkRequest.AddNewLinkRequest -> State("", "", editLinkRequest,
                EditorViewState.Initial, UrlInputState.Initial)
            is EditLinkRequest.EditExistingLinkRequest -> State(editLinkRequest.socialLink.text,
                editLinkRequest.socialLink.url, editLinkRequest, EditorViewState.Initial, UrlInputState.Initial)
        }
    }

    /**
     * Pure state transitions apart from the menuHelper.setIsSaving calls, which take effect at
     * once rather than through an Action.
     */
    private fun processStateUpdate(state: State, event: Event): StateAndAction<State, Action> {
        return when (event) {
            is Event.View.TitleChanged -> {
                val newState = state.copy(title = event.title, editorViewState = EditorViewState.Changed)
                newState + Action.ProcessTitleChange(newState.title, newState.url)
            }
            is Event.View.UrlChanged -> {
                val newState = state.copy(url = event.url, editorViewState = EditorViewState.Changed)
                newState + Action.ProcessUrlChange(newState.title, newState.url)
            }
            is Event.View.DeleteButtonPressed -> {
                menuHelper.setIsSaving(true)
                val newState = state.copy(editorViewState = EditorViewState.Saving)
                newState + Action.DeleteRequested
            }
            is Event.UrlValidated -> {
                // Only records URL validity for rendering; no further action.
                noAction(state.copy(urlInputState = if (event.isValid) UrlInputState.Valid else
                    UrlInputState.Invalid))
            }
            is Event.SaveButtonPressed -> {
                // mark the menu as saving
                menuHelper.setIsSaving(true)

                // Title and URL come from the current state; for an edit, the link id comes from
                // the original request.
                return when (editLinkRequest) {
                    is EditLinkRequest.AddNewLinkRequest -> {
                        val newState = state.copy(editorViewState = EditorViewState.Saving)
                        newState + Action.SaveNewLink(state.title, state.url)
                    }
                    is EditLinkRequest.EditExistingLinkRequest -> {
                        val newState = state.copy(editorViewState = EditorViewState.Saving)
                        newState + Action.SaveUpdatedLink(editLinkRequest.socialLink.id,
                            state.title, state.url)
                    }
                }
            }
        }
    }

     /**
      * Sets the menu's save-enabled flag for edits and starts the API call for save and delete
      * actions.
      */
     private fun handleAction(action: Action) = when (action) {
        is Action.ProcessTitleChange -> {
            // A title edit decides only whether save is enabled. It checks the URL but does not
            // touch urlInputState.
            menuHelper.isSaveEnabled =
                if (didDataChange(action.title, action.url) && urlUtils.isUrlValid(action.url)) {
                    // Save needs a change, a valid URL and both fields non-empty; for example, new
                    // link title "Blog" with an empty URL stays disabled.
                    !hasEmptyField(action.title, action.url)
                } else {
                    false
                }
        }
        is Action.ProcessUrlChange -> {
            // Because of the short-circuit, validateUrl runs only when data changed; reverting an
            // edit to the original values disables save without pushing UrlValidated, so
            // urlInputState keeps its last value.
            menuHelper.isSaveEnabled =
                if (didDataChange(action.title, action.url) && validateUrl(action.url)) {
                    !hasEmptyField(action.title, action.url)
                } else {
                    false
                }
        }
        is Action.SaveNewLink -> addLink(action.title, action.url)
        is Action.SaveUpdatedLink -> updateLink(action.linkId, action.title, action.url)
        is Action.DeleteRequested -> {
            when (editLinkRequest) {
                is EditLinkRequest.EditExistingLinkRequest -> deleteLink(editLinkRequest.socialLink.id)
                is EditLinkRequest.AddNewLinkRequest -> {
                    // a new link has nothing to delete
                }
            }
        }
    }

    /**
     * Returns the validity and also feeds it back into the state machine as an event.
     */
    private fun validateUrl(url: String) = urlUtils.isUrlValid(url).also {
        stateMachine.pushEvent(Event.UrlValidated(it))
    }

    private fun addLink(title: String, url: String) {
        // The URL is passed along so success tracking can find the newly created link in the
        // response by URL, as no id exists yet.
        socialLinksApi.createSocialLink(accountManager.userId.toString(), title, url).asyncSubscribe({
            onSocialLinkMutationSuccess(it, url)
        }, ::onSocialLinkMutationFailure)
    }

    private fun updateLink(linkId: String, title: String, url: String) {
        // onSocialLinkMutationSuccess gets its url default of null here, so tracking for an edit
        // matches by the request's link id.
        socialLinksApi.updateSocialLink(accountManager.userId.toString(), linkId, title,
            url).asyncSubscribe(::onSocialLinkMutationSuccess, ::onSocialLinkMutationFailure)
    }

    private fun deleteLink(linkId: String) {
        socialLinksApi.deleteSocialLink(accountManager.userId.toString(), linkId)
            .asyncSubscribe(::onSocialLinkMutationSuccess, ::onSocialLinkMutationFailure)
    }

    /**
     * A Success response is tracked, then the screen shows "saved" and exits; a Failure response
     * is tracked with its error code, the menu leaves the saving state, and a toast shows the
     * message for that error code.
     */
    private fun onSocialLinkMutationSuccess(response: SocialLinkResponse, url: String? = null) {
        if (response is SocialLinkResponse.Success) {
            editProfileTracker.trackSaveResult(
                    SaveTarget.SocialLinks, SaveResult.Success, getMediaNameForTracking(
                        response.socialMediaLinks, url
            ))
            showSaveSuccessAndNavBack()
        } else if (response is SocialLinkResponse.Failure) {
            editProfileTracker.trackSaveResult(
                    SaveTarget.SocialLinks, SaveResult.Failure(response.errorCode.errorString),
                    getMediaNameForTracking(null, null))
            menuHelper.setIsSaving(false)
            toastUtil.showToast(response.errorCode.getStringRes())
        }
    }

    /**
     * Covers errors from the call itself rather than a Failure response: tracked with the
     * exception message, followed by a generic network error toast.
     */
    private fun onSocialLinkMutationFailure(e: Throwable) {
        editProfileTracker.trackSaveResult(
                SaveTarget.SocialLinks, SaveResult.Failure(e.message),
                getMediaNameForTracking(null, null))
        menuHelper.setIsSaving(false)
        toastUtil.showToast(R.string.network_error)
    }

    private fun hasEmptyField(title: String, url: String) = title.isEmpty() || url.isEmpty()

    /**
     * A new link counts as changed once either field is non-empty; an existing link counts as
     * changed when title or URL differs from the original.
     */
    private fun didDataChange(title: String, url: String): Boolean {
        return when (editLinkRequest) {
            is EditLinkRequest.AddNewLinkRequest -> (title.isNotEmpty() || url.isNotEmpty())
            is EditLinkRequest.EditExistingLinkRequest -> editLinkRequest.socialLink.text != title || editLinkRequest.socialLink.url != url
        }
    }

    /**
     * Clears the saving state before leaving the screen.
     */
    private fun showSaveSuccessAndNavBack() {
        toastUtil.showToast(R.string.saved)
        menuHelper.setIsSaving(false)
        settingsRouter.exitCurrentScreen(fragmentActivity)
    }

    private fun showDiscardDialog() {
        // Only the discard choice is handled: it is tracked, then the screen closes.
        dialogRouter.showDiscardDialog(fragmentActivity, object : DiscardChangesAlertDialog.DiscardListener {
            override fun onDiscarded() {
                editProfileTracker.trackDiscardEvent(SaveTarget.SocialLinks,
                        getMediaNameForTracking(null, null))
                settingsRouter.exitCurrentScreen(fragmentActivity)
            }
        })
    }

    /**
     * Edit resolves the media name from the returned list by id, falling back to the original
     * link's type; a new link is matched by URL and yields null when no list is given or nothing
     * matches, as in failure and discard tracking.
     */
    private fun getMediaNameForTracking(socialLinks: List<SocialMediaLink>?, url: String?): String? {
        return when (editLinkRequest) {
            is EditLinkRequest.EditExistingLinkRequest -> {
                val id = editLinkRequest.socialLink.id
                socialLinks?.find { it.id == id }?.type?.mediaName
                    ?: editLinkRequest.socialLink.type.mediaName
            }
            is EditLinkRequest.AddNewLinkRequest -> socialLinks?.find { it.url == url }?.type?.mediaName
        }
    }
}
