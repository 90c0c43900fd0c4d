/*
 * Keeps one ad-session state machine fed by the ComScore tracking setting, PbyP theatre state,
 * player manifests, volume changes and ad events, and exposes started sessions as Flowables. Every
 * input becomes an UpdateEvent pushed into a single StateUpdater. Its processStateUpdate moves
 * Partial to Full once both a manifest and a PbyP state are known, and moves Full to
 * SessionStarted when an AdSessionStart arrives. attachAdsPlayerPresenter must run before
 * startAdSession, because the start reads that presenter's session player state. Active-ad events
 * turn a ContextAvailable session into AdActiveContext.
 */
package tv.twitch.android.shared.ad.context

import io.reactivex.Flowable

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.ads.MultiAdFormatMetadata
import tv.twitch.android.models.ads.context.SessionPlayerState
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.context.ActiveAdFormatData
import tv.twitch.android.shared.ads.models.context.AdSessionContext
import tv.twitch.android.shared.ads.models.context.AdSessionFormat
import tv.twitch.android.shared.ads.models.context.AdSessionManifest
import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter
import tv.twitch.android.shared.privacy.ComscoreVendorGatingProvider
import tv.twitch.android.shared.theatre.data.pub.model.PbypTheatreState
import tv.twitch.android.util.LogTag

/**
 * Central store of the ad session state.
 * Before starting an ads video session, make sure [attachAdsPlayerPresenter]
 * is called on this provider. [startAdSession] then creates the session context from the
 * [AdSessionContextState.Full] state, which is reached once both the manifest of the
 * [IAdPlayerPresenter] and the PbyP state are known.
 */
