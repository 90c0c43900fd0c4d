/*
 * Plays a pod of audio ads through one state machine. Callers hand in a pod and a start position,
 * and player callbacks, lifecycle hooks, audio-focus events and device mute changes all arrive as
 * Events. A reducer turns each Event into an Inactive or Active State plus Actions, and
 * presentAction runs those Actions on the lazily built player, the event reporter, the error
 * reporter and the ad tracker. A private dispatcher feeds pause, buffer and start Actions to a
 * progress timer, whose ticks come back as TimeUpdated events. When an ad finishes or fails, the
 * next one in the pod loads; when the pod runs out, the state returns to Inactive.
 */
package tv.twitch.android.shared.audio.ads.player

import android.content.Context
import android.provider.Settings

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.ads.MultiAdFormat
import tv.twitch.android.models.player.AudioFocusEvent
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.provider.background.audio.IAudioDeviceManager
import tv.twitch.android.shared.ad.context.AdSessionContextProvider
import tv.twitch.android.shared.ads.AdsLoudnessNormalizer
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.AudioAd
import tv.twitch.android.shared.ads.models.AudioAdsPod
import tv.twitch.android.shared.ads.models.sdk.errors.AmazonVideoAdsError
import tv.twitch.android.shared.ads.models.sdk.errors.PlaybackError
import tv.twitch.android.shared.ads.models.sdk.errors.VASTError
import tv.twitch.android.shared.ads.tracking.AdTracker
import tv.twitch.android.shared.ads.tracking.EventReporterKt
import tv.twitch.android.shared.audio.ads.AudioAdErrorReporter
import tv.twitch.android.shared.player.TwitchPlayerProvider
import tv.twitch.android.shared.player.ads.AudioLevelProvider
import tv.twitch.android.shared.player.core.BufferReason
import tv.twitch.android.shared.player.core.TwitchPlayerListener
import tv.twitch.android.shared.player.models.ReassignmentModel
import tv.twitch.android.util.mainThread
import tv.twitch.android.util.safeSubscribe

/**
 * Keeps generic constructor types such as EventDispatcher<AdEvent> and
 * DataProvider<AudioFocusEvent> free of JVM wildcards, so injected bindings match their declared
 * types.
 */
