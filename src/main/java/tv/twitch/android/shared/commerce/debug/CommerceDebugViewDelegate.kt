/*
 * Nine switches map one-to-one to nine Event subclasses and nine State fields: the init block
 * wires each switch to push its event, and render writes each field back. A checked-change
 * listener fires whenever the checked value changes, including changes made by setting isChecked.
 * So render also pushes an event for each switch whose stored value differs from what it showed,
 * and the presenter sees that value come back.
 */
package tv.twitch.android.shared.commerce.debug

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

/**
 * The commerce debug menu: one switch per debug flag. Each switch reports its new checked state;
 * render sets the switches from the stored flags.
 */
class CommerceDebugViewDelegate(
    context: Context,
    root: View
) : RxViewDelegate<CommerceDebugPresenter.State, CommerceDebugViewDelegate.Event>(context, root) {

    /**
     * Inflates without attaching, so the layout params come from the container.
     */
    constructor(inflater: LayoutInflater, container: ViewGroup?) : this(
        inflater.context,
        inflater.inflate(R.layout.commerce_debug_view, container, false)
    )

    /**
     * Looked up once at construction from the root view; the listeners and render then use these
     * references.
     */
    private val celebrationsSwitch: SwitchCompat = findView(R.id.celebrations_switch)
    private val resubAnniversarySwitch: SwitchCompat = findView(R.id.resub_anniversary_switch)
    private val hypeTrainSwitch: SwitchCompat = findView(R.id.hype_train_switch)
    private val debugSubscriptionApiSwitch: SwitchCompat = findView(R.id.debug_subscription_api_switch)
    private val debugBillingClientSwitch: SwitchCompat = findView(R.id.debug_billing_client_switch)
    private val debugPurchaseApiSwitch: SwitchCompat = findView(R.id.debug_purchase_api_switch)
    private val billingUnavailableSwitch: SwitchCompat = findView(R.id.billing_unavailable_dialog_override_switch)
    private val creatorGoalsSwitch: SwitchCompat = findView(R.id.creator_goals_switch)
    private val theatreOverlaySubscribeButtonSwitch: SwitchCompat = findView(R.id.theatre_overlay_subscribe_button_switch)

    /**
     * Runs after the property initializers above, so every switch has already been found. Each
     * event carries only the new checked value; which flag it concerns comes from the event type.
     */
    init {
        celebrationsSwitch.setOnCheckedChangeListener { _, isChecked -> pushEvent(Event.CelebrationDebugUpdated(isChecked)) }
        resubAnniversarySwitch.setOnCheckedChangeListener { _, isChecked -> pushEvent(Event.ResubAnniversaryUpdated(isChecked)) }
        hypeTrainSwitch.setOnCheckedChangeListener { _, isChecked -> pushEvent(Event.HypeTrainDebugUpdated(isChecked)) }
        debugSubscriptionApiSwitch.setOnCheckedChangeListener { _, isChecked -> pushEvent(Event.DebugSubscriptionApiUpdated(isChecked)) }
        debugBillingClientSwitch.setOnCheckedChangeListener { _, isChecked -> pushEvent(Event.DebugBillingClientUpdated(isChecked)) }
        debugPurchaseApiSwitch.setOnCheckedChangeListener { _, isChecked -> pushEvent(Event.DebugPurchaseApiUpdated(isChecked)) }
        billingUnavailableSwitch.setOnCheckedChangeListener { _, isChecked -> pushEvent(Event.BillingUnavailableOverrideUpdated(isChecked)) }
        creatorGoalsSwitch.setOnCheckedChangeListener { _, isChecked -> pushEvent(Event.CreatorGoalsDebugUpdated(isChecked)) }
        theatreOverlaySubscribeButtonSwitch.setOnCheckedChangeListener { _, isChecked ->
            pushEvent(Event.TheatreOverlaySubscribeButtonDebugUpdated(isChecked))
        }
    }

    /**
     * Sets every switch on each render; only switches whose value actually changes fire their
     * listener.
     */
    override fun render(state: CommerceDebugPresenter.State) {
        celebrationsSwitch.isChecked = state.isCelebrationsDebugEnabled
        resubAnniversarySwitch.isChecked = state.isFakeResubAnniversaryEnabled
        hypeTrainSwitch.isChecked = state.isHypeTrainDebugEnabled
        debugSubscriptionApiSwitch.isChecked = state.isDebugSubscriptionApiEnabled
        debugBillingClientSwitch.isChecked = state.isDebugBillingClientEnabled
        debugPurchaseApiSwitch.isChecked = state.isDebugPurchaseApiEnabled
        billingUnavailableSwitch.isChecked = state.shouldForceBillingUnavailableDialog
        creatorGoalsSwitch.isChecked = state.isCreatorGoalsDebugEnabled
        theatreOverlaySubscribeButtonSwitch.isChecked = state.isTheatreOverlaySubscribeButtonDebugEnabled
    }

    /**
     * One event type per switch, so the presenter tells the flags apart by type alone.
     */
    sealed class Event : ViewDelegateEvent {
        data class CelebrationDebugUpdated(val isEnabled: Boolean) : Event()
        data class ResubAnniversaryUpdated(val isEnabled: Boolean) : Event()
        data class HypeTrainDebugUpdated(val isEnabled: Boolean) : Event()
        data class DebugSubscriptionApiUpdated(val isEnabled: Boolean) : Event()
        data class DebugBillingClientUpdated(val isEnabled: Boolean) : Event()
        data class DebugPurchaseApiUpdated(val isEnabled: Boolean) : Event()
        /**
         * Named shouldForce, matching the state field shouldForceBillingUnavailableDialog that
         * this switch mirrors.
         */
        data class BillingUnavailableOverrideUpdated(val shouldForce: Boolean) : Event()
        data class CreatorGoalsDebugUpdated(val isEnabled: Boolean) : Event()
        data class TheatreOverlaySubscribeButtonDebugUpdated(val isEnabled: Boolean) : Event()
    }
}