@JvmSuppressWildcards
class AdSessionContextProvider @Inject constructor(
    comscoreVendorGatingProvider: ComscoreVendorGatingProvider,
    pbypTheatreStateProvider: DataProvider<PbypTheatreState>,
    @Named adEventsFlowable: Flowable<AdEvent>,
) : RxPresenter<AdSessionContextState, BaseViewDelegate>() {
    /**
     * Starts from an empty Partial state. processStateUpdate picks the next state by first
     * branching on the current state type and then on the event.
     */
    private val stateUpdater = object : StateUpdater<AdSessionContextState, UpdateEvent>(initialState = AdSessionContextState.Partial()) {
        override fun processStateUpdate(currentState: AdSessionContextState, updateEvent: UpdateEvent) =
            when (currentState) {
                is AdSessionContextState.Partial -> {
                    // Partial only records the manifest, consent flag, PbyP state and volume. An
                    // AdSessionStart received here is dropped and is not replayed once Full is
                    // reached, so a startAdSession call made too early produces no session from
                    // that call.
                    val newState: AdSessionContextState.Partial = when (updateEvent) {
                        is UpdateEvent.ComScoreSettingUpdated -> {
                            currentState.copy(isComScoreConsentGiven = updateEvent.isComScoreVendorGated)
                        }
                        is UpdateEvent.ManifestUpdated -> {
                            currentState.copy(adSessionManifest = updateEvent.adSessionManifest)
                        }
                        is UpdateEvent.PbypStateUpdated -> {
                            currentState.copy(pbypState = updateEvent.pbypState)
                        }
                        // Session starts and active ads are ignored until the full state is reached
                        is UpdateEvent.AdSessionStart -> currentState
                        is UpdateEvent.ActiveAdUpdate -> currentState
                        is UpdateEvent.PlayerVolumeUpdate -> {
                            // "Full" state is not reached by then, but volume is known:
                            currentState.copy(playerVolume = updateEvent.playerVolume) }
                    }

                    // This check runs after every event. For example, if the PbyP state arrives
                    // first and the manifest later, the manifest event yields Full, and any
                    // consent flag and volume gathered earlier carry over.
                    if (newState.adSessionManifest != null
                        && newState.pbypState != null
                    ) {
                        AdSessionContextState.Full(
                            adSessionManifest = newState.adSessionManifest,
                            isComScoreConsentGiven = newState.isComScoreConsentGiven,
                            pbypState = newState.pbypState,
                            playerVolume = newState.playerVolume,
                        )
                    } else {
                        newState
                    }
                }
                is AdSessionContextState.Full -> {
                    // For AdSessionStart this is just the unchanged Full state, so computing it
                    // before the switch loses nothing.
                    val newState = handleFullStateUpdateEvent(currentState, updateEvent)

                    // Full never goes back to Partial. The session context is built from the Full
                    // state as it was before this event.
                    when (updateEvent) {
                        // Ad session started when in full state
                        is UpdateEvent.AdSessionStart -> createAdSessionContext(currentState, updateEvent)
                        else -> newState
                    }
                }
                is AdSessionContextState.SessionStarted.ContextAvailable -> {
                    // Outside of ActiveAdUpdate and AdSessionStart, manifest, consent and PbyP
                    // changes update only fullState. The running AdSessionContext picks up only
                    // volume changes, and it sees the other changes only after a new
                    // AdSessionStart.
                    when (updateEvent) {
                        // New active ad format data available
                        is UpdateEvent.ActiveAdUpdate -> AdSessionContextState.SessionStarted.AdActiveContext(
                            fullState = currentState.fullState,
                            adSessionContext = currentState.adSessionContext,
                            activeAdFormatData = updateEvent.activeAdFormatData
                        )
                        // Ad session started while an old session is still running.
                        is UpdateEvent.AdSessionStart -> createAdSessionContext(currentState.fullState, updateEvent)
                        // Otherwise, process the update event.
                        else -> currentState.copy(
                            fullState = handleFullStateUpdateEvent(currentState.fullState, updateEvent),
                            adSessionContext = handleAdSessionContextUpdate(currentState.adSessionContext, updateEvent),
                            )
                    }
                }
                is AdSessionContextState.SessionStarted.AdActiveContext -> when (updateEvent) {
                    // New active ad format data available
                    is UpdateEvent.ActiveAdUpdate -> currentState.copy(
                        activeAdFormatData = updateEvent.activeAdFormatData
                    )
                    // Ad session started while an old session is still running.
                    is UpdateEvent.AdSessionStart -> createAdSessionContext(currentState.fullState, updateEvent)
                    // Otherwise, process the update event.
                    else -> currentState.copy(
                        fullState = handleFullStateUpdateEvent(currentState.fullState, updateEvent),
                        adSessionContext = handleAdSessionContextUpdate(currentState.adSessionContext, updateEvent),
                    )
                }
            }
    }

    /**
     * The updater is registered first, and then each source is subscribed so that it pushes events
     * into it.
     */
    init {
        registerStateUpdater(stateUpdater)
        bindComscoreVendorGating(comscoreVendorGatingProvider)
        bindPbyp(pbypTheatreStateProvider)
        // Only four ad event kinds mark a format as active, and all other AdEvent types are
        // ignored. The resulting ActiveAdUpdate changes state only once a session has started.
        directSubscribe(adEventsFlowable) { adEvent ->
            when (adEvent) {
                is AdEvent.ClientSide.AdLoading -> onAdFormatActive(ActiveAdFormatData.ActiveClientVideoAdData(adEvent.adMetadata))
                is AdEvent.SureStream.AdPlaybackStarted -> onAdFormatActive(ActiveAdFormatData.ActiveSureStreamAdData(adEvent.sureStreamAdMetadata))
                is AdEvent.DisplayAd.Start -> onAdFormatActive(ActiveAdFormatData.ActiveDisplayAdData(adEvent.displayAdInfo))
                is AdEvent.AudioAd.Start -> onAdFormatActive(ActiveAdFormatData.ActiveAudioAdData(adEvent.audioAd))
                else -> { }
            }
        }
    }

    /**
     * processStateUpdate's Partial branch and handleFullStateUpdateEvent use exhaustive when
     * expressions, so adding a subtype here needs handling in both before it compiles.
     */
    sealed class UpdateEvent: StateUpdateEvent {
        data class ManifestUpdated(val adSessionManifest: AdSessionManifest) : UpdateEvent()
        data class ComScoreSettingUpdated(val isComScoreVendorGated: Boolean) : UpdateEvent()
        data class PbypStateUpdated(val pbypState: PbypTheatreState) : UpdateEvent()
        /**
         * sessionPlayerState is captured from the attached presenter at the moment startAdSession
         * is called.
         */
        data class AdSessionStart(val multiAdFormatMetadata: MultiAdFormatMetadata, val sessionPlayerState: SessionPlayerState) : UpdateEvent()
        data class ActiveAdUpdate(val activeAdFormatData: ActiveAdFormatData) : UpdateEvent()
        data class PlayerVolumeUpdate(val playerVolume: Float): UpdateEvent()
    }

    /**
     * Emits both SessionStarted subtypes, so a new session and a later active-ad update each
     * produce an emission. Each read builds a new filtered Flowable.
     */
    val adSessionContext: Flowable<AdSessionContextState.SessionStarted>
        get() = stateObserver().ofType(AdSessionContextState.SessionStarted::class.java)

    /**
     * Emits only after an ActiveAdUpdate has arrived while a session context exists.
     */
    val activeAdSessionContext: Flowable<AdSessionContextState.SessionStarted.AdActiveContext>
        get() = stateObserver().ofType(AdSessionContextState.SessionStarted.AdActiveContext::class.java)

    /**
     * Null until attachAdsPlayerPresenter is called. startAdSession fails when it is still null.
     */
    private var adPlayerPresenter: IAdPlayerPresenter? = null

    /**
     * The presenter's successful manifests are the only source of the manifest that the Full state
     * requires.
     */
    fun attachAdsPlayerPresenter(adPlayerPresenter: IAdPlayerPresenter) {
        this.adPlayerPresenter = adPlayerPresenter
        bindManifestObservable(adPlayerPresenter.successfulManifestObserver())
    }

    /**
     * Pushes the start event synchronously and then returns the stream of session states. The push
     * is ignored if the state is still Partial.
     */
    fun startAdSession(multiAdFormatMetadata: MultiAdFormatMetadata): Flowable<AdSessionContextState.SessionStarted> =
        try {
            // With no presenter, no event is pushed and the caller gets an error Flowable holding
            // an IllegalStateException.
            adPlayerPresenter?.let {
                stateUpdater.pushStateUpdate(UpdateEvent.AdSessionStart(multiAdFormatMetadata, it.sessionPlayerState))
                adSessionContext
            } ?: Flowable.error(IllegalStateException("adPlayerPresenter is null"))
        } catch (e: Exception) {
            // Any exception from reading the player state or pushing the event is reported as
            // non-fatal and returned as an error Flowable instead of being thrown.
            CrashReporterUtil.logTaggedNonFatalException(
                LogTag.ADS,
                e,
                R.string.ad_session_state_unavailable
            )
            Flowable.error(e)
        }

    /**
     * Accepted in every state. In Partial the volume is stored for Full, and during a session it
     * is copied into both fullState and the session context.
     */
    fun updatePlayerVolume(playerVolume: Float) {
        stateUpdater.pushStateUpdate(UpdateEvent.PlayerVolumeUpdate(playerVolume))
    }

    /**
     * Called only from the ad event subscription in init.
     */
    private fun onAdFormatActive(activeAdFormatData: ActiveAdFormatData) {
        stateUpdater.pushStateUpdate(UpdateEvent.ActiveAdUpdate(activeAdFormatData))
    }

    /**
     * Copies one field per event. Session start and active-ad events leave Full unchanged because
     * processStateUpdate handles their transitions itself.
     */
    private fun handleFullStateUpdateEvent(
        fullState: AdSessionContextState.Full,
        event: UpdateEvent
    ): AdSessionContextState.Full {
        return when (event) {
            is UpdateEvent.AdSessionStart -> fullState
            is UpdateEvent.ActiveAdUpdate -> fullState
            is UpdateEvent.ComScoreSettingUpdated -> fullState.copy(isComScoreConsentGiven = event.isComScoreVendorGated)
            is UpdateEvent.ManifestUpdated -> fullState.copy(adSessionManifest = event.adSessionManifest)
            is UpdateEvent.PbypStateUpdated -> fullState.copy(pbypState = event.pbypState)
            is UpdateEvent.PlayerVolumeUpdate -> fullState.copy(playerVolume = event.playerVolume)
        }
    }

    /**
     * Volume is the only field kept in sync with a running session's context, and every other
     * event returns the context unchanged.
     */
    private fun handleAdSessionContextUpdate(
        context: AdSessionContext,
        event: UpdateEvent,
        ): AdSessionContext =
        when (event) {
            is UpdateEvent.PlayerVolumeUpdate -> context.copy(playerVolume = event.playerVolume)
            else -> context
        }

    /**
     * The format is always MultiAdFormatAd, and the result is always ContextAvailable. A new
     * session therefore drops any active ad data held by a previous AdActiveContext.
     */
    private fun createAdSessionContext(
        fullState: AdSessionContextState.Full,
        event: UpdateEvent.AdSessionStart
    ): AdSessionContextState.SessionStarted.ContextAvailable {
        val adSessionFormat: AdSessionFormat = AdSessionFormat.MultiAdFormatAd(event.multiAdFormatMetadata)

        val adSessionContext = AdSessionContext(
            sessionPlayerState = event.sessionPlayerState,
            adSessionFormat = adSessionFormat,
            adSessionManifest = fullState.adSessionManifest,
            isComScoreConsentGiven = fullState.isComScoreConsentGiven,
            pbypState = fullState.pbypState,
            playerVolume = fullState.playerVolume,
        )

        return AdSessionContextState.SessionStarted.ContextAvailable(
            fullState = fullState,
            adSessionContext = adSessionContext
        )
    }

    /**
     * Every emitted manifest replaces the stored one, whichever state the machine is in.
     */
    private fun bindManifestObservable(flowable: Flowable<AdSessionManifest>) {
        directSubscribe(flowable) {
            stateUpdater.pushStateUpdate(UpdateEvent.ManifestUpdated(it))
        }
    }

    /**
     * Each emitted value is stored as isComScoreConsentGiven, both in Partial and in Full.
     */
    private fun bindComscoreVendorGating(provider: ComscoreVendorGatingProvider) {
        directSubscribe(provider.observeComscoreTrackingEnabled()) {
            stateUpdater.pushStateUpdate(UpdateEvent.ComScoreSettingUpdated(it))
        }
    }

    private fun bindPbyp(provider: DataProvider<PbypTheatreState>) {
        val flowable: Flowable<PbypTheatreState> = provider.dataObserver()
        // distinctUntilChanged skips PbyP states equal to the previous one, so repeats do not push
        // redundant updates.
        directSubscribe(flowable.distinctUntilChanged()) {
            stateUpdater.pushStateUpdate(UpdateEvent.PbypStateUpdated(it))
        }
    }
}
