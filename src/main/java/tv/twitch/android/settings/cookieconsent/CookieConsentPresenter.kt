/*
 * Runs a cookie-consent settings screen as a state machine that starts in PreparingContent and
 * becomes Active once the provider's first user data consent value arrives. After that, checkbox,
 * accordion, link, details and save events from the adapter binder and the menu's save button are
 * folded into new states. One observer renders each Active state through the adapter binder and
 * view delegate. A side-effect observer keeps the save button's enabled flag in line with the
 * state, opens links and detail pages, records tracking events, and on save sends the pre-save
 * consent to the provider. On back press, a discard dialog appears when save is enabled; otherwise
 * the screen closes.
 */
package tv.twitch.android.settings.cookieconsent

import android.view.Menu
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.viewStateAndConfigurationChangeObserver
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.settings.cookieconsent.CookieConsentViewDelegate.AccordionChangeStatus
import tv.twitch.android.settings.cookieconsent.CookieConsentViewDelegate.AccordionType
import tv.twitch.android.settings.editprofile.EditProfileMenuHelper
import tv.twitch.android.settings.personalizedads.PrivacyConsentPresenter
import tv.twitch.android.shared.privacy.ServerSideConsentProvider
import tv.twitch.android.shared.privacy.ServerSideConsentTracker
import tv.twitch.android.shared.ui.elements.dialog.TwitchAlertDialog
import tv.twitch.android.util.ToastUtil

/**
 * Acts as the privacy-consent presenter for this screen, so the hosting code can forward
 * options-menu callbacks and back presses to it.
 */
class CookieConsentPresenter @Inject constructor(private val activity: FragmentActivity, private val serverSideConsentProvider: ServerSideConsentProvider, private val cookieConsentAdapterBinder: CookieConsentAdapterBinder, private val settingsRouter: SettingsRouter, private val browserRouter: BrowserRouter, private val menuHelper: EditProfileMenuHelper, private val toastUtil: ToastUtil, private val serverSideConsentTracker: ServerSideConsentTracker, cookieConsentRouter: CookieConsentRouter) : RxPresenter<CookieConsentState, CookieConsentViewDelegate>(), PrivacyConsentPresenter {

    companion object

