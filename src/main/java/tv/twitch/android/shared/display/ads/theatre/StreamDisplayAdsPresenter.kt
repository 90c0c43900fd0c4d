/*
 * Runs one left-third stream display ad at a time. showDisplayAd pushes an Active state with the
 * duration, and a one-second countdown lowers it until the ad ends as Ended. initialize, which
 * takes effect only once, combines player mode, keyboard or bits UI and interruptive-ad streams
 * into ShowConditions stored in each Active state. It also turns the states into a visible flag
 * that drives the sub-presenter, the view and visibility tracking. currentState, conditions and
 * lastVisibilityState are shared by these paths, and pushState keeps currentState in step.
 */
package tv.twitch.android.shared.display.ads.theatre

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.models.ads.MultiAdFormat
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.provider.experiments.helpers.DisplayAdsExperimentHelper
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.display.DisplayAdInfo
import tv.twitch.android.shared.ads.models.display.DisplayAdResponse
import tv.twitch.android.shared.ads.models.display.DisplayAdType
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.ads.tracking.AdTracker
import tv.twitch.android.shared.ads.tracking.EventReporterKt
import tv.twitch.android.shared.ads.tracking.VisibilityState
import tv.twitch.android.shared.display.ads.DisplayAdPresenter
import tv.twitch.android.shared.display.ads.theatre.metadata.StreamDisplayAdsMetadataPresenter
import tv.twitch.android.shared.player.models.PlayerCoordinatorViewState
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider

/**
 * Runs a stream display ad (the left-third format) next to the video: it shows the ad for its
 * duration, counting the seconds down, and hides it (without ending it) while the player cannot
 * show it: another mode than video and chat, the keyboard or bits UI open, or an interruptive ad.
 */