@JvmSuppressWildcards
class AudioAdsPlayerPresenter @Inject constructor(
  private val twitchPlayerProvider: TwitchPlayerProvider,
  private val adsLoudnessNormalizer: AdsLoudnessNormalizer,
  private val audioAdsPlayerTimer: AudioAdsPlayerTimer,
  private val deviceAudioStatusObserver: DeviceAudioStatusObserver,
  private val context: Context,
  private val eventReporter: EventReporterKt,
  private val audioAdErrorReporter: AudioAdErrorReporter,
  private val adTracker: AdTracker,
  @Named("MainThreadScheduler") private val mainThreadScheduler: Scheduler,
  private val adSessionContextProvider: AdSessionContextProvider,
  private val audioDeviceManager: IAudioDeviceManager,
  @Named private val adEventDispatcher: EventDispatcher<AdEvent>,
  private val audioFocusEventDataProvider: DataProvider<AudioFocusEvent>,
  private val audioLevelProvider: AudioLevelProvider
) : RxPresenter<AudioAdsPlayerPresenter.State, BaseViewDelegate>(), TwitchPlayerListener {

  /**
   * Built on first use, so no player exists until an action or focus event touches it.
   * useAudioAdPlayer runs before getTwitchPlayer, and the presenter registers itself as listener
   * so the callbacks below become Events. The source name is the same string later passed to
   * cleanup in onDestroy.
   */
  private val twitchPlayer by lazy {
    twitchPlayerProvider.useAudioAdPlayer()
    twitchPlayerProvider.getTwitchPlayer(
      playerListener = this,
      source = this::class.java.simpleName
    )
  }

  /**
   * Input stream for AudioAdsPlayerTimer. Only PauseAd, BufferStart and AdPlaybackStart are pushed
   * here, and the timer's progress comes back through the subscription in init as
   * Event.TimeUpdated.
   */
  private val timerEventDispatcher = EventDispatcher<Action>()
  /**
   * Pending buffering timeout. The code ends it by assigning null through AutoDisposeProperty, in
   * stopTimeoutTimers and reportBufferCompleteAndStopTimeoutTimer.
   */
  private var bufferingTimeoutDisposable: Disposable? by AutoDisposeProperty()
  private var loadingTimeoutDisposable: Disposable? by AutoDisposeProperty()

  /**
   * Every input becomes an Event, the reducer returns the next State plus zero or more Actions,
   * and presentAction executes each Action in the order it was added. While Inactive, only
   * AdReceived and the background-audio flag change anything; every other Event is dropped with
   * noAction, so player callbacks arriving after a pod has ended do nothing.
   */
  val stateMachine = StateMachine<State, Event, Action>(
    initialState = State.Inactive(isInSeamlessBackground = false),
    presentAction = { action ->
      when (action) {
        is Action.LoadAd -> loadAd(action)
        Action.PauseAd -> pauseAdAndPushEventForTimer()
        Action.ResumeAd -> resumeAd()
        is Action.StopAd -> stopAd(action.stopReason)
        is Action.AdjustVolume -> setVolume(action.expectedAudioLevel)
        is Action.TimeUpdated -> updateReporterSecondsPlayed(action.secondsPlayed)
        // Buffering notifies the timer and the reporter, and also arms the six-second buffering
        // timeout.
        Action.BufferStart -> pushBufferEventForTimer()
        Action.BufferComplete -> reportBufferCompleteAndStopTimeoutTimer()
        is Action.AdPlaybackStart -> pushPlaybackStartEventForTimer(
          action.adDurationSeconds, action.secondsPlayed, action.adId
        )
        is Action.ReportVolumeEvent -> sendVolumeEventReporting(action.isMute)
        is Action.ReportError -> reportError(action.error, action.message)
        Action.ReportAdPodComplete -> reportAdPodComplete()
        Action.StopTimeoutTimers -> stopTimeoutTimers()
        is Action.ReportComplete -> sendCompleteReporting(action.lastAdStopReason)
      }
    },
    reducer = { currentState, event ->
      when (currentState) {
        is State.Active -> when (event) {
          is Event.AdReceived -> noAction(currentState)
          is Event.AdStopped -> stopAdOrStartNextAd(currentState, event.adStopReason)
          // Copies every field with isPaused set to true. PauseAd is emitted even if the ad was
          // already paused, so the pause side effects run again.
          Event.AdPaused -> State.Active(
            adPodSize = currentState.adPodSize,
            adPosition = currentState.adPosition,
            audioAdsPod = currentState.audioAdsPod,
            currentAd = currentState.currentAd,
            secondsPlayed = currentState.secondsPlayed,
            isPaused = true,
            isInSeamlessBackground = currentState.isInSeamlessBackground
          ) + Action.PauseAd
          Event.AdResumed -> State.Active(
            adPodSize = currentState.adPodSize,
            adPosition = currentState.adPosition,
            audioAdsPod = currentState.audioAdsPod,
            currentAd = currentState.currentAd,
            secondsPlayed = currentState.secondsPlayed,
            isPaused = false,
            isInSeamlessBackground = currentState.isInSeamlessBackground
          ) + Action.ResumeAd
          is Event.TimeUpdated -> State.Active(
            adPodSize = currentState.adPodSize,
            adPosition = currentState.adPosition,
            audioAdsPod = currentState.audioAdsPod,
            currentAd = currentState.currentAd,
            secondsPlayed = event.secondsPlayed,
            isPaused = currentState.isPaused,
            isInSeamlessBackground = currentState.isInSeamlessBackground
          ) + Action.TimeUpdated(event.secondsPlayed, currentState.currentAd.adId)
          // Buffering events leave the state untouched and only trigger side effects.
          Event.BufferingStarted -> currentState + Action.BufferStart
          Event.BufferingCompleted -> currentState + Action.BufferComplete
          // AdPlaybackStart is emitted before StopTimeoutTimers, so the timer learns duration,
          // position and ad id, and then any buffering timeout armed while loading is cleared
          // before it can stop an ad that is already playing.
          Event.AdPlayBackStarted -> currentState
            .plus(
              Action.AdPlaybackStart(
                currentState.currentAd.durationSeconds,
                currentState.secondsPlayed,
                currentState.currentAd.adId
              )
            )
            .plus(Action.StopTimeoutTimers)
          is Event.VolumeEventTriggered -> reportVolumeEventsWhenActivePlaying(
            currentState, event.isMute
          )
          // The same toggle flips between ResumeAd and PauseAd based on the stored isPaused flag.
          Event.TogglePlayerPlayPause -> startOrPauseAd(currentState)
          is Event.PlayerError -> stopAdOrStartNextAd(
            currentState, AdStopReason.Error.PlayerError(event.exception)
          )
          // Timeouts count as errors: the current ad is dropped and the next one in the pod
          // starts, if there is one.
          Event.BufferingTimeout -> stopAdOrStartNextAd(currentState, AdStopReason.Error.BufferTimeout)
          Event.LoadingTimeout -> stopAdOrStartNextAd(currentState, AdStopReason.Error.LoadTimeout)
          is Event.OnBackgroundAudioStateChanged -> noAction(
            currentState.copy(isInSeamlessBackground = event.isBeingUsedInBackgroundAudio)
          )
          // When the app goes inactive and the device manager wants background audio, an ad
          // already in seamless background keeps playing untouched. Otherwise it is stopped with
          // WillContinueInBackground, which never advances the pod. Without background audio the
          // ad is only paused, and onActive resumes it.
          Event.OnInactive -> if (audioDeviceManager.shouldPlayBackgroundAudio()) {
            if (currentState.isInSeamlessBackground) {
              noAction(currentState)
            } else {
              stopAdOrStartNextAd(currentState, AdStopReason.WillContinueInBackground)
            }
          } else {
            currentState.copy(isPaused = true) + Action.PauseAd
          }
        }
        is State.Inactive -> when (event) {
          is Event.AdReceived -> State.Active(
            adPodSize = event.audioAdsPod.audioAds.size,
            adPosition = event.currentAdPosition,
            audioAdsPod = event.audioAdsPod,
            currentAd = event.currentAd,
            secondsPlayed = event.secondsPlayed,
            isPaused = false,
            isInSeamlessBackground = currentState.isInSeamlessBackground
          )
            .plus(Action.AdjustVolume(event.playerAudioLevel))
            .plus(
              Action.LoadAd(
                event.currentAd,
                event.currentAdPosition,
                event.secondsPlayed
              )
            )
          is Event.AdStopped,
          Event.AdPaused,
          Event.AdResumed,
          is Event.TimeUpdated,
          Event.BufferingStarted,
          Event.BufferingCompleted,
          Event.AdPlayBackStarted,
          is Event.VolumeEventTriggered,
          Event.TogglePlayerPlayPause,
          is Event.PlayerError,
          Event.BufferingTimeout,
          Event.OnInactive,
          Event.LoadingTimeout -> noAction(currentState)
          is Event.OnBackgroundAudioStateChanged -> noAction(
            currentState.copy(isInSeamlessBackground = event.isBeingUsedInBackgroundAudio)
          )
        }
      }
    }
  )

  /**
   * Inactive carries only the background-audio flag. Active holds the whole pod, the current
   * index, the current ad, the seconds played and the paused flag.
   */
  sealed class State : PresenterState {
    data class Inactive(
      override val isInSeamlessBackground: Boolean
    ) : State() {
      /**
       * Builds Inactive from any state, so the background-audio flag survives each
       * Active-to-Inactive transition in stopAdOrStartNextAd.
       */
      constructor(state: State) : this(isInSeamlessBackground = state.isInSeamlessBackground)
    }

    // adPosition indexes audioAdsPod.audioAds. adPodSize is taken from that list's size on
    // AdReceived and copied unchanged while moving through the pod.
    data class Active(
      val adPodSize: Int,
      val adPosition: Int,
      val audioAdsPod: AudioAdsPod,
      val currentAd: AudioAd,
      val secondsPlayed: Int,
      val isPaused: Boolean,
      override val isInSeamlessBackground: Boolean
    ) : State()

    // Abstract so the reducer can read and update the flag in either state.
    abstract val isInSeamlessBackground: Boolean
  }

  sealed class Event : StateUpdateEvent {
    /**
     * A null playerAudioLevel makes setVolume fall back to the normalized loudness level.
     */
    data class AdReceived(
      val audioAdsPod: AudioAdsPod,
      val currentAdPosition: Int,
      val currentAd: AudioAd,
      val secondsPlayed: Int,
      val playerAudioLevel: Float?
    ) : Event()

    object AdPaused : Event()
    object AdResumed : Event()
    data class AdStopped(val adStopReason: AdStopReason) : Event()
    data class TimeUpdated(val secondsPlayed: Int) : Event()
    object BufferingStarted : Event()
    object BufferingCompleted : Event()
    object AdPlayBackStarted : Event()
    data class VolumeEventTriggered(val isMute: Boolean) : Event()
    object TogglePlayerPlayPause : Event()
    /**
     * Raised for both video errors and playlist errors from the player.
     */
    data class PlayerError(val exception: Exception) : Event()
    object BufferingTimeout : Event()
    object LoadingTimeout : Event()
    /**
     * Pushed from onInactive after the superclass hook has run.
     */
    object OnInactive : Event()
    data class OnBackgroundAudioStateChanged(val isBeingUsedInBackgroundAudio: Boolean) : Event()
  }

  /**
   * Side effects produced by the reducer. The same stream is also read by observePlayerUpdates and
   * observePlaybackStatusAndReportEvents.
   */
  sealed class Action : PresenterAction {
    data class AdjustVolume(val expectedAudioLevel: Float?) : Action()
    data class LoadAd(
      val currentAd: AudioAd,
      val adPosition: Int,
      val secondsPlayed: Int
    ) : Action()

    object PauseAd : Action()
    object ResumeAd : Action()
    data class StopAd(val stopReason: AdStopReason) : Action()
    /**
     * Carries the ad id so progress-based reporting can fire once per ad.
     */
    data class TimeUpdated(val secondsPlayed: Int, val adId: String) : Action()
    object BufferStart : Action()
    object BufferComplete : Action()
    data class AdPlaybackStart(
      val adDurationSeconds: Int,
      val secondsPlayed: Int,
      val adId: String
    ) : Action()

    data class ReportVolumeEvent(val isMute: Boolean) : Action()
    data class ReportError(val error: AmazonVideoAdsError, val message: String?) : Action()
    object ReportAdPodComplete : Action()
    object StopTimeoutTimers : Action()
    /**
     * Emitted when moving to the next ad, with the stopping reason. Only FinishedPlaying leads to
     * a complete report.
     */
    data class ReportComplete(val lastAdStopReason: AdStopReason) : Action()
  }

  /**
   * Public view of the three Actions outside callers can react to: load, stop and progress.
   */
  sealed class AudioAdsPlayerPresenterPub {
    data class LoadAd(
      val currentAd: AudioAd,
      val adPosition: Int,
      val secondsPlayed: Int
    ) : AudioAdsPlayerPresenterPub()

    data class StopAd(private val stopReason: AdStopReason) : AudioAdsPlayerPresenterPub()
    data class TimeUpdated(val secondsPlayed: Int, private val adId: String) : AudioAdsPlayerPresenterPub()
  }

  /**
   * The state machine is registered before any subscription below pushes events into it.
   */
  init {
    registerStateMachine(stateMachine)
    registerSubPresentersForLifecycleEvents(eventReporter)
    registerInternalObjectForLifecycleEvents(audioAdErrorReporter)

    // Timer ticks are moved to the main thread before becoming TimeUpdated events, so the reducer
    // runs on the thread used by the other inputs.
    directSubscribe(
      audioAdsPlayerTimer.capturePlaybackProgress(timerEventDispatcher.eventObserver()).mainThread()
    ) {
      stateMachine.pushEvent(Event.TimeUpdated(it))
    }
    observeDeviceVolumeChange()
    observePlaybackStatusAndReportEvents()
    observeAudioFocusEvents()
  }

  /**
   * Starts a pod at currentAdPosition. In the Active state AdReceived is ignored, so a second call
   * during playback changes nothing until the current pod stops.
   */
  fun playAd(
    audioAdsPod: AudioAdsPod,
    currentAdPosition: Int,
    currentAd: AudioAd,
    secondsPlayed: Int,
    playerAudioLevel: Float?
  ) {
    stateMachine.pushEvent(
      Event.AdReceived(
        audioAdsPod = audioAdsPod,
        currentAdPosition = currentAdPosition,
        currentAd = currentAd,
        secondsPlayed = secondsPlayed,
        playerAudioLevel = playerAudioLevel
      )
    )
  }

  /**
   * Flowable.just emits and completes at once, so switchMap drops no item. Actions other than
   * LoadAd, StopAd and TimeUpdated map to empty and never reach callers.
   */
  fun observePlayerUpdates(): Flowable<AudioAdsPlayerPresenterPub> {
    return stateMachine.observeActions()
      .switchMap { action ->
        when (action) {
          is Action.LoadAd -> Flowable.just(
            AudioAdsPlayerPresenterPub.LoadAd(
              action.currentAd,
              action.adPosition,
              action.secondsPlayed
            )
          )
          is Action.StopAd -> Flowable.just(
            AudioAdsPlayerPresenterPub.StopAd(action.stopReason)
          )
          is Action.TimeUpdated -> Flowable.just(
            AudioAdsPlayerPresenterPub.TimeUpdated(action.secondsPlayed, action.adId)
          )
          else -> Flowable.empty()
        }
      }
  }

  /**
   * Ducking and resetting set the player level directly without a state change. Pause and resume
   * go through the state machine, so the paused flag stays accurate.
   */
  private fun observeAudioFocusEvents() {
    directSubscribe(audioFocusEventDataProvider.dataObserver()) { event ->
      when (event) {
        AudioFocusEvent.ResetAudioLevel -> {
          twitchPlayer.audioLevel = audioLevelProvider.getPlayerVolume()
        }
        AudioFocusEvent.PauseAd -> {
          stateMachine.pushEvent(Event.AdPaused)
        }
        AudioFocusEvent.ResumeAd -> {
          stateMachine.pushEvent(Event.AdResumed)
        }
        AudioFocusEvent.DuckAudioLevel -> {
          twitchPlayer.audioLevel = audioLevelProvider.getDuckedAudioLevel()
        }
      }
    }
  }

  /**
   * Routed through the reducer, so it works only while an ad is Active.
   */
  fun togglePlayPause() {
    stateMachine.pushEvent(Event.TogglePlayerPlayPause)
  }

  /**
   * Reads the volume that setVolume last stored in the provider.
   */
  fun getPlayerAudioLevel(): Float = audioLevelProvider.getPlayerVolume()

  /**
   * Same path as an audio-focus pause; ignored while Inactive.
   */
  fun pausePlayer() {
    stateMachine.pushEvent(Event.AdPaused)
  }

  fun resumePlayer() {
    stateMachine.pushEvent(Event.AdResumed)
  }

  /**
   * Accepted in both states, so the flag is already correct when a pod starts.
   */
  fun setIsBeingUsedInBackgroundAudio(isBeingUsedInBackgroundAudio: Boolean) {
    stateMachine.pushEvent(Event.OnBackgroundAudioStateChanged(isBeingUsedInBackgroundAudio))
  }

  /**
   * Stops the ad before the player is cleaned up. If the state is Inactive, no action is produced,
   * so the lazy player is not created just to be stopped.
   */
  override fun onDestroy() {
    stateMachine.pushEvent(Event.AdStopped(AdStopReason.TheatreClosed))
    twitchPlayerProvider.cleanup(this::class.java.simpleName)
    super.onDestroy()
  }

  override fun onInactive() {
    super.onInactive()
    stateMachine.pushEvent(Event.OnInactive)
  }

  /**
   * An ad paused by the user or by OnInactive also resumes here when the screen becomes active
   * again.
   */
  override fun onActive() {
    super.onActive()
    stateMachine.pushEvent(Event.AdResumed)
  }

  /**
   * Leads to AdPlaybackStart, which starts timing and, once per ad id, reportStart.
   */
  override fun onPlaybackStarted() {
    stateMachine.pushEvent(Event.AdPlayBackStarted)
  }

  override fun onBufferingStarted(bufferReason: BufferReason) {
    stateMachine.pushEvent(Event.BufferingStarted)
  }

  override fun onBufferingCompleted(bufferReason: BufferReason) {
    stateMachine.pushEvent(Event.BufferingCompleted)
  }

  /**
   * Errors skip to the next ad in the pod, after recording an unplayable-ad error with the
   * exception message.
   */
  override fun onVideoError(error: Exception) {
    stateMachine.pushEvent(Event.PlayerError(error))
  }

  override fun onPlaylistError(error: Exception) {
    stateMachine.pushEvent(Event.PlayerError(error))
  }

  /**
   * Natural end of an ad: advances through the pod or finishes it.
   */
  override fun onFinished() {
    stateMachine.pushEvent(Event.AdStopped(AdStopReason.FinishedPlaying))
  }

  override fun onCCReceived(cc: String) {
    // no-op
  }

  override fun onAnalyticsEvent(name: String, value: String?) {
    // no-op
  }

  override fun onReassignment(reassignmentModel: ReassignmentModel) {
    // no-op
  }

  override fun onPlayerReady() {
    // no-op
  }

  override fun onPlayerEvent(event: PlayerEvent) {
    // no-op
  }

  override fun onFirstPlay() {
    // no-op
  }

  override fun onPaused() {
    // no-op
  }

  override fun onSizeChanged() {
    // no-op
  }

  override fun onShouldUseFallbackPlayer() {
    // no-op
  }

  override fun onStopped() {
    // no-op
  }

  /**
   * Example with a pod of 3 ads at position 1 that finishes: nextIndex 2 exists, so the state
   * becomes Active at index 2 with 0 seconds, and the Actions are ReportComplete then LoadAd. At
   * position 2, getOrNull(3) is null, so the result is Inactive plus StopAd and
   * ReportAdPodComplete.
   */
  private fun stopAdOrStartNextAd(
    activeState: State.Active,
    reason: AdStopReason
  ): StateAndAction<State, Action> {
    val nextIndex = activeState.adPosition + 1
    // getOrNull turns the end of the pod into null instead of an exception.
    val nextAd = activeState.audioAdsPod.audioAds.getOrNull(nextIndex)

    return when (reason) {
      // Closing or moving to background ends the whole pod even if ads remain.
      AdStopReason.TheatreClosed,
      AdStopReason.WillContinueInBackground -> {
        State.Inactive(activeState) + Action.StopAd(reason)
      }
      AdStopReason.FinishedPlaying -> {
        if (nextAd != null) {
          State.Active(
            adPodSize = activeState.adPodSize,
            adPosition = nextIndex,
            audioAdsPod = activeState.audioAdsPod,
            currentAd = nextAd,
            secondsPlayed = 0,
            isPaused = false,
            isInSeamlessBackground = activeState.isInSeamlessBackground
          ) + Action.ReportComplete(reason) + Action.LoadAd(nextAd, nextIndex, 0)
        } else {
          // StopAd stops the player, reports completion and clears timers before the pod-complete
          // tracking runs.
          State.Inactive(activeState) + Action.StopAd(reason) + Action.ReportAdPodComplete
        }
      }
      is AdStopReason.Error -> {
        // Maps each error reason to the error code recorded by audioAdErrorReporter. Only player
        // errors carry a message.
        val errorAction = when (reason) {
          is AdStopReason.Error.PlayerError ->
            Action.ReportError(
              VASTError.LINEAR_AD_UNPLAYABLE,
              reason.exception.message
            )
          AdStopReason.Error.BufferTimeout ->
            Action.ReportError(
              PlaybackError.ERROR_VIDEO_BUFFERING_TIMEOUT,
              null
            )
          AdStopReason.Error.LoadTimeout ->
            Action.ReportError(
              VASTError.MEDIA_FILE_LOAD_TIMEOUT,
              null
            )
        }
        // On error with a next ad, ReportComplete gets the error reason, so sendCompleteReporting
        // reports nothing. The error is recorded after the next ad's LoadAd.
        if (nextAd != null) {
          State.Active(
            adPodSize = activeState.adPodSize,
            adPosition = nextIndex,
            audioAdsPod = activeState.audioAdsPod,
            currentAd = nextAd,
            secondsPlayed = 0,
            isPaused = false,
            isInSeamlessBackground = activeState.isInSeamlessBackground
          ) + Action.ReportComplete(reason) + Action.LoadAd(nextAd, nextIndex, 0) + errorAction
        } else {
          // A pod that ends on an error stops the player but emits no ReportAdPodComplete.
          State.Inactive(activeState) + Action.StopAd(reason) + errorAction
        }
      }
    }
  }

  /**
   * Mute or unmute changes are reported only while the ad is playing, not while it is paused.
   */
  private fun reportVolumeEventsWhenActivePlaying(
    currentState: State.Active,
    isMute: Boolean
  ): StateAndAction<State, Action> {
    return if (!currentState.isPaused) {
      currentState + Action.ReportVolumeEvent(isMute)
    } else {
      noAction(currentState)
    }
  }

  /**
   * Flips isPaused and emits the matching player Action; every other field is copied unchanged.
   */
  private fun startOrPauseAd(currentState: State.Active): StateAndAction<State, Action> {
    return if (currentState.isPaused) {
      State.Active(
        adPodSize = currentState.adPodSize,
        adPosition = currentState.adPosition,
        audioAdsPod = currentState.audioAdsPod,
        currentAd = currentState.currentAd,
        secondsPlayed = currentState.secondsPlayed,
        isPaused = false,
        isInSeamlessBackground = currentState.isInSeamlessBackground
      ) + Action.ResumeAd
    } else {
      State.Active(
        adPodSize = currentState.adPodSize,
        adPosition = currentState.adPosition,
        audioAdsPod = currentState.audioAdsPod,
        currentAd = currentState.currentAd,
        secondsPlayed = currentState.secondsPlayed,
        isPaused = true,
        isInSeamlessBackground = currentState.isInSeamlessBackground
      ) + Action.PauseAd
    }
  }

  /**
   * An explicit level wins; otherwise the normalizer's level for standard audio is used. If both
   * are null, nothing changes. A chosen level is written to the provider, the player and the ad
   * session context, so all three agree.
   */
  private fun setVolume(expectedAudioLevel: Float?) {
    val audioLevel = expectedAudioLevel
      ?: adsLoudnessNormalizer.getNormalizedAudioLevel(MultiAdFormat.StandardAudio)
    audioLevel?.let {
      audioLevelProvider.setPlayerVolume(it)
      twitchPlayer.audioLevel = it
      adSessionContextProvider.updatePlayerVolume(it)
    }
  }

  private fun loadAd(loadAction: Action.LoadAd) {
  }

  /**
   * The timer is told first so it stops counting, then the player is paused and the pause is
   * announced and reported.
   */
  private fun pauseAdAndPushEventForTimer() {
    timerEventDispatcher.pushEvent(Action.PauseAd)
    twitchPlayer.pause()
    adEventDispatcher.pushEvent(AdEvent.AudioAd.AdPause)
    eventReporter.reportPause()
  }

  private fun resumeAd() {
    twitchPlayer.start()
    adEventDispatcher.pushEvent(AdEvent.AudioAd.AdResume)
    eventReporter.reportResume()
  }

  /**
   * Completion is reported only for FinishedPlaying, and pending timeouts are cleared so none
   * fires after the stop.
   */
  private fun stopAd(stopReason: AdStopReason) {
    twitchPlayer.stop()
    sendCompleteReporting(stopReason)
    stopTimeoutTimers()
  }

  private fun updateReporterSecondsPlayed(secondsPlayed: Int) {
    // The reporter takes seconds as a Float, so the integer count is converted.
    eventReporter.updateSecondsPlayed(secondsPlayed.toFloat())
  }

  /**
   * If BufferingCompleted does not arrive within 6000 ms, BufferingTimeout reaches the reducer and
   * the ad is stopped as BufferTimeout.
   */
  private fun pushBufferEventForTimer() {
    timerEventDispatcher.pushEvent(Action.BufferStart)
    eventReporter.reportBufferingStart()
    bufferingTimeoutDisposable =
      startTimeOut(6000L) {
        stateMachine.pushEvent(Event.BufferingTimeout)
      }
  }

  /**
   * Clearing the disposable keeps the buffering timeout from firing once buffering has ended.
   */
  private fun reportBufferCompleteAndStopTimeoutTimer() {
    eventReporter.reportBufferingEnd()
    bufferingTimeoutDisposable = null
  }

  private fun reportAdPodComplete() {
    // Runs only when the last ad in a pod finishes normally.
    adTracker.trackAdPodComplete()
  }

  private fun pushPlaybackStartEventForTimer(
    adDurationSeconds: Int,
    secondsPlayed: Int,
    adId: String
  ) {
    // Reuses the Action itself as the timer's start signal.
    timerEventDispatcher.pushEvent(Action.AdPlaybackStart(adDurationSeconds, secondsPlayed, adId))
  }

  private fun sendVolumeEventReporting(isMute: Boolean) {
    if (isMute) {
      eventReporter.reportMute()
    } else {
      eventReporter.reportUnmute()
    }
  }

  private fun sendCompleteReporting(reason: AdStopReason) {
    // Errors, closing and background hand-off never count as a completed ad.
    if (reason == AdStopReason.FinishedPlaying) {
      eventReporter.reportComplete()
    }
  }

  private fun reportError(error: AmazonVideoAdsError, message: String?) {
    audioAdErrorReporter.recordError(error, message)
  }

  /**
   * Called both from StopTimeoutTimers on playback start and from stopAd.
   */
  private fun stopTimeoutTimers() {
    bufferingTimeoutDisposable = null
    loadingTimeoutDisposable = null
  }

  private fun observeDeviceVolumeChange() {
    // distinctUntilChanged makes the observer register once on entering Active and unregister once
    // on leaving it, not on every state update.
    val activeStateFlow = stateObserver()
      .map { it is State.Active }
      .distinctUntilChanged()
    directSubscribe(activeStateFlow) { isReadyToListenToDeviceChange ->
      if (isReadyToListenToDeviceChange) {
        // Watches all system settings, including descendants, so volume changes reach
        // deviceAudioStatusObserver only while an ad is active.
        context.contentResolver.registerContentObserver(
          Settings.System.CONTENT_URI, true, deviceAudioStatusObserver
        )
      } else {
        context.contentResolver.unregisterContentObserver(deviceAudioStatusObserver)
      }
    }

    // Mute changes go through the reducer, which reports them only while the ad is playing.
    directSubscribe(deviceAudioStatusObserver.isDeviceChangedToMute()) { isMute ->
      stateMachine.pushEvent(Event.VolumeEventTriggered(isMute))
    }
  }

  /**
   * distinct on adId keeps reportStart to once per ad id for the whole presenter lifetime, even if
   * playback restarts after a pause or buffering.
   */
  private fun observePlaybackStatusAndReportEvents() {
    directSubscribe(
      stateMachine.observeActions()
        .ofType(Action.AdPlaybackStart::class.java)
        .distinct { it.adId }
    ) {
      eventReporter.reportStart()
    }
    // Fires reportCreativeView when progress first reaches exactly 2 seconds for an ad id. Later
    // ticks, or the same ad id again, are filtered out.
    directSubscribe(
      stateMachine.observeActions()
        .ofType(Action.TimeUpdated::class.java)
        .filter { it.secondsPlayed == 2 }
        .distinct { it.adId }
    ) {
      eventReporter.reportCreativeView()
    }
  }

  /**
   * Flowable.timer emits once after the delay. The callback is observed on the main-thread
   * scheduler, so the pushed event is reduced on the main thread. The returned Disposable is how
   * callers cancel it.
   */
  private fun startTimeOut(timeout: Long, onTimeOut: (Long) -> Unit): Disposable {
    return Flowable.timer(timeout, TimeUnit.MILLISECONDS)
      .observeOn(mainThreadScheduler)
      .safeSubscribe { onTimeOut(timeout) }
  }

  companion object
}
