package tv.twitch.android.feature.clipfinity.item

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.feature.clipfinity.pager.ClipfinityPageEventDispatcher
import tv.twitch.android.feature.clipfinity.preference.ClipfinitySharedPreferences
import tv.twitch.android.feature.clipfinity.progressbar.ClipfinityProgressBarState
import tv.twitch.android.feature.clipfinity.progressbar.ClipfinityProgressBarUpdater
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipQuality
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.presenters.ClipPlayerPresenter
import tv.twitch.android.shared.preferences.AppSettingsManager

/**
 * One page of the clip feed: plays its clip on a loop while the page is on screen, reports the
 * playback progress to the feed's progress bar, toggles the overlay, metadata and chat, and hands
 * share, avatar and keep-watching taps to the pager.
 */
class ClipfinityPresenter @Inject constructor(
    private val model: ClipModel,
    private val clipPlayerPresenter: ClipPlayerPresenter,
    private val stateUpdater: ClipfinityStateUpdater,
    private val preferences: ClipfinitySharedPreferences,
    private val pageEventDispatcher: ClipfinityPageEventDispatcher,
    private val progressBarUpdater: ClipfinityProgressBarUpdater,
    private val appSettingsManager: AppSettingsManager
) : RxPresenter<ClipfinityViewDelegate.State, ClipfinityViewDelegate>() {

    private var isPlaying = false

    init {
        registerStateUpdater(stateUpdater)
        renderViewOnStateChange()
        registerSubPresenterForLifecycleEvents(clipPlayerPresenter)
        stateUpdater.pushStateUpdate(
            ClipfinityUpdateEvent.FirstLoad(
                clipModel = model,
                chatVisibility = preferences.isChatVisible,
                overlayVisibility = false,
                metadataVisibility = false
            )
        )
    }

    override fun attach(viewDelegate: ClipfinityViewDelegate) {
        super.attach(viewDelegate)
        clipPlayerPresenter.attachViewDelegate(viewDelegate.playerViewDelegate)
        clipPlayerPresenter.setLoopPlayback(true)
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is ClipfinityViewDelegate.Event.TogglePlayPause -> setPlaying(!isPlaying)
                is ClipfinityViewDelegate.Event.InfoClicked ->
                    stateUpdater.pushStateUpdate(ClipfinityUpdateEvent.InfoClickEvent)
                is ClipfinityViewDelegate.Event.ToggleChatClicked -> {
                    preferences.isChatVisible = !event.isVisible
                    stateUpdater.pushStateUpdate(ClipfinityUpdateEvent.ChatVisibilityEvent(!event.isVisible))
                }
                is ClipfinityViewDelegate.Event.ContainerClicked ->
                    stateUpdater.pushStateUpdate(ClipfinityUpdateEvent.OverlayVisibilityEvent(!event.isMetadataVisible))
                is ClipfinityViewDelegate.Event.ShareClicked,
                is ClipfinityViewDelegate.Event.ChannelAvatarClicked,
                is ClipfinityViewDelegate.Event.KeepWatchingClicked -> pageEventDispatcher.pushEvent(event)
                // The follow, notification and subscribe buttons stay hidden: no follow or
                // subscription state reaches this page.
                else -> Unit
            }
        }
    }

    /**
     * The page on screen is the active one: it plays, and the others stay paused.
     */
    override fun onActive() {
        super.onActive()
        val quality = model.getClosestSupportedQuality(appSettingsManager.clipQuality) ?: ClipQuality.Quality480p
        clipPlayerPresenter.init(model, 0, quality.toString())
        setPlaying(true)
        val progress = Flowable.interval(0, 1, TimeUnit.SECONDS)
        asyncSubscribe(
            Flowable.combineLatest(clipPlayerPresenter.playerPresenterStateFlowable, progress, BiFunction { state: PlayerPresenterState, _: Long -> state }),
            DisposeOn.INACTIVE
        ) { state ->
            progressBarUpdater.updateClipProgress(
                ClipfinityProgressBarState(
                    model.duration.toInt(),
                    clipPlayerPresenter.currentPositionInMs / 1000,
                    state
                )
            )
        }
    }

    override fun onInactive() {
        super.onInactive()
        setPlaying(false)
    }

    private fun setPlaying(playing: Boolean) {
        isPlaying = playing
        if (playing) clipPlayerPresenter.play() else clipPlayerPresenter.pause()
        stateUpdater.pushStateUpdate(ClipfinityUpdateEvent.PlaybackEvent(playing))
    }
}
