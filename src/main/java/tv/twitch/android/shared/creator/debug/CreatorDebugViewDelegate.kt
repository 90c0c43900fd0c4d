/*
 * Implements a creator debug menu: it binds the widgets of the creator_debug_view layout, turns
 * taps and toggles into Event values pushed to observers of this RxViewDelegate, and draws the
 * presenter's State. Click and switch listeners are wired once in init. The eligibility spinner
 * and the ingest toasts switch are refreshed on each render of a SavedSettings state. One list,
 * broadcastEligibilityStates, fixes the spinner's labels, its starting selection and the value
 * sent when an item is picked, so all three share its order.
 */
package tv.twitch.android.shared.creator.debug

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import tv.twitch.android.app.broadcast.DebugBroadcastEligibilityState
import tv.twitch.android.app.core.setOnSelectedListener
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

class CreatorDebugViewDelegate : RxViewDelegate<CreatorDebugPresenter.State, CreatorDebugViewDelegate.Event> {

    /**
     * Each view is looked up in the root view when the object is built, so every ID here has to
     * exist in the layout that root came from.
     */
    private val closeButton = findView<View>(R.id.close_debug_menu)
    private val eligibilityStatePicker = findView<Spinner>(R.id.broadcast_eligibility_picker)
    private val resetBroadcastBanner = findView<TextView>(R.id.reset_game_broadcast_banner)
    private val showIngestDebugToasts = findView<SwitchCompat>(R.id.ingest_debug_toasts_switch)
    private val clearIngestTestResults = findView<TextView>(R.id.clear_ingest_results)
    private val clearStreamTipsSeen = findView<TextView>(R.id.clear_stream_tips_seen)
    private val changeLastUsedNetworkIp = findView<TextView>(R.id.change_last_used_network_ip)
    private val clearActivityFeedSettings = findView<TextView>(R.id.clear_activity_feed_settings)
    private val resetStreamControlsOnboarding = findView<TextView>(R.id.reset_stream_controls_onboarding)
    private val clearSelectedPrimeVideoLanguages = findView<TextView>(R.id.clear_prime_video_tracks)
    private val launchAmazonLoginView = findView<View>(R.id.launch_amazon_login)
    private val clearAmazonLoginView = findView<View>(R.id.clear_amazon_login)
    private val resetCreatorModeOnboarding = findView<View>(R.id.reset_creator_mode_onboarding)

    /**
     * There is one event per control: objects for plain actions, and data classes for controls
     * that carry the chosen value.
     */
    sealed class Event : ViewDelegateEvent {
        object CloseDebugMenu : Event()
        object ResetGameBroadcastStartBannerClicked : Event()
        object ClearActivityFeedSettings : Event()
        data class DebugEligibilityStateSelected(val eligibilityState: DebugBroadcastEligibilityState) : Event()
        data class ShowIngestTestDebugToastsToggled(val isEnabled: Boolean) : Event()
        object ResetStreamControlsOnboarding : Event()
        object LaunchAmazonLoginClicked : Event()
        object SignOutFromAmazonClicked : Event()
        object ClearSavedIngestTestResultsClicked : Event()
        object ClearStreamTipsSeenClicked : Event()
        object ClearSelectedPrimeVideoTracks : Event()
        object ChangeLastUsedNetworkIpClicked : Event()
        object ResetCreatorModeOnboarding : Event()
    }

    constructor(context: Context, root: View) : super(context, root)

    /**
     * The layout is inflated with attachToRoot false, so it is not added to container here; the
     * caller attaches it.
     */
    constructor(inflater: LayoutInflater, container: ViewGroup?) :
        this(inflater.context, inflater.inflate(R.layout.creator_debug_view, container, false))

    init {
        closeButton.setOnClickListener { pushEvent(Event.CloseDebugMenu) }
        resetBroadcastBanner.setOnClickListener { pushEvent(Event.ResetGameBroadcastStartBannerClicked) }
        // This listener runs on every change to the checked state, including the one made by
        // setting isChecked in render, so drawing a state can also push this event.
        showIngestDebugToasts.setOnCheckedChangeListener { _, isChecked ->
            pushEvent(Event.ShowIngestTestDebugToastsToggled(isChecked))
        }
        clearActivityFeedSettings.setOnClickListener { pushEvent(Event.ClearActivityFeedSettings) }
        resetStreamControlsOnboarding.setOnClickListener { pushEvent(Event.ResetStreamControlsOnboarding) }
        clearSelectedPrimeVideoLanguages.setOnClickListener { pushEvent(Event.ClearSelectedPrimeVideoTracks) }
        launchAmazonLoginView.setOnClickListener { pushEvent(Event.LaunchAmazonLoginClicked) }
        clearAmazonLoginView.setOnClickListener { pushEvent(Event.SignOutFromAmazonClicked) }
        clearIngestTestResults.setOnClickListener { pushEvent(Event.ClearSavedIngestTestResultsClicked) }
        clearStreamTipsSeen.setOnClickListener { pushEvent(Event.ClearStreamTipsSeenClicked)}
        changeLastUsedNetworkIp.setOnClickListener { pushEvent(Event.ChangeLastUsedNetworkIpClicked)}
        resetCreatorModeOnboarding.setOnClickListener { pushEvent(Event.ResetCreatorModeOnboarding) }
    }

    /**
     * Any State other than SavedSettings is ignored, and the views keep what they last showed.
     */
    override fun render(state: CreatorDebugPresenter.State) {
        if (state is CreatorDebugPresenter.State.SavedSettings) {
            // A new adapter is built on every render. Labels follow the list order, so spinner
            // position i stands for broadcastEligibilityStates[i].
            eligibilityStatePicker.adapter = ArrayAdapter(
                eligibilityStatePicker.context,
                tv.twitch.android.core.resources.R.layout.twitch_spinner_dropdown_item,
                state.broadcastEligibilityStates.map { it.displayString }
            )
            // This maps the selected state to its index. For the list [A, B, C] with B selected,
            // indexOf gives 1. If the state is not in the list, indexOf gives -1.
            eligibilityStatePicker.setSelection(
                state.broadcastEligibilityStates.indexOf(state.selectedDebugEligibilityState)
            )
            eligibilityStatePicker.setOnSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // The listener captures the state from this render, so a position is read from
                    // the same list that built the adapter.
                    pushEvent(Event.DebugEligibilityStateSelected((state).broadcastEligibilityStates[position]))
                }

                // When nothing is selected, no event is pushed.
                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            })
            // This keeps the switch in line with the saved setting; see the listener note in init.
            showIngestDebugToasts.isChecked = state.showIngestDebugToastsEnabled
        }
    }
}
