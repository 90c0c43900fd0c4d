/*
 * Builds one client-side video ad player per call and picks its implementation at that moment: the
 * preload presenter when the experiment helper allows it, otherwise the standard
 * ClientVideoAdPlayer. Most dependencies are injected behind dagger Lazy, so each is resolved only
 * when a player that needs it is built. The event reporters and error controllers are made fresh
 * on every call from the caller's listener, so players do not share them. The scheduler, audio
 * providers and play/pause controller are injected once and handed to every player this factory
 * builds.
 */
package com.amazon.ads.video.player

import com.amazon.ads.video.EventReporter
import com.amazon.ads.video.OnAdClickListener
import com.amazon.ads.video.PauseContentHandler
import com.amazon.ads.video.ResumeContentHandler
import com.amazon.ads.video.TrackingEventAndErrorListener
import com.amazon.ads.video.error.ErrorController
import com.amazon.ads.video.player.preload.PreloadAdPlayerProvider
import com.amazon.ads.video.player.preload.PreloadAdPlayerSideEffects
import com.amazon.ads.video.player.preload.PreloadClientVideoAdPlaybackTimer
import com.amazon.ads.video.player.preload.PreloadClientVideoAdPlayerPresenter
import com.amazon.ads.video.player.preload.PreloadClientVideoAdPlayerViewDelegateFactory
import com.amazon.ads.video.viewability.ViewabilityMeasurement
import dagger.Lazy
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.crashreporter.CrashReporter
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.models.player.AudioFocusEvent
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.ads.tracking.AdPlayerMetricsTracker
import tv.twitch.android.shared.ads.tracking.PreloadAdPlayerMetricsTracker
import tv.twitch.android.shared.player.PlayPauseCommandController
import tv.twitch.android.shared.player.TwitchPlayerProvider
import tv.twitch.android.shared.player.ads.AudioLevelProvider

/**
 * Keeps Kotlin from adding wildcards to generic parameter types such as Lazy<TwitchPlayerProvider>
 * and DataProvider<AudioFocusEvent> in the Java signature, so Dagger can match them to their
 * bindings.
 */
