/*
 * Binds the ad debug settings layout to the presenter in both directions. Each radio button,
 * switch and text edit pushes one matching event through the event dispatcher as soon as the user
 * changes it. render writes a presenter State back into the same widgets. The ad override travels
 * as an AdOverride value, so the two private mapping functions convert between it and radio button
 * ids on the way out and on the way back in.
 */
package tv.twitch.android.shared.ads.debug

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.widget.SwitchCompat
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.ads.R

class AdsDebugSettingsViewDelegate(inflater: LayoutInflater, container: ViewGroup?) :
    RxViewDelegate<AdsDebugSettingsPresenter.State, AdsDebugSettingsPresenter.Event>(
        inflater.context,
        inflater.inflate(R.layout.ad_debug_settings, container, false)
    ) {

    /**
     * Built on the same contentView, so the multiplayer section finds its own widgets inside this
     * delegate's inflated layout rather than a separate one.
     */
    val multiplayerAdsDebugSettingsViewDelegate: MultiplayerAdsDebugSettingsViewDelegate =
        MultiplayerAdsDebugSettingsViewDelegate(context, contentView)

    private val adOverrideRadioGroup: RadioGroup = findView(R.id.ad_debug_ad_override_radio_group)
    private val forcePrerollsSwitch: SwitchCompat = findView(R.id.ad_debug_force_prerolls)
    private val forceCreativeId: EditText = findView(R.id.ad_debug_force_creative_id)
    private val bypassAdEligibilitySwitch: SwitchCompat = findView(R.id.always_request_ad)
    private val declineAllAdsSwitch: SwitchCompat = findView(R.id.never_request_ad)
    private val showSdaSwitch: SwitchCompat = findView(R.id.ad_debug_show_sda_switch)
    private val showAudioAdSwitch: SwitchCompat = findView(R.id.ad_debug_show_audio_ad_switch)

    init {
        // The checked id goes through idToAdOverride, so any id it does not know becomes
        // AdOverride.None, including the -1 that RadioGroup reports when the selection is cleared.
        adOverrideRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            eventDispatcher.pushEvent(
                AdsDebugSettingsPresenter.Event.AdOverrideChanged(idToAdOverride(checkedId))
            )
        }
        forcePrerollsSwitch.setOnCheckedChangeListener { _, checked ->
            eventDispatcher.pushEvent(AdsDebugSettingsPresenter.Event.ForcePrerollsChanged(checked))
        }
        forceCreativeId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable sends nothing. Any other edit, including clearing the field to
                // an empty string, sends the whole current text, not just the changed characters.
                s?.toString()?.let { creativeId ->
                    eventDispatcher.pushEvent(
                        AdsDebugSettingsPresenter.Event.ForceCreativeIdChanged(creativeId)
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }
        })
        bypassAdEligibilitySwitch.setOnCheckedChangeListener { _, checked ->
            eventDispatcher.pushEvent(
                AdsDebugSettingsPresenter.Event.BypassAdEligibilityChanged(checked)
            )
        }
        declineAllAdsSwitch.setOnCheckedChangeListener { _, checked ->
            eventDispatcher.pushEvent(AdsDebugSettingsPresenter.Event.DeclineAllAdsChanged(checked))
        }
        showSdaSwitch.setOnCheckedChangeListener { _, checked ->
            eventDispatcher.pushEvent(AdsDebugSettingsPresenter.Event.ShowSdaChanged(checked))
        }
        showAudioAdSwitch.setOnCheckedChangeListener { _, checked ->
            eventDispatcher.pushEvent(AdsDebugSettingsPresenter.Event.ShowAudioAdChanged(checked))
        }
    }

    /**
     * Three button ids map to their overrides. Every other id, including
     * ad_debug_override_nothing, falls through to None, so choosing the "nothing" button reports
     * None.
     */
    private fun idToAdOverride(id: Int): AdOverride {
        return when (id) {
            R.id.ad_debug_single_app_install -> AdOverride.SingleAppInstall
            R.id.ad_debug_app_install_pod -> AdOverride.PodAppInstall
            R.id.ad_debug_audio_ad_pod -> AdOverride.AudioAdPod
            else -> AdOverride.None
        }
    }

    /**
     * This is the inverse of idToAdOverride. None, and any other value not listed, selects
     * ad_debug_override_nothing, so for example PodAppInstall maps to ad_debug_app_install_pod and
     * back to PodAppInstall.
     */
    private fun adOverrideToId(override: AdOverride): Int {
        return when (override) {
            AdOverride.SingleAppInstall -> R.id.ad_debug_single_app_install
            AdOverride.PodAppInstall -> R.id.ad_debug_app_install_pod
            AdOverride.AudioAdPod -> R.id.ad_debug_audio_ad_pod
            else -> R.id.ad_debug_override_nothing
        }
    }

    /**
     * Overwrites every widget from the state on each call, including replacing the whole text of
     * the creative id field.
     */
    override fun render(state: AdsDebugSettingsPresenter.State) {
        adOverrideRadioGroup.check(adOverrideToId(state.adOverride))
        forcePrerollsSwitch.isChecked = state.forcePrerolls
        forceCreativeId.setText(state.creativeId)
        bypassAdEligibilitySwitch.isChecked = state.bypassAdEligibility
        declineAllAdsSwitch.isChecked = state.declineAllAds
        showSdaSwitch.isChecked = state.showSDA
        showAudioAdSwitch.isChecked = state.showAudioAd

        // This only ever hides the two eligibility switches and never sets them visible again, so
        // once a state with adEligibilityVisible false is rendered, they stay hidden for the life
        // of this view.
        if (!state.adEligibilityVisible) {
            bypassAdEligibilitySwitch.visibility = View.GONE
            declineAllAdsSwitch.visibility = View.GONE
        }
    }
}
