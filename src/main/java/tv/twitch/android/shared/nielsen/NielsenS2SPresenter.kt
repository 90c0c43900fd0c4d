/*
 * Decides when a player should emit start and end session pings, and gates each ping before
 * sending it. onStreamStart and onStreamEnd push pings into nielsenPingSubject. bind combines that
 * stream with fetched VAES info and the first opt-out value, then forwards each result to
 * pingDataSubject. The subscriber set up in init checks the enabled, primary-player, country,
 * experiment and debug conditions before calling the API and the DTVR presenter. The first player
 * state and the lifecycle callbacks trigger pings, while transition extras in extraArguments
 * suppress pings around background-audio or picture-in-picture switches.
 */
package tv.twitch.android.shared.nielsen

import android.content.SharedPreferences
import android.os.Bundle
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.UnicastSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.player.supportsBackgroundAudio
import tv.twitch.android.provider.background.audio.IAudioDeviceManager
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.analytics.AdIdentifierProvider
import tv.twitch.android.shared.analytics.AppSessionIdTracker
import tv.twitch.android.shared.api.pub.adsedge.RequestInfoApi
import tv.twitch.android.shared.api.pub.adsedge.VaesInfo
import tv.twitch.android.shared.nielsen.NielsenS2SApi.NielsenS2SPing
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.trackers.IPlayerPresenterTracker
import tv.twitch.android.shared.privacy.NielsenVendorGatingProvider
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.util.addTo
import tv.twitch.android.util.async
import tv.twitch.android.util.flow
import tv.twitch.android.util.safeSubscribe

/**
 * Presenter for sending Nielsen S2S pings
 */