    /**
     * In PreparingContent every event except CurrentConsentRetrieved is dropped, so clicks that
     * arrive before the consent is loaded leave the state unchanged.
     */
    private val stateUpdater = object : StateUpdater<CookieConsentState, CookieConsentStateUpdateEvent>(CookieConsentState.PreparingContent) {
        override fun processStateUpdate(currentState: CookieConsentState, updateEvent: CookieConsentStateUpdateEvent): CookieConsentState {
            when (currentState) {
                is CookieConsentState.PreparingContent -> {
                    return if (updateEvent is CookieConsentStateUpdateEvent.CurrentConsentRetrieved) {
                        CookieConsentState.initializeWithUserDataConsent(updateEvent.userDataConsent)
                    } else {
                        currentState
                    }
                }
                is CookieConsentState.Active -> {
                    // Reset to NoChange for every event, so only the state produced by the
                    // accordion click itself carries a Changing status; the next event of any kind
                    // clears it again at the final copy.
                    var accordionChangeStatus: AccordionChangeStatus = AccordionChangeStatus.NoChange
                    val newState = when (updateEvent) {
                        is CookieConsentStateUpdateEvent.MasterChecked -> {
                            val updatedMap = updateMasterCheckboxChangeStatus(updateEvent.cookieConsentItem, currentState.currentCheckboxStatus)
                            currentState.copy(currentCheckboxStatus = updatedMap)
                        }
                        is CookieConsentStateUpdateEvent.ContentChecked -> {
                            val updatedMap = updateContentCheckboxChangeStatus(updateEvent.cookieConsentItem, currentState.currentCheckboxStatus)
                            currentState.copy(currentCheckboxStatus = updatedMap)
                        }
                        is CookieConsentStateUpdateEvent.ChangeSaved -> {
                            // The current statuses become the new originals, which is the baseline
                            // the state compares against when deciding whether consent has
                            // changed.
                            currentState.copy(originalCheckboxStatus = currentState.currentCheckboxStatus)
                        }
                        is CookieConsentStateUpdateEvent.AccordionClicked -> {
                            when(updateEvent.accordionInfo.accordionType) {
                                AccordionType.ADS_THIRD_PARTY_VENDORS -> {
                                    // Changing carries the new expanded value, the negation of the
                                    // old one; e.g. a collapsed ads vendor list (false) yields
                                    // Changing(info, true) and the field becomes true.
                                    accordionChangeStatus = AccordionChangeStatus.Changing(updateEvent.accordionInfo, !currentState.isAdvertisingThirdPartiesExpanded)
                                    currentState.copy(isAdvertisingThirdPartiesExpanded = !currentState.isAdvertisingThirdPartiesExpanded)
                                }
                                AccordionType.ANALYTICS_THIRD_PARTY_VENDORS -> {
                                    accordionChangeStatus = AccordionChangeStatus.Changing(updateEvent.accordionInfo, !currentState.isAnalyticsThirdPartiesExpanded)
                                    currentState.copy(isAnalyticsThirdPartiesExpanded = !currentState.isAnalyticsThirdPartiesExpanded)
                                }
                                AccordionType.PURPOSE_CONSENTS -> {
                                    accordionChangeStatus = AccordionChangeStatus.Changing(updateEvent.accordionInfo, !currentState.isPurposeConsentExpanded)
                                    currentState.copy(isPurposeConsentExpanded = !currentState.isPurposeConsentExpanded)
                                }
                            }
                        }
                        else -> {
                            currentState
                        }
                    }
                    return newState.copy(accordionChangeStatus = accordionChangeStatus)
                }
            }
        }

        // Toggles the header's own status, then writes that single new value to every entry the
        // section filter returns with both flags false, so the whole group follows the header;
        // e.g. a CHECKED header turns all of those entries UNCHECKED.
        private fun updateMasterCheckboxChangeStatus(sectionHeaderItem: CookieConsentItem.SectionHeader, currentCheckboxStatus: Map<CookieConsentItem, CheckboxStatus>): Map<CookieConsentItem, CheckboxStatus> {
            val newCheckboxStatusMap = currentCheckboxStatus.toMutableMap()
            val newStatus = currentCheckboxStatus[sectionHeaderItem].toggle()
            currentCheckboxStatus.getFilteredMapBySection(
                sectionHeaderItem.section,
                isIntermediateSection = false,
                isContentSection = false
            ).forEach {
                newCheckboxStatusMap[it.key] = newStatus
            }
            return newCheckboxStatusMap
        }

        // Toggles just the clicked item, then recomputes the parent entries (the content-section
        // filter) from the intermediate entries of the same section.
        private fun updateContentCheckboxChangeStatus(contentItem: CookieConsentItem, currentCheckboxStatus: Map<CookieConsentItem, CheckboxStatus>): Map<CookieConsentItem, CheckboxStatus> {
            val newCheckboxStatusMap = currentCheckboxStatus.toMutableMap()
            val newStatus = currentCheckboxStatus[contentItem].toggle()
            newCheckboxStatusMap[contentItem] = newStatus
            // Both filters read the old map, but the check below reads the updated map. If the
            // clicked item is one of the intermediate entries, its new value is what gets counted:
            // with two intermediate items, one CHECKED and one UNCHECKED, unchecking the first
            // makes the parent UNCHECKED.
            val intermediateSectionFilteredMap = currentCheckboxStatus.getFilteredMapBySection(
                contentItem.section,
                isIntermediateSection = true,
                isContentSection = false,
                null
            )
            val contentSectionFilteredMap = currentCheckboxStatus.getFilteredMapBySection(
                contentItem.section,
                isIntermediateSection = false,
                isContentSection = true
            )
            // The parent is unchecked when every intermediate item is unchecked after the toggle
            val shouldUncheckedParent = intermediateSectionFilteredMap.all { newCheckboxStatusMap[it.key] == CheckboxStatus.UNCHECKED }
            val parentStatus = if (shouldUncheckedParent) {
                CheckboxStatus.UNCHECKED
            } else {
                CheckboxStatus.CHECKED
            }
            contentSectionFilteredMap.forEach {
                newCheckboxStatusMap[it.key] = parentStatus
            }
            return newCheckboxStatusMap
        }
    }

