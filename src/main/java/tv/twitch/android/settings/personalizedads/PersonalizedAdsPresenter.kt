/*
 * Runs a settings screen with one switch that sets the personalized-ads consent of every vendor at
 * once and saves that choice to the server. The first consent value from the provider seeds the
 * State. Every later State drives both the save menu item and a render on the main thread. Once
 * attachViewDelegate runs, each view event is handled against the latest State. Saving reports the
 * choice through the tracker's callback: success refreshes the provider and navigates back, while
 * failure clears the saving flag and shows a toast.
 */
package tv.twitch.android.settings.personalizedads

import android.view.Menu
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.privacy.UserConsentStatus
import tv.twitch.android.models.privacy.UserDataConsent
import tv.twitch.android.models.privacy.UserVendorConsent
import tv.twitch.android.network.retrofit.ApiCallback
import tv.twitch.android.network.retrofit.ErrorResponse
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.settings.base.SettingsBackStack
import tv.twitch.android.settings.base.SettingsTracker
import tv.twitch.android.settings.editprofile.DiscardChangesAlertDialog
import tv.twitch.android.settings.editprofile.EditProfileMenuHelper
import tv.twitch.android.shared.privacy.ServerSideConsentProvider
import tv.twitch.android.shared.privacy.ServerSideConsentTracker
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder
import tv.twitch.android.util.HtmlUtil
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.mainThread

class PersonalizedAdsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val adapterBinder: MenuAdapterBinder,
    private val settingsTracker: SettingsTracker,
    @Named(IntentExtras.BooleanSettingsLaunchedDirectly) private val launchedDirectly: Boolean,
    private val toastUtil: ToastUtil,
    private val serverSideConsentTracker: ServerSideConsentTracker,
    private val menuHelper: EditProfileMenuHelper,
    private val serverSideConsentProvider: ServerSideConsentProvider,
    private val fragmentRouter: IFragmentRouter,
    private val htmlUtil: HtmlUtil
) : RxPresenter<PersonalizedAdsPresenter.State, PersonalizedAdsViewDelegate>(),
    PrivacyConsentPresenter {

    /**
     * Null until attachViewDelegate runs; onBackPressed uses it to forward presses to the view.
     */
    private var viewDelegate: PersonalizedAdsViewDelegate? = null

    init {
        // No take(1) here, so a page view is tracked on every activation, not just the first.
        directSubscribe(onActiveObserver().filter { it }) {
            settingsTracker.trackPageView()
        }

        // take(1) limits this to one "tool shown" event per presenter, even if the screen becomes
        // active again.
        directSubscribe(onActiveObserver().filter { it }.take(1)) {
            serverSideConsentTracker.trackConsentToolShown()
        }

        // Only the first emission seeds State, so later server updates never overwrite a toggle
        // the user has not saved yet.
        directSubscribe(serverSideConsentProvider.observeUserDataConsent().take(1)) { userDataConsent ->
            pushState(initializeState(userDataConsent))
        }

        directSubscribe(stateObserver()) { state ->
            menuHelper.isSaveEnabled = state.toggleHasChanged()
            menuHelper.setIsSaving(state.isSaving)
        }

        directSubscribe(viewAndStateObserver().mainThread()) { (viewDelegate, state) ->
            viewDelegate.render(createCcpaViewState(state))
        }
    }

    private fun initializeState(userDataConsent: UserDataConsent): State {
        val anyVisibleAndConsentGiven = userDataConsent.anyVisibleAndConsentGiven()
        // A direct launch always starts as consent given, whatever the stored vendor consent says.
        val consentGiven = launchedDirectly || anyVisibleAndConsentGiven
        return State(
            userDataConsent = userDataConsent,
            isConsentGiven = consentGiven,
            initialConsent = consentGiven,
            shouldUpdateCells = true,
            isSaving = false
        )
    }

    override fun createOptionsMenu(menu: Menu) {
        // A direct launch adds no save menu items.
        if (!launchedDirectly) {
            menuHelper.createOptionsMenu(menu)
        }
    }

    override fun prepareOptionsMenu(menu: Menu) {
        if (!launchedDirectly) {
            menuHelper.prepareOptionsMenu(menu)
        }
    }

    fun attachViewDelegate(viewDelegate: PersonalizedAdsViewDelegate, delegate: LoadingButtonViewDelegate?) {
        this.viewDelegate = viewDelegate
        viewDelegate.bind(adapterBinder, menuHelper, delegate)
        attach(viewDelegate)

        // Pair each view event with the state current at the time it was emitted
        directSubscribe(stateObserver().switchMap { state ->
            viewDelegate.eventObserver().map { it to state }
        }) { (viewEvent, state) ->
            when (viewEvent) {
                is PersonalizedAdsViewDelegate.ViewEvent.ConsentToggled -> {
                    serverSideConsentTracker.trackConsentToolInteraction("toggle_all_vendors")
                    // The switch is inverted relative to consent: turning the switch on
                    // (isToggledOn true) sets isConsentGiven to false, and turning it off sets it
                    // to true.
                    pushState(state.copy(isConsentGiven = !viewEvent.isToggledOn))
                }
                is PersonalizedAdsViewDelegate.ViewEvent.BackPressed -> {
                    handleBackPressed(state)
                }
                is PersonalizedAdsViewDelegate.ViewEvent.SaveClick -> {
                    serverSideConsentTracker.trackConsentToolInteraction("save")
                    saveConsentStatus(state)
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
       // Always reports the press as handled. Any navigation comes later, from the view's
       // BackPressed event.
       viewDelegate?.handleBackPress()
        return true
    }

    private fun handleBackPressed(state: State) {
        // Unsaved changes need a confirmation dialog, and navigation happens only on discard.
        // Without changes, back is ignored while a save is in flight.
        if (menuHelper.isSaveEnabled && state.toggleHasChanged()) {
            DiscardChangesAlertDialog.show(activity, object : DiscardChangesAlertDialog.DiscardListener {
                override fun onDiscarded() {
                    serverSideConsentTracker.trackConsentToolInteraction("cancel")
                    navigateBack()
                }
            })
        } else if (!state.isSaving) {
            navigateBack()
        }
    }

    private fun saveConsentStatus(state: State) {
        val currentUserVendorConsent = getUserVendorConsent(state)
        val callback = object : ApiCallback<Void> {
            override fun onRequestSucceeded(response: Void?) {
                // Navigation waits for the provider update to complete, so the stored consent
                // matches what was just saved.
                asyncSubscribe(serverSideConsentProvider.updateTrackingConsentStatus(currentUserVendorConsent, null)) {
                    navigateBack()
                }
            }

            override fun onRequestFailed(errorResponse: ErrorResponse) {
                // The state captured before saving is reused, so the toggle keeps the user's
                // choice for a retry, and shouldUpdateCells false avoids rebuilding the cells.
                pushState(state.copy(isSaving = false, shouldUpdateCells = false))
                toastUtil.showToast(R.string.network_error)
            }
        }

        // The same vendor consent object goes to either branch; only the given/denied reporting
        // differs.
        if (state.isConsentGiven) {
            serverSideConsentTracker.trackConsentGiven(false, callback, currentUserVendorConsent, null)
        } else {
            serverSideConsentTracker.trackConsentDenied(callback, currentUserVendorConsent, null)
        }

        // Pushed after the request starts, which disables back navigation and shows the saving
        // state until a callback fires.
        pushState(state.copy(isSaving = true, shouldUpdateCells = false))
    }

    private fun getUserVendorConsent(state: State): UserVendorConsent {
        // Every vendor gets the same status, so per-vendor choices are flattened into one; an
        // empty vendor list gives an empty UserVendorConsent.
        val newConsentSettings = state.userDataConsent.userVendorConsent.vendorConsentSettings.map { vendor ->
            vendor.updateConsentStatus(
                if (state.isConsentGiven) UserConsentStatus.Given else UserConsentStatus.Denied
            )
        }
        return UserVendorConsent(newConsentSettings)
    }

    fun navigateBack() {
        // An activity implementing SettingsBackStack handles its own settings navigation; any
        // other activity pops its fragment back stack.
        if(activity is SettingsBackStack) {
            activity.navigateSettingsBack()
        } else {
            fragmentRouter.popBackStackIgnoringIllegalStateException(activity.supportFragmentManager)
        }
    }

    private fun createCcpaViewState(state: State) : PersonalizedAdsViewDelegate.ViewState {
        // Builds the render model; the switch shows the inverse of isConsentGiven, matching the
        // inversion in the toggle handler.
        return PersonalizedAdsViewDelegate.ViewState(
            masterSwitchTitle = activity.getString(R.string.ccpa_switch_label),
            masterSwitchToggle = !state.isConsentGiven,
            copy = listOf(
                activity.getString(R.string.ccpa_consent_1),
                activity.getString(R.string.ccpa_consent_2),
                htmlUtil.toHtmlSpanned(activity.getString(R.string.ccpa_consent_3))
            ),
            shouldUpdateCells = state.shouldUpdateCells,
            isSaving = state.isSaving
        )
    }

    data class State(
        val userDataConsent: UserDataConsent,
        val isConsentGiven: Boolean,
        private val initialConsent: Boolean,
        val shouldUpdateCells: Boolean,
        val isSaving: Boolean
    ) : PresenterState {

        /**
         * True only when the current consent differs from the starting value, for example starting
         * true and now false.
         */
        fun toggleHasChanged() = isConsentGiven != initialConsent
    }
}