class NielsenS2SPresenter @Inject constructor(
    private val appSessionIdTracker: AppSessionIdTracker,
    private val api: NielsenS2SApi,
    private val adIdentifierProvider: AdIdentifierProvider,
    private val audioDeviceManager: IAudioDeviceManager,
    private val experimentHelper: ExperimentHelper,
    private val extraArguments: Bundle,
    private val nielsenVendorGatingProvider: NielsenVendorGatingProvider,
    private val requestInfoApi: RequestInfoApi,
    @Named("DebugPrefs") private val debugSharedPrefs: SharedPreferences,
    @Named("nielsenS2SEnabled") var enabled: Boolean,
    private val playerModeProvider: PlayerModeProvider,
    private val nielsenDtvrPresenter: NielsenDtvrPresenter
): BasePresenter() {
    /**
     * Set by the first player state seen in bind and never reset in this class. Until then,
     * onActive sends nothing.
     */
    private var firstPlayed = false
    private var playerTracker: IPlayerPresenterTracker? = null

    /**
     * A PublishSubject drops items that arrive while nothing is subscribed, so pings sent before
     * bind are lost.
     */
    private var nielsenPingSubject: PublishSubject<NielsenS2SPing> = PublishSubject.create()
    /**
     * A UnicastSubject allows a single subscriber, which is the one created in init.
     */
    private var pingDataSubject: UnicastSubject<NielsenPingWithData> = UnicastSubject.create()
    /**
     * Cleared at the start of each bind so that rebinding replaces the previous subscriptions
     * instead of stacking them. It is cleared again in onDestroy.
     */
    private var bindDisposables = CompositeDisposable()

    // If this isn't the primary player, we don't fire off any pings
    var isPrimaryPlayer = true

    private data class NielsenPingWithData(val vaesInfo: VaesInfo, val optedOutOfTracking: Boolean,
                                           val pingWithData: NielsenS2SPing)

    init {
        directSubscribe(pingDataSubject) { pingInfo ->
            val vaesInfo = pingInfo.vaesInfo
            val optedOutOfNielsenTracking = pingInfo.optedOutOfTracking
            val pingWithData = pingInfo.pingWithData

            // only send pings for US accounts in the experiment, unless forced by the debug setting
            if (enabled && isPrimaryPlayer && (vaesInfo.countryCode == "US"
                    && experimentHelper.isInOnGroupForBinaryExperiment(Experiment.Nielsen_S2S)
                    || debugSharedPrefs.getBoolean("alwaysTrackNielsen", false))) {
                // && binds tighter than ||, so a ping is sent when the presenter is enabled and
                // primary, and either the account is US and in the experiment, or
                // alwaysTrackNielsen is set. For example, a non-US account with the debug flag on
                // still pings, but a US account outside the experiment with the flag off does not.
                api.ping(pingWithData, optedOutOfNielsenTracking)
                nielsenDtvrPresenter.maybeSendPing(pingWithData, optedOutOfNielsenTracking)
            }
        }
    }

    fun setPlayerTracker(playerTracker: IPlayerPresenterTracker?) {
        this.playerTracker = playerTracker
    }

    fun onStreamStart() {
        // Without a tracker there is no playback session id, so the method returns without sending
        // a ping.
        val sessionId = playerTracker?.playbackSessionId ?: return
        // Whole seconds since the epoch, truncated; for example, 1700000000999 ms becomes
        // 1700000000.
        val timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        // The app session id fills the ping's sessionId and the playback session id fills
        // streamId.
        nielsenPingSubject.onNext(NielsenS2SPing(appSessionIdTracker.appSessionId,
                sessionId, NielsenS2SApi.PingType.StartSession, timestamp, adIdentifierProvider.adIdentifier, "dcr"))
    }

    fun onStreamEnd() {
        val sessionId = playerTracker?.playbackSessionId ?: return
        val timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        nielsenPingSubject.onNext(NielsenS2SPing(appSessionIdTracker.appSessionId,
                sessionId, NielsenS2SApi.PingType.EndSession, timestamp, adIdentifierProvider.adIdentifier, "dcr"))
    }

    fun bind(playerStateFlowable: Flowable<PlayerPresenterState>) {
        nielsenDtvrPresenter.bind()

        bindDisposables.clear()

        // Fetches VAES info once and pairs it with the opt-out flag. Because of take(1), a later
        // change to the opt-out setting is not seen until the next bind.
        val pingVaesInfoFlowable = async(requestInfoApi.fetchVaesInfo()).toFlowable()
            .switchMap { vaesInfo ->
                nielsenVendorGatingProvider.observeOptedOutOfNielsenS2sTracking().take(1).map { optedOutOfNielsenTracking ->
                    vaesInfo to optedOutOfNielsenTracking
                }
            }

        // combineLatest emits only after both sources have produced a value, and it keeps only the
        // latest ping. If two pings arrive before the VAES info, only the second is sent. After
        // the info arrives, each new ping yields one combined item.
        val combinedFlowable = Flowable.combineLatest(pingVaesInfoFlowable, flow(nielsenPingSubject),
                BiFunction<Pair<VaesInfo, Boolean>, NielsenS2SPing, NielsenPingWithData> { vaesInfoPair, ping ->
                    val vaesInfo = vaesInfoPair.first
                    val optedOutOfNielsenTracking = vaesInfoPair.second
                    NielsenPingWithData(vaesInfo, optedOutOfNielsenTracking, ping)
                })

        safeSubscribe(combinedFlowable) {
            // Rebuilds an equal NielsenPingWithData and hands it to the gating subscriber created
            // in init.
            pingDataSubject.onNext(NielsenPingWithData(it.vaesInfo, it.optedOutOfTracking, it.pingWithData))
        }.addTo(bindDisposables)

        // Only the first state after construction sends a start ping, and only if no transition
        // extra is present. firstPlayed is set true even when that ping is skipped, so later
        // states and later binds send nothing from here.
        safeSubscribe(playerStateFlowable) { state ->
            if (!firstPlayed && !isFromTransition()) {
                onStreamStart()
            }

            firstPlayed = true
        }.addTo(bindDisposables)
    }

    override fun onActive() {
        super.onActive()

        // Resuming after a first play starts a new session, unless it is a resume from a
        // transition, which sends nothing. Either way the transition flags are then cleared so
        // the next resume counts.
        if (firstPlayed) {
            if (!isFromTransition()) {
                onStreamStart()
            }
            clearTransitionState()
        }
    }

    private fun clearTransitionState() {
        extraArguments.remove(INTENT_EXTRA_FROM_BACKGROUND_AUDIO)
        extraArguments.remove(INTENT_EXTRA_FROM_PIP)
    }

    /**
     * Only the presence of a key counts; values are ignored. The keys are removed only by
     * clearTransitionState.
     */
    private fun isFromTransition(): Boolean {
        return extraArguments.containsKey(INTENT_EXTRA_FROM_BACKGROUND_AUDIO) ||
                extraArguments.containsKey(INTENT_EXTRA_FROM_PIP)
    }

    override fun onInactive() {
        super.onInactive()

        // The end ping is skipped when playback continues as background audio in a player mode
        // that supports it. In that case, leaving the screen does not end the session.
        if (!transitioning()) {
            onStreamEnd()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the subscriptions made in bind are disposed here.
        bindDisposables.clear()
    }

    /**
     * Both conditions must hold; background audio requested in a mode without background-audio
     * support still counts as a real end.
     */
    private fun transitioning(): Boolean {
        return audioDeviceManager.shouldPlayBackgroundAudio() &&
                playerModeProvider.getActivePlayerMode().supportsBackgroundAudio()
    }

    companion object {
        private const val INTENT_EXTRA_FROM_BACKGROUND_AUDIO = "fromBackgroundAudio"
        private const val INTENT_EXTRA_FROM_PIP = "fromPip"
    }
}
