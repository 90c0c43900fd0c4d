/*
 * Presents the ads debug settings. At construction it reads every stored flag and the ad override
 * into one State, and it writes each user change straight back to the debug preferences. attach
 * routes events from the view to per-setting save methods, or to AdOverrideProvider for the
 * override. Saves push no new State, so the presenter's State stays the snapshot taken at
 * construction while the preferences change underneath. A multiplayer-ads sub-presenter follows
 * this presenter's lifecycle and is attached to a view delegate nested in this one.
 */
package tv.twitch.android.shared.ads.debug

import android.content.SharedPreferences

import androidx.core.content.edit

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

class AdsDebugSettingsPresenter @Inject constructor(
    @Named("DebugPrefs") private val debugSharedPrefs: SharedPreferences,
    private val adOverrideProvider: AdOverrideProvider,
    buildConfigUtil: BuildConfigUtil,
    private val multiplayerAdsDebugSettingsPresenter: MultiplayerAdsDebugSettingsPresenter
) : RxPresenter<AdsDebugSettingsPresenter.State, AdsDebugSettingsViewDelegate>() {
    /**
     * Snapshot of all settings for rendering; adEligibilityVisible comes from the build config
     * rather than preferences, and no event changes it.
     */
    data class State(
        val adOverride: AdOverride,
        val forcePrerolls: Boolean,
        val creativeId: String?,
        val adEligibilityVisible: Boolean,
        val bypassAdEligibility: Boolean,
        val declineAllAds: Boolean,
        val showSDA: Boolean,
        val showAudioAd: Boolean
    ) : PresenterState, ViewDelegateState

    /**
     * One event per editable setting, each carrying the new value to persist.
     */
    sealed class Event : ViewDelegateEvent {
        data class AdOverrideChanged(val adOverride: AdOverride) : Event()
        data class ForcePrerollsChanged(val forcePrerolls: Boolean) : Event()
        data class ForceCreativeIdChanged(val creativeId: String) : Event()
        data class BypassAdEligibilityChanged(val bypassAdEligibility: Boolean) : Event()
        data class DeclineAllAdsChanged(val declineAllAds: Boolean) : Event()
        data class ShowSdaChanged(val showSDA: Boolean) : Event()
        data class ShowAudioAdChanged(val showAudioAd: Boolean) : Event()
    }

    /**
     * Preference keys for every setting except the override, whose key lives in
     * AdOverrideProvider; these must stay in step between the reads in init and the save methods.
     */
    companion object {
        private const val FORCE_PREROLL_KEY = "force_preroll"
        private const val FORCE_CREATIVE_ID_KEY = "force_creative_id"
        private const val BYPASS_AD_ELIGIBILITY_KEY = "bypass_ad_eligibility"
        private const val DECLINE_ALL_ADS_KEY = "decline_all_ads"
        private const val SHOW_SDA_KEY = "show_stream_display_ads"
        private const val SHOW_AUDIO_AD_KEY = "show_audio_ad"
    }

    init {
        // Lets the sub-presenter receive this presenter's lifecycle events.
        registerSubPresenterForLifecycleEvents(multiplayerAdsDebugSettingsPresenter)
        renderViewOnStateChange()

        val adOverride = adOverrideProvider.getAdOverride()
        val forcePrerolls = debugSharedPrefs.getBoolean(FORCE_PREROLL_KEY, false)
        // Defaults to an empty string when unset; State keeps the type nullable because getString
        // returns a nullable String.
        val creativeId = debugSharedPrefs.getString(FORCE_CREATIVE_ID_KEY, "")
        val bypassEligibility = debugSharedPrefs.getBoolean(BYPASS_AD_ELIGIBILITY_KEY, false)
        val declineAllAds = debugSharedPrefs.getBoolean(DECLINE_ALL_ADS_KEY, false)
        val showSDA = debugSharedPrefs.getBoolean(SHOW_SDA_KEY, false)
        val showAudioAd = debugSharedPrefs.getBoolean(SHOW_AUDIO_AD_KEY, false)
        // Eligibility controls are marked visible only when isDebugConfigEnabled returns true.
        val showEligibility = buildConfigUtil.isDebugConfigEnabled()
        pushState(
            State(
                adOverride = adOverride,
                forcePrerolls = forcePrerolls,
                creativeId = creativeId,
                adEligibilityVisible = showEligibility,
                bypassAdEligibility = bypassEligibility,
                declineAllAds = declineAllAds,
                showSDA = showSDA,
                showAudioAd = showAudioAd
            )
        )
    }

    override fun attach(viewDelegate: AdsDebugSettingsViewDelegate) {
        super.attach(viewDelegate)

        // The nested delegate is taken from this presenter's view delegate, so the sub-presenter
        // can be attached only once this one has a view.
        multiplayerAdsDebugSettingsPresenter.attach(viewDelegate.multiplayerAdsDebugSettingsViewDelegate)

        // Each event is persisted at once and nothing is re-rendered, so the widgets keep the
        // values the user set.
        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                is Event.AdOverrideChanged -> adOverrideProvider.saveAdOverride(event.adOverride)
                is Event.ForcePrerollsChanged -> saveForcePrerolls(event.forcePrerolls)
                is Event.ForceCreativeIdChanged -> saveForceCreativeId(event.creativeId)
                is Event.BypassAdEligibilityChanged -> saveBypassAdEligibility(event.bypassAdEligibility)
                is Event.DeclineAllAdsChanged -> saveDeclineAllAds(event.declineAllAds)
                is Event.ShowSdaChanged -> saveShowSDA(event.showSDA)
                is Event.ShowAudioAdChanged -> saveShowAudioAd(event.showAudioAd)
            }
        }
    }

    /**
     * The KTX edit block applies its changes asynchronously by default instead of committing
     * synchronously.
     */
    private fun saveForcePrerolls(forcePrerolls: Boolean) {
        debugSharedPrefs.edit {
            putBoolean(
                FORCE_PREROLL_KEY,
                forcePrerolls
            )
        }
    }

    /**
     * Stores the string exactly as given, so clearing the field saves an empty string rather than
     * removing the key.
     */
    private fun saveForceCreativeId(creativeId: String) {
        debugSharedPrefs.edit {
            putString(
                FORCE_CREATIVE_ID_KEY,
                creativeId
            )
        }
    }

    private fun saveBypassAdEligibility(bypassAdEligibility: Boolean) {
        debugSharedPrefs.edit {
            putBoolean(
                BYPASS_AD_ELIGIBILITY_KEY,
                bypassAdEligibility
            )
        }
    }

    private fun saveDeclineAllAds(declineAllAds: Boolean) {
        debugSharedPrefs.edit {
            putBoolean(
                DECLINE_ALL_ADS_KEY,
                declineAllAds
            )
        }
    }

    private fun saveShowSDA(showSDA: Boolean) {
        debugSharedPrefs.edit {
            putBoolean(
                SHOW_SDA_KEY,
                showSDA
            )
        }
    }

    /**
     * Uses the same key that init reads, which lets the audio-ad toggle keep its value when the
     * dialog is reopened.
     */
    private fun saveShowAudioAd(showAudioAd: Boolean) {
        debugSharedPrefs.edit {
            putBoolean(
                SHOW_AUDIO_AD_KEY,
                showAudioAd
            )
        }
    }

}