class StreamDisplayAdsPresenter @Inject constructor(
    private val displayAdPresenter: DisplayAdPresenter,
    @Named private val adEventDispatcher: EventDispatcher<AdEvent>,
    private val theatreAdsStateProvider: TheatreAdsStateProvider,
    private val experience: Experience.Helper,
    private val streamDisplayAdsMetadataPresenter: StreamDisplayAdsMetadataPresenter,
    @Named("multiStreamPlayerCoordinatorStateObserver") private val playerCoordinatorStateObserver: Flowable<PlayerCoordinatorViewState>,
    private val tracker: AdTracker,
    private val displayAdsExperimentHelper: DisplayAdsExperimentHelper,
    private val playerModeProvider: PlayerModeProvider,
    private val eventReporter: EventReporterKt
) : RxPresenter<StreamDisplayAdsPresenter.State, StreamDisplayAdsViewDelegate>() {

    /**
     * What keeps an active ad from being seen.
     */
    data class ShowConditions(
        val playerMode: PlayerMode = PlayerMode.VIDEO_AND_CHAT,
        val isKeyboardOrBitsUiVisible: Boolean = false,
        val isInterruptiveAdActive: Boolean = false
    ) {
        /**
         * The ad is allowed only in video-and-chat mode with no keyboard or bits UI and no
         * interruptive ad; the default values allow it.
         */
        val allowAd: Boolean
            get() = playerMode == PlayerMode.VIDEO_AND_CHAT && !isKeyboardOrBitsUiVisible && !isInterruptiveAdActive
    }

    sealed class State : PresenterState {
        object Inactive : State()

        data class Active(
            val displayAdInfo: DisplayAdInfo,
            val adSessionId: String,
            val remainingDisplayDuration: Int,
            val conditions: ShowConditions
        ) : State() {
            /**
             * The ad needs time left as well as allowing conditions; for example,
             * remainingDisplayDuration 0 is hidden even in video-and-chat mode.
             */
            fun canAdBeShown(): Boolean = remainingDisplayDuration > 0 && conditions.allowAd
        }
    }

    /**
     * A mirror of the last pushed state, kept by the pushState override, so callbacks can read it
     * synchronously.
     */
    private var currentState: State = State.Inactive
    /**
     * The latest conditions, kept even while no ad runs, so a new Active state starts with the
     * current player situation.
     */
    private var conditions = ShowConditions()
    /**
     * The countdown of the running ad; it is disposed before a new one starts and when an ad ends.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Guards initialize so the subscriptions are made only once.
     */
    private var initialized = false
    /**
     * The last visibility state sent to the tracker; trackVisibility uses it to drop repeats, and
     * onVisibilityChanged uses it to tell a reveal from a first show.
     */
    private var lastVisibilityState: VisibilityState? = null

    init {
        // Pushed at construction so state observers get Inactive before any ad.
        pushState(State.Inactive)
    }

    fun setSubPresenterContainers(
        metadataContainer: ViewDelegateContainer,
        displayAdContainer: ViewDelegateContainer
    ) {
        // The metadata and ad sub-presenters each get their own container; nothing here draws into
        // them.
        streamDisplayAdsMetadataPresenter.setViewDelegateContainer(metadataContainer)
        displayAdPresenter.setViewDelegateContainer(displayAdContainer)
    }

    /**
     * Starts following the player; does nothing when display ads are off or after the first call.
     */
    fun initialize() {
        // A second call, or a call while display ads are off, returns at once, so no stream is
        // subscribed twice.
        if (initialized || !displayAdsExperimentHelper.areDisplayAdsEnabled()) {
            return
        }
        initialized = true
        // The sub-presenters are registered for lifecycle events only after the guard, so with ads
        // off they get no lifecycle events from here.
        registerSubPresentersForLifecycleEvents(displayAdPresenter, streamDisplayAdsMetadataPresenter)
        streamDisplayAdsMetadataPresenter.bindDisplayAdsState(stateObserver())

        // Each source starts with a current or default value, so combineLatest emits conditions at
        // once instead of waiting for all three streams. distinctUntilChanged drops equal
        // ShowConditions, comparing them by data-class equality.
        Flowable.combineLatest(
            playerModeProvider.playerModeObserver().startWith(playerModeProvider.getActivePlayerMode()),
            playerCoordinatorStateObserver.startWith(PlayerCoordinatorViewState.DEFAULT),
            theatreAdsStateProvider.isInterruptiveAdActive().startWith(false),
            Function3<PlayerMode, PlayerCoordinatorViewState, Boolean, ShowConditions> { playerMode, coordinatorState, interruptiveAdActive ->
                ShowConditions(playerMode, coordinatorState.isKeyboardOrBitsUiVisible, interruptiveAdActive)
            }
        ).distinctUntilChanged().directSubscribe { newConditions -> onConditionsChanged(newConditions) }

        // Emits only when showability flips, so the sub-presenter is asked to show the ad once per
        // hidden-to-visible change, not every countdown second.
        stateObserver().map { it is State.Active && it.canAdBeShown() }
            .distinctUntilChanged()
            .directSubscribe { visible -> onVisibilityChanged(visible) }

        // Pairing the view with the flag makes a newly attached view get rendered even when the
        // flag itself has not changed.
        viewAndStateObserver()
            .map { it.view to (it.state is State.Active && (it.state as State.Active).canAdBeShown()) }
            .distinctUntilChanged()
            .directSubscribe { (view, visible) ->
                view.render(
                    if (visible) {
                        StreamDisplayAdsViewDelegate.StreamDisplayAdsViewState.Visible
                    } else {
                        StreamDisplayAdsViewDelegate.StreamDisplayAdsViewState.Hidden
                    }
                )
            }
    }

    /**
     * Shows the ad of [displayAdResponse] for [durationSeconds]; formats other than a stream
     * display ad are ignored.
     */
    fun showDisplayAd(
        adFormat: MultiAdFormat,
        adSessionId: String,
        durationSeconds: Int,
        displayAdResponse: DisplayAdResponse
    ) {
        // Unsupported formats and durations of zero or less return before anything changes, so a
        // running ad keeps going.
        if (!adFormat.isSupportedStreamDisplayAdFormat() || durationSeconds <= 0) {
            return
        }
        // A running ad is ended as Aborted before the new one replaces it; with no active ad this
        // only disposes a leftover countdown.
        endCurrentAd(VisibilityState.Aborted)
        val displayAdInfo = DisplayAdInfo(
            widthPx = displayAdResponse.width,
            heightPx = displayAdResponse.height,
            impressionUrl = displayAdResponse.impressionUrl,
            displayAdType = DisplayAdType.LeftThird,
            durationSeconds = durationSeconds,
            htmlContent = displayAdResponse.htmlContent
        )
        // The new ad starts with the latest known conditions, so it can begin hidden, for example
        // when an interruptive ad is already active.
        pushState(State.Active(displayAdInfo, adSessionId, durationSeconds, conditions))
        adEventDispatcher.pushEvent(AdEvent.DisplayAd.Start(displayAdInfo))
        eventReporter.setPixelTrackableSource(displayAdInfo, 0)
        eventReporter.reportStart()
        // Started is sent directly instead of through trackVisibility, so it is reported even if
        // the previous ad's state matched. Recording it next means a later Hidden is not dropped
        // as a repeat.
        tracker.trackStreamDisplayAdVisibilityState(VisibilityState.Started)
        lastVisibilityState = VisibilityState.Started
        startCountdown(displayAdInfo, durationSeconds)
    }

    /**
     * Ends the current ad at once, as when the stream changes.
     */
    fun hideDisplayAd() {
        endCurrentAd(VisibilityState.Aborted)
    }

    private fun startCountdown(displayAdInfo: DisplayAdInfo, durationSeconds: Int) {
        // Only one countdown runs; an earlier one is disposed before the new one starts.
        countdownDisposable?.dispose()
        // interval emits 0, 1, 2 and so on, one per second, and take stops after durationSeconds
        // ticks. Remaining is duration minus (elapsed + 1): with 30 seconds the first tick gives
        // 29, and the 30th tick, elapsed 29, gives 0.
        countdownDisposable = Flowable.interval(1L, TimeUnit.SECONDS)
            .take(durationSeconds.toLong())
            .map { elapsed -> durationSeconds - (elapsed.toInt() + 1) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { remaining ->
                val state = currentState as? State.Active ?: return@subscribe
                // Ticks from a countdown whose ad was replaced are ignored by comparing its ad
                // info with the active one.
                if (state.displayAdInfo != displayAdInfo) return@subscribe
                // Seconds played is the duration minus what remains, for example 30 - 29 = 1 on
                // the first tick.
                eventReporter.updateSecondsPlayed((durationSeconds - remaining).toFloat())
                // At 0 the completion is reported before the ad is ended as Ended, so Active is
                // never pushed with 0 remaining.
                if (remaining <= 0) {
                    eventReporter.reportComplete()
                    endCurrentAd(VisibilityState.Ended)
                } else {
                    // Each tick pushes a new Active copy; the visibility stream still emits only
                    // when showability flips.
                    pushState(state.copy(remainingDisplayDuration = remaining))
                }
            }
    }

    /**
     * Conditions are stored first so a later showDisplayAd uses them, then copied into any active
     * ad so its visibility is recomputed.
     */
    private fun onConditionsChanged(newConditions: ShowConditions) {
        conditions = newConditions
        (currentState as? State.Active)?.let { pushState(it.copy(conditions = newConditions)) }
    }

    /**
     * On becoming visible the sub-presenter shows the ad, and Revealed is tracked only if Hidden
     * was last reported, so the first show after Started sends nothing extra. When no ad is
     * active, nothing happens in either direction.
     */
    private fun onVisibilityChanged(visible: Boolean) {
        val state = currentState as? State.Active
        if (visible && state != null) {
            displayAdPresenter.showDisplayAd(state.displayAdInfo)
            if (lastVisibilityState == VisibilityState.Hidden) {
                trackVisibility(VisibilityState.Revealed)
            }
        } else if (state != null) {
            trackVisibility(VisibilityState.Hidden)
        }
    }

    /**
     * The countdown is always disposed, but the state change, hiding, end event and tracking
     * happen only for an active ad, so ending twice reports once.
     */
    private fun endCurrentAd(visibilityState: VisibilityState) {
        countdownDisposable?.dispose()
        countdownDisposable = null
        if (currentState is State.Active) {
            pushState(State.Inactive)
            displayAdPresenter.hideDisplayAd()
            adEventDispatcher.pushEvent(AdEvent.DisplayAd.End)
            trackVisibility(visibilityState)
        }
    }

    /**
     * Repeated equal states are dropped, so the tracker never sees the same visibility state twice
     * in a row.
     */
    private fun trackVisibility(visibilityState: VisibilityState) {
        if (lastVisibilityState != visibilityState) {
            lastVisibilityState = visibilityState
            tracker.trackStreamDisplayAdVisibilityState(visibilityState)
        }
    }

    /**
     * currentState is updated before the parent's pushState, so a subscriber that reads it while
     * handling the pushed state sees the new value.
     */
    override fun pushState(state: State) {
        currentState = state
        super.pushState(state)
    }

    /**
     * The countdown is subscribed with a plain subscribe, not directSubscribe, so it is disposed
     * here explicitly.
     */
    override fun onDestroy() {
        countdownDisposable?.dispose()
        super.onDestroy()
    }
}
