/*
 * Keeps one shared play/pause intent and fans it out to players as two action streams. Play and
 * pause taps on the overlay media controls and an optional bound background-audio stream are all
 * turned into the same click events. The theatre ad state is fed in as a separate event that only
 * records which kind of video ad is running. Each click emits a ChangeStatus action that carries
 * that ad state. shouldPlayerPlay passes every distinct change on, while shouldContentPlayerPlay
 * drops those made while a client video ad is active.
 */
package tv.twitch.android.shared.player

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.ads.VideoAdType
import tv.twitch.android.shared.ads.pub.TheatreAdsState
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent

/**
 * Manages global play/pause state in a centralized way by coordinating different sources of updates.
 * One per theatre or background audio service, so the notification's play/pause the service binds
 * reaches the players that listen.
 */
@FragmentScope
@JvmSuppressWildcards
class PlayPauseCommandController @Inject constructor(
    private val overlayEventProvider: DataProvider<RxPlayerOverlayEvent>,
    private val theatreAdsStateProvider: TheatreAdsStateProvider
) :
    RxPresenter<PlayPauseCommandController.State, BaseViewDelegate>() {

    /**
     * Starts as Play with no video ad. The ad state is held here so that later clicks can stamp it
     * onto their actions.
     */
    data class State(
        val expectedPlayPauseChange: PlayPauseChange,
        val videoAdState: VideoAdState
    ) :
        PresenterState

    /**
     * Every source of input funnels into these four events. Overlay taps and background-audio
     * changes both become PauseClicked or PlayClicked.
     */
    sealed class Event : StateUpdateEvent {
        object PauseClicked : Event()
        object PlayClicked : Event()
        data class OnVideoAdActive(val videoAdType: VideoAdType) : Event()
        object OnVideoAdInactive : Event()
    }

    sealed class PlayPauseChange {
        object Play : PlayPauseChange()
        object Pause : PlayPauseChange()
    }

    /**
     * The action copies the ad state at the moment of the click, so the content filter decides
     * from this snapshot rather than from the current state.
     */
    sealed class Action : PresenterAction {
        data class ChangeStatus(
            val expectedPlayPauseChange: PlayPauseChange,
            val videoAdState: VideoAdState
        ) : Action()
    }

    // Tracks the kind of video ad currently running so that content playback
    // can be held back while a client video ad is active.

    enum class VideoAdState {
        Inactive,
        ClientAdActive,
        /**
         * Unlike a client ad, a SureStream ad does not stop content play/pause changes from
         * reaching shouldContentPlayerPlay.
         */
        SureStreamAdActive
    }

    /**
     * The action handler does nothing, so actions only reach players through observeActions in the
     * two public streams below.
     */
    private val stateMachine = StateMachine<State, Event, Action>(
        State(PlayPauseChange.Play, VideoAdState.Inactive),
        actionHandler = {}
    ) { state: State, event: Event ->
        return@StateMachine when (event) {
            is Event.PauseClicked -> {
                val newPlayPauseChange = PlayPauseChange.Pause
                // A repeated Pause still emits an action, and the distinctUntilChanged in the
                // output streams removes the duplicate.
                state.copy(expectedPlayPauseChange = newPlayPauseChange) + Action.ChangeStatus(newPlayPauseChange, state.videoAdState)
            }
            is Event.PlayClicked -> {
                val newPlayPauseChange = PlayPauseChange.Play
                state.copy(expectedPlayPauseChange = newPlayPauseChange) + Action.ChangeStatus(newPlayPauseChange, state.videoAdState)
            }
            is Event.OnVideoAdActive -> {
                val videoAdState = when (event.videoAdType) {
                    VideoAdType.Client -> VideoAdState.ClientAdActive
                    VideoAdType.SureStream -> VideoAdState.SureStreamAdActive
                }
                // Ad transitions emit no action, so a change blocked during a client ad is not
                // re-sent when the ad ends. Content only hears about it on the next Play or Pause
                // click.
                state.copy(videoAdState = videoAdState).noAction()
            }
            is Event.OnVideoAdInactive -> state.copy(videoAdState = VideoAdState.Inactive).noAction()
        }
    }

    init {
        registerStateMachine(stateMachine)
        observeOverlayEvents()
        observeVideoAdStatus()
    }

    /**
     * Maps each background-audio change onto the same click events as the overlay. A Pause from a
     * notification and a tap on the overlay pause button therefore take the same path.
     */
    fun bindBackgroundAudioUpdate(backgroundPlayPauseEventObserver: Flowable<PlayPauseChange>) {
        backgroundPlayPauseEventObserver.directSubscribe {
            if (it is PlayPauseChange.Pause) {
                stateMachine.pushEvent(Event.PauseClicked)
            } else if (it is PlayPauseChange.Play) {
                stateMachine.pushEvent(Event.PlayClicked)
            }
        }
    }

    /**
     * For the content player. Example: after Play, a client ad starts and the user taps Pause,
     * which produces ChangeStatus(Pause, ClientAdActive) and is filtered out. After the ad ends, a
     * Play tap is also dropped by distinctUntilChanged, because the last value that passed was
     * Play.
     */
    fun shouldContentPlayerPlay(): Flowable<PlayPauseChange> =
        stateMachine.observeActions().ofType(Action.ChangeStatus::class.java).filter {
            when (it.videoAdState) {
                // Content playback changes are held back while a client video ad is running
                VideoAdState.Inactive, VideoAdState.SureStreamAdActive -> true
                VideoAdState.ClientAdActive -> false
            }
        }.map { it.expectedPlayPauseChange }.distinctUntilChanged()

    /**
     * Unfiltered stream of distinct play/pause changes, emitted whatever the ad state is.
     */
    fun shouldPlayerPlay(): Flowable<PlayPauseChange> =
        stateMachine.observeActions().ofType(Action.ChangeStatus::class.java).map { it.expectedPlayPauseChange }.distinctUntilChanged()

    private fun observeOverlayEvents() {
        // Only MediaControls events are considered. Any MediaControls subtype other than
        // PauseClicked or PlayClicked is ignored.
        overlayEventProvider.dataObserver().ofType(RxPlayerOverlayEvent.MediaControls::class.java).directSubscribe {
            if (it is RxPlayerOverlayEvent.MediaControls.PauseClicked) {
                stateMachine.pushEvent(Event.PauseClicked)
            } else if (it is RxPlayerOverlayEvent.MediaControls.PlayClicked) {
                stateMachine.pushEvent(Event.PlayClicked)
            }
        }
    }

    private fun observeVideoAdStatus() {
        // Consecutive ad states are merged whenever isVideoAdActive() returns the same value for
        // both, so only a flip in that result pushes an event.
        theatreAdsStateProvider.getDetailedAdState()
            .distinctUntilChanged { t1, t2 -> t1.isVideoAdActive() == t2.isVideoAdActive() }
            .directSubscribe { videoAdState ->
                stateMachine.pushEvent(
                    when (videoAdState) {
                        is TheatreAdsState.AudioAdActive, TheatreAdsState.DisplayAdActive, TheatreAdsState.NoAdActive -> Event.OnVideoAdInactive
                        is TheatreAdsState.VideoAdActive -> Event.OnVideoAdActive(videoAdState.type)
                    }
                )
            }
    }
}