    /**
     * Registers the state updater before any subscription that pushes into it, so the consent and
     * item events below reach the presenter's state stream.
     */
    init {
        registerStateUpdater(stateUpdater)
        // Only Active states are drawn; while PreparingContent nothing is rendered. The binder
        // receives the same view state just before the delegate renders it.
        viewStateAndConfigurationChangeObserver().directSubscribe { (viewDelegate, state) ->
            if (state is CookieConsentState.Active) {
                val viewState = state.createViewDelegateState()
                cookieConsentAdapterBinder.bindState(viewState)
                viewDelegate.render(viewState)
            }
        }

        // Subscribed before the consent request below, so the first Active state pushed from that
        // request is seen and "shown" is tracked once.
        trackConsentToolShownOnFirstActiveState()

        // FIRE SIDE EFFECT
        stateUpdater.sideEffectObserver.directSubscribe { (previousState, newState, updateEvent) ->
            if (newState is CookieConsentState.Active) {
                // Runs for every Active state, so after ChangeSaved or after the user toggles a
                // box back to its original value the save button follows whatever the state
                // reports.
                menuHelper.isSaveEnabled = newState.isConsentStatusChanged()
            }

            when (updateEvent) {
                is CookieConsentStateUpdateEvent.LinkClicked -> browserRouter.launchBrowserWithUrl(activity, updateEvent.link)
                is CookieConsentStateUpdateEvent.ChangeSaved -> {
                    // Saves from previousState, the state before ChangeSaved was applied; its
                    // current checkbox map is the one the user edited.
                    if (previousState is CookieConsentState.Active) {
                        serverSideConsentTracker.trackConsentToolInteraction(action = "save")
                        saveConsentChanges(previousState)
                    }
                }
                is CookieConsentStateUpdateEvent.DetailsClicked -> {
                    cookieConsentRouter.navigateToDetailsPage(activity, updateEvent.cookieConsentItem)
                }
                is CookieConsentStateUpdateEvent.AccordionClicked -> {
                    // Tracks "purpose" only when the purpose accordion goes from collapsed to
                    // expanded, judged by the state before the toggle.
                    if (previousState is CookieConsentState.Active
                        && updateEvent.accordionInfo.accordionType == AccordionType.PURPOSE_CONSENTS
                        && !previousState.isPurposeConsentExpanded) {
                        serverSideConsentTracker.trackConsentToolInteraction(action = "purpose")
                    }
                }
                else -> {}
            }
        }

        // take(1) loads the consent once; later emissions from the provider do not rebuild the
        // screen or discard the user's edits.
        serverSideConsentProvider.observeUserDataConsent().take(1).directSubscribe { userDataConsent ->
            stateUpdater.pushStateUpdate(CookieConsentStateUpdateEvent.CurrentConsentRetrieved(userDataConsent))
        }

        // Binder events are already CookieConsentStateUpdateEvent values and go straight into the
        // state updater, where the side-effect observer also sees them.
        cookieConsentAdapterBinder.itemEventObserver().directSubscribe { event ->
            stateUpdater.pushStateUpdate(event)
        }

        menuHelper.saveClickedListener = (object : EditProfileMenuHelper.SaveClickedListener {
            /**
             * Called when the save button is clicked. Pushes a ChangeSaved update, which the side effect
             * handler turns into saving the user's consent.
             */
            override fun saveClicked() {
                stateUpdater.pushStateUpdate(CookieConsentStateUpdateEvent.ChangeSaved)
            }
        })
    }

