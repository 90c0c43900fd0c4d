/*
 * Shows a debug menu of eight toggles and one reset action, turns user input into Event values and
 * writes presenter State back onto the toggles. The secondary constructor binds each control by
 * layout id and then attaches its listener. Each switch change pushes an Event carrying the new
 * checked value, and a tap on the reset text pushes a data-less event. Input leaves through
 * pushEvent from the Rx base class, and state comes back in through render, which sets every
 * switch but leaves the reset control alone.
 */
package tv.twitch.android.shared.community.debug

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

class CommunityDebugViewDelegate : RxViewDelegate<CommunityDebugPresenter.State, CommunityDebugViewDelegate.Event> {
    /**
     * Each switch is assigned once in the secondary constructor and mirrors exactly one Boolean of
     * State in render.
     */
    private val predictionsDebugSwitch: SwitchCompat
    private val multiOptionsPredictionsDebugSwitch: SwitchCompat
    private val highlightDebugSwitch: SwitchCompat
    private val chatSettingsEntrySwitch: SwitchCompat
    private val privateCalloutsDebugSwitch: SwitchCompat
    private val chatSpammerDebugSwitch: SwitchCompat
    private val fakeFreeformTagsSwitch: SwitchCompat
    private val guestStarStreamSwitch: SwitchCompat
    /**
     * A plain clickable TextView rather than a switch, so render never updates it and it reports
     * only taps.
     */
    private val communityPointsOnboardingReset: TextView

    /**
     * Inflates with attachToRoot false and then adds the view itself only when group is non-null,
     * so with a null group the root stays detached and the caller must attach it; then delegates
     * to the other constructor.
     */
    constructor(layoutInflater: LayoutInflater, group: ViewGroup?) : this(
        layoutInflater.context,
        layoutInflater.inflate(R.layout.community_debug_menu, group, false)
            .also { group?.addView(it) })

    /**
     * Accepts an already inflated root, which must contain every id looked up below, or binding
     * the non-null fields fails.
     */
    constructor(context: Context, root: View) : super(context, root) {
        predictionsDebugSwitch = findView<SwitchCompat>(R.id.predictions_switch)
        multiOptionsPredictionsDebugSwitch = findView<SwitchCompat>(R.id.multi_options_predictions_switch)
        highlightDebugSwitch = findView<SwitchCompat>(R.id.highlight_switch)
        chatSettingsEntrySwitch = findView<SwitchCompat>(R.id.chat_settings_entry_switch)
        privateCalloutsDebugSwitch = findView<SwitchCompat>(R.id.private_callouts_switch)
        chatSpammerDebugSwitch = findView<SwitchCompat>(R.id.chat_spammer_switch)
        fakeFreeformTagsSwitch = findView<SwitchCompat>(R.id.fake_freeform_tags_switch)
        guestStarStreamSwitch = findView<SwitchCompat>(R.id.guest_star_stream_switch)
        communityPointsOnboardingReset = findView<TextView>(R.id.copo_onboarding_reset)

        // Listeners are attached only after all fields are assigned; each pushes the switch's new
        // checked value.
        predictionsDebugSwitch.setOnCheckedChangeListener { _, isChecked -> pushEvent(Event.PredictionsDebugMenuEnabled(isChecked)) }
        multiOptionsPredictionsDebugSwitch.setOnCheckedChangeListener { _, isChecked -> pushEvent(Event.MultiOptionsPredictionsDebugMenuEnabled(isChecked)) }
        highlightDebugSwitch.setOnCheckedChangeListener { _, isChecked -> pushEvent(Event.HighlightDebugMenuEnabled(isChecked)) }
        chatSettingsEntrySwitch.setOnCheckedChangeListener { _, isChecked -> pushEvent(Event.ChatSettingsDebugEntryEnabled(isChecked)) }
        privateCalloutsDebugSwitch.setOnCheckedChangeListener { _, isChecked -> pushEvent(Event.PrivateCalloutsDebugMenuEnabled(isChecked)) }
        chatSpammerDebugSwitch.setOnCheckedChangeListener { _, isChecked -> pushEvent(Event.ChatSpammerDebugMenuEnabled(isChecked)) }
        fakeFreeformTagsSwitch.setOnCheckedChangeListener { _, isChecked -> pushEvent(Event.FakeFreeFormTagsEnabled(isChecked)) }
        guestStarStreamSwitch.setOnCheckedChangeListener { _, isChecked -> pushEvent(Event.GuestStarStreamIsEnabled(isChecked)) }
        communityPointsOnboardingReset.setOnClickListener { pushEvent(Event.ResetCommunityPointsOnboarding) }
    }

    /**
     * Setting isChecked to a value that differs from the switch's current state reaches the
     * listeners attached in the constructor, which then push the matching Event with that value.
     */
    override fun render(state: CommunityDebugPresenter.State) {
        predictionsDebugSwitch.isChecked = state.isPredictionsDebugEnabled
        multiOptionsPredictionsDebugSwitch.isChecked = state.isMultiOptionsPredictionsDebugEnabled
        highlightDebugSwitch.isChecked = state.isHighlightDebugEnabled
        chatSettingsEntrySwitch.isChecked = state.isChatSettingsEntryVisible
        privateCalloutsDebugSwitch.isChecked = state.isPrivateCalloutsDebugEnabled
        chatSpammerDebugSwitch.isChecked = state.isChatSpammerDebugEnabled
        fakeFreeformTagsSwitch.isChecked = state.isFakeFreeformTagsEnabled
        guestStarStreamSwitch.isChecked = state.isGuestStarDebugEnabled
    }

    /**
     * The eight data classes carry the new checked value of one switch each, matched by the
     * constructor's listeners.
     */
    sealed class Event : ViewDelegateEvent {
        data class PredictionsDebugMenuEnabled(val isEnabled: Boolean) : Event()
        data class MultiOptionsPredictionsDebugMenuEnabled(val isEnabled: Boolean) : Event()
        data class HighlightDebugMenuEnabled(val isEnabled: Boolean) : Event()
        data class ChatSettingsDebugEntryEnabled(val isEnabled: Boolean) : Event()
        data class PrivateCalloutsDebugMenuEnabled(val isEnabled: Boolean) : Event()
        data class ChatSpammerDebugMenuEnabled(val isEnabled: Boolean) : Event()
        data class FakeFreeFormTagsEnabled(val isEnabled: Boolean) : Event()
        data class GuestStarStreamIsEnabled(val isEnabled: Boolean) : Event()
        /**
         * An object because a reset tap carries no value.
         */
        object ResetCommunityPointsOnboarding : Event()
    }
}
