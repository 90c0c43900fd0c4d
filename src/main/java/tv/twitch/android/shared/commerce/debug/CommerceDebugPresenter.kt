/*
 * Holds the on/off state of nine commerce debug flags for the debug dialog and writes the user's
 * changes back to the preference file. The constructor reads every flag once and pushes them
 * together as the initial State. attach then listens to the view delegate's events and stores each
 * toggle straight into the matching preference. Writes do not push a new State, so the State keeps
 * the values read at construction while the preferences carry the changes.
 */
package tv.twitch.android.shared.commerce.debug

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

class CommerceDebugPresenter @Inject constructor(
    private val debugPrefs: CommerceDebugSharedPreferenceFile
) : RxPresenter<CommerceDebugPresenter.State, CommerceDebugViewDelegate>() {
    /**
     * Rendering is wired up before the first pushState so that the snapshot built below can reach
     * the view. The snapshot is taken when the presenter is created, not when a view attaches.
     */
    init {
        renderViewOnStateChange()
        pushState(
            State(
                isCelebrationsDebugEnabled = debugPrefs.isCelebrationDebugEnabled,
                isFakeResubAnniversaryEnabled = debugPrefs.isFakeResubAnniversaryEnabled,
                isHypeTrainDebugEnabled = debugPrefs.isHypeTrainDebugEnabled,
                isDebugSubscriptionApiEnabled = debugPrefs.isDebugSubscriptionApiEnabled,
                isDebugBillingClientEnabled = debugPrefs.isDebugBillingClientEnabled,
                isDebugPurchaseApiEnabled = debugPrefs.isDebugPurchaseApiEnabled,
                shouldForceBillingUnavailableDialog = debugPrefs.shouldForceBillingUnavailableDialog,
                isCreatorGoalsDebugEnabled = debugPrefs.isCreatorGoalsDebugEnabled,
                isTheatreOverlaySubscribeButtonDebugEnabled = debugPrefs.isTheatreOverlaySubscribeButtonDebugEnabled
            )
        )
    }

    override fun attach(viewDelegate: CommerceDebugViewDelegate) {
        super.attach(viewDelegate)
        // Each event carries one boolean and sets exactly one preference. For example, a
        // CelebrationDebugUpdated with isEnabled true stores true for isCelebrationDebugEnabled
        // and changes nothing else.
        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                is CommerceDebugViewDelegate.Event.CelebrationDebugUpdated -> {
                    debugPrefs.isCelebrationDebugEnabled = event.isEnabled
                }
                is CommerceDebugViewDelegate.Event.ResubAnniversaryUpdated -> {
                    debugPrefs.isFakeResubAnniversaryEnabled = event.isEnabled
                }
                is CommerceDebugViewDelegate.Event.HypeTrainDebugUpdated -> {
                    debugPrefs.isHypeTrainDebugEnabled = event.isEnabled
                }
                is CommerceDebugViewDelegate.Event.DebugSubscriptionApiUpdated -> {
                    debugPrefs.isDebugSubscriptionApiEnabled = event.isEnabled
                }
                is CommerceDebugViewDelegate.Event.DebugBillingClientUpdated -> {
                    debugPrefs.isDebugBillingClientEnabled = event.isEnabled
                }
                is CommerceDebugViewDelegate.Event.DebugPurchaseApiUpdated -> {
                    debugPrefs.isDebugPurchaseApiEnabled = event.isEnabled
                }
                is CommerceDebugViewDelegate.Event.BillingUnavailableOverrideUpdated -> {
                    debugPrefs.shouldForceBillingUnavailableDialog = event.shouldForce
                }
                is CommerceDebugViewDelegate.Event.CreatorGoalsDebugUpdated -> {
                    debugPrefs.isCreatorGoalsDebugEnabled = event.isEnabled
                }
                is CommerceDebugViewDelegate.Event.TheatreOverlaySubscribeButtonDebugUpdated -> {
                    debugPrefs.isTheatreOverlaySubscribeButtonDebugEnabled = event.isEnabled
                }
            }
        }
    }

    /**
     * Snapshot rendered by the view delegate, with one field per preference flag in the same order
     * as the init block fills them.
     */
    data class State(
        val isCelebrationsDebugEnabled: Boolean,
        val isFakeResubAnniversaryEnabled: Boolean,
        val isHypeTrainDebugEnabled: Boolean,
        val isDebugSubscriptionApiEnabled: Boolean,
        val isDebugBillingClientEnabled: Boolean,
        val isDebugPurchaseApiEnabled: Boolean,
        val shouldForceBillingUnavailableDialog: Boolean,
        val isCreatorGoalsDebugEnabled: Boolean,
        val isTheatreOverlaySubscribeButtonDebugEnabled: Boolean
    ) : PresenterState, ViewDelegateState
}