    override fun createOptionsMenu(menu: Menu) {
        menuHelper.createOptionsMenu(menu)
    }

    override fun prepareOptionsMenu(menu: Menu) {
        menuHelper.prepareOptionsMenu(menu)
    }

    /**
     * Binds the adapter binder to the view before attaching, so the adapter is in place when the
     * first Active state renders.
     */
    fun attachViewDelegate(viewDelegate: CookieConsentViewDelegate) {
        viewDelegate.bind(cookieConsentAdapterBinder)
        attach(viewDelegate)
    }

    /**
     * Always returns true, so this presenter consumes every back press and leaves only through the
     * dialog or navigateBack.
     */
    override fun onBackPressed(): Boolean {
        handleOnBackPressed()
        return true
    }

    private fun trackConsentToolShownOnFirstActiveState() {
        stateObserver().filter { it is CookieConsentState.Active }.take(1).directSubscribe {
            serverSideConsentTracker.trackConsentToolShown()
        }
    }

    /**
     * Marks the menu as saving and starts the request; on success saving is cleared and the screen
     * exits, on error a network toast shows and the screen exits as well.
     */
    private fun saveConsentChanges(state: CookieConsentState.Active) {
        menuHelper.setIsSaving(true)
        val userVendorConsent = state.buildUserVendorConsent()
        val gdprUserPreferences = state.buildGdprUserPreferences()
        serverSideConsentProvider.updateTrackingConsentStatus(userVendorConsent, gdprUserPreferences).asyncSubscribe(
            {
                menuHelper.setIsSaving(false)
                navigateBack()
            },
            {
                toastUtil.showToast(R.string.network_error)
                navigateBack()
            })

        // Tracking runs right after the request is started, regardless of its result. The consent
        // counts as denied when every vendor is denied; otherwise it counts as given, with the
        // first argument true when only some vendors were accepted.
        when {
            state.areAllVendorsDenied() -> {
                serverSideConsentTracker.trackConsentDenied(userVendorConsent = userVendorConsent, gdprUserPreferences = gdprUserPreferences)
            }
            else -> {
                serverSideConsentTracker.trackConsentGiven(!state.areAllVendorsAccepted(), userVendorConsent = userVendorConsent, gdprUserPreferences = gdprUserPreferences)
            }
        }
    }

    private fun handleOnBackPressed() {
        // isSaveEnabled, set by the side-effect observer, acts as the unsaved-changes flag. The
        // primary button discards the changes, tracks "cancel" and exits; the secondary button
        // only dismisses the dialog and stays on the screen.
        if (menuHelper.isSaveEnabled) {
            val dialog = TwitchAlertDialog.create(
                context = activity,
                title = activity.getString(R.string.cookie_consent_discard_dialog_title),
                message = activity.getString(R.string.cookie_consent_discard_dialog_text),
                primaryButton = TwitchAlertDialogButtonModel.Default(text = activity.getString(R.string.cookie_consent_discard_dialog_primary_button_text)) {
                    it.dismiss()
                    serverSideConsentTracker.trackConsentToolInteraction(action = "cancel")
                    navigateBack()
                },
                secondaryButton = TwitchAlertDialogButtonModel.Default(
                    text = activity.getString(R.string.cookie_consent_discard_dialog_secondary_button_text),
                    textColorRes = tv.twitch.android.core.resources.R.color.twitch_purple_10,
                    backgroundColorRes = tv.twitch.android.core.resources.R.color.background_base,
                    onClickListener = { it.dismiss() }
                ),
                cancelable = true
            )
            dialog.show()
        } else {
            navigateBack()
        }
    }

    /**
     * Every exit path goes through here: a successful save, a failed save, a discard, or a back
     * press with no changes.
     */
    private fun navigateBack() {
        settingsRouter.exitCurrentScreen(activity)
    }
}