@JvmSuppressWildcards
class PlayerFactory @Inject constructor(
    private val twitchPlayerProvider1: TwitchPlayerProvider,
    private val twitchPlayerProvider2: Lazy<TwitchPlayerProvider>,
    private val mediaFilePicker: Lazy<MediaFilePicker>,
    private val viewFactory: Lazy<ClientVideoAdPlayerViewFactory>,
    private val adPlayerTimeouts: Lazy<AdPlayerTimeouts>,
    private val clientVideoAdPlaybackTimer: Lazy<ClientVideoAdPlaybackTimer>,
    private val adBreakTimer: Lazy<AdBreakTimer>,
    @param:Named("MainThreadScheduler") private val mainThreadScheduler: Scheduler,
    private val experimentHelper: Lazy<ExperimentHelper>,
    private val audioFocusEventDataProvider: DataProvider<AudioFocusEvent>,
    private val audioLevelProvider: AudioLevelProvider,
    private val adPlayerMetricsTracker: Lazy<AdPlayerMetricsTracker>,
    private val preloadViewFactory: Lazy<PreloadClientVideoAdPlayerViewDelegateFactory>,
    private val crashReporterUtil: Lazy<CrashReporterUtil>,
    private val preloadAdPlayerMetricsTracker: Lazy<PreloadAdPlayerMetricsTracker>,
    private val preloadPlayerExperimentHelper: PreloadPlayerExperimentHelper,
    private val playPauseCommandController: PlayPauseCommandController
) {

    /**
     * The handlers, listeners and viewability measurement are per ad session and go only into the
     * player built by this call; the return type hides which of the two implementations was
     * chosen.
     */
    fun createAdPlayer(
        pauseContentHandler: PauseContentHandler,
        resumeContentHandler: ResumeContentHandler,
        adClickListener: OnAdClickListener,
        trackingEventAndErrorListener: TrackingEventAndErrorListener,
        adViewabilityMeasurement: ViewabilityMeasurement
    ): IClientVideoAdPlayer {
        // Both branches report through the caller's tracking listener via this reporter and
        // controller pair.
        val eventReporter = EventReporter(trackingEventAndErrorListener)
        // The standard branch reads the reporter back with getEventReporter(), so its side effects
        // and its error controller share one reporter instance.
        val errorController =
            ErrorController(trackingEventAndErrorListener, eventReporter)

        // The experiment is checked on every call, so a user's experiment group when the player is
        // created decides which player they get.
        return if (preloadPlayerExperimentHelper.shouldUsePreloadPlayer()) {
            // The preload path gets a second, separate reporter and controller on the same
            // listener; it is passed as errorController2 next to the shared pair as
            // errorController1.
            val preloadEventReporter = EventReporter(trackingEventAndErrorListener)
            val preloadErrorController =
                ErrorController(trackingEventAndErrorListener, preloadEventReporter)
            // Each preload player gets a new PreloadClientVideoAdPlaybackTimer and a
            // PreloadAdPlayerProvider built from two TwitchPlayerProvider instances: the one
            // injected directly and the one resolved from its Lazy.
            PreloadClientVideoAdPlayerPresenter(
                viewDelegateFactory = preloadViewFactory.get(),
                mediaFilePicker = mediaFilePicker.get(),
                preloadClientVideoAdPlaybackTimer = PreloadClientVideoAdPlaybackTimer(),
                preloadAdPlayerProvider = PreloadAdPlayerProvider(
                    twitchPlayerProvider1,
                    twitchPlayerProvider2.get()

                ),
                pauseContentHandler = pauseContentHandler,
                resumeContentHandler = resumeContentHandler,
                crashReporterUtil = crashReporterUtil.get(),
                sideEffects = PreloadAdPlayerSideEffects(
                    adViewabilityMeasurement = adViewabilityMeasurement,
                    errorController1 = errorController,
                    errorController2 = preloadErrorController,
                    adClickListener = adClickListener,
                    crashReporterUtil = crashReporterUtil.get(),
                    adPlayerMetricsTracker = preloadAdPlayerMetricsTracker.get()
                ),
                adPlayerTimeouts = adPlayerTimeouts.get(),
                adBreakTimer = adBreakTimer.get(),
                mainThreadScheduler = mainThreadScheduler,
                audioFocusEventDataProvider = audioFocusEventDataProvider,
                audioLevelProvider = audioLevelProvider,
                preloadPlayerExperimentHelper = preloadPlayerExperimentHelper,
                playPauseCommandController = playPauseCommandController
            )
        } else {
            // The standard player uses only twitchPlayerProvider1, so the second provider's Lazy
            // is never resolved on this path; its timer comes from the injected Lazy rather than
            // being constructed here.
            ClientVideoAdPlayer(
                twitchPlayerProvider = twitchPlayerProvider1,
                sideEffects = AdPlayerSideEffects(
                    adViewabilityMeasurement = adViewabilityMeasurement,
                    eventReporter = errorController.getEventReporter(),
                    errorController = errorController,
                    adClickListener = adClickListener,
                    adPlayerMetricsTracker = adPlayerMetricsTracker.get()
                ),
                pauseContentHandler = pauseContentHandler,
                resumeContentHandler = resumeContentHandler,
                mediaFilePicker = mediaFilePicker.get(),
                viewFactory = viewFactory.get(),
                adPlayerTimeouts = adPlayerTimeouts.get(),
                clientVideoAdPlaybackTimer = clientVideoAdPlaybackTimer.get(),
                adBreakTimer = adBreakTimer.get(),
                mainThreadScheduler = mainThreadScheduler,
                unexpectedPlayerStateTransitions = UnexpectedAdPlayerStateTransitions,
                crashReporter = CrashReporter,
                experimentHelper = experimentHelper.get(),
                audioFocusEventDataProvider = audioFocusEventDataProvider,
                audioLevelProvider = audioLevelProvider,
                playPauseCommandController = playPauseCommandController
            )
        }
    }

}
