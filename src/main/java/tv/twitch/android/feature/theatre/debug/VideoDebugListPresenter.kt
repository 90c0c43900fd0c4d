/*
 * Drives a debug list whose visibility is a two-value presenter state and whose rows are rebuilt
 * from live player data only while that state is Showing. Overlay clicks and mode changes both end
 * in setShowing, which records the flag, inflates when showing and pushes the state. The state
 * stream then switches the row subscription on or off, and each row list goes to
 * VideoDebugAdapterBinder, whose adapter the view receives once attached.
 */
package tv.twitch.android.feature.theatre.debug

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.manifest.ManifestModel
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.routing.routers.NavTagManager
import tv.twitch.android.shared.player.presenters.PlayerPresenter
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent
import tv.twitch.android.shared.player.models.VideoStats
import tv.twitch.android.util.Optional

/**
 * The video debug panel: the overlay's video stats button shows and hides it, it hides while the
 * player is not full size, and while shown it lists the player's stats, the manifest's origin and
 * the navigation path.
 */
@JvmSuppressWildcards
class VideoDebugListPresenter @Inject constructor(
    private val viewFactory: VideoDebugListViewFactory,
    private val videoDebugAdapterBinder: VideoDebugAdapterBinder,
    private val navTagManager: NavTagManager,
    private val playerPresenter: PlayerPresenter,
    private val playerModeProvider: PlayerModeProvider,
    private val playerOverlayEventProvider: DataProvider<RxPlayerOverlayEvent>,
    private val playerManifestProvider: DataProvider<ManifestModel>
) : RxPresenter<VideoDebugListPresenter.State, VideoDebugListViewDelegate>() {

    sealed class State : PresenterState, ViewDelegateState {
        object Showing : State()
        object Hidden : State()
    }

    /**
     * This flag mirrors the last state pushed by setShowing; only toggle reads it.
     */
    private var isShowing = false

    init {
        registerWithContainer(viewFactory)
        renderViewOnStateChange()
        // The panel starts Hidden, so no rows are computed until a VideoStatsClicked event or
        // toggle() pushes Showing.
        pushState(State.Hidden)
        viewObserver().directSubscribe { it.get()?.setAdapter(videoDebugAdapterBinder.adapter) }
        playerOverlayEventProvider.dataObserver()
            .filter { it is RxPlayerOverlayEvent.VideoStatsClicked }
            .directSubscribe { toggle() }
        // Every mode other than VIDEO_AND_CHAT hides the panel, and nothing here shows it again
        // when that mode returns; it stays hidden until the next toggle.
        playerModeProvider.playerModeObserver()
            .filter { it != PlayerMode.VIDEO_AND_CHAT }
            .directSubscribe { setShowing(false) }
        // switchMap drops the previous row subscription on each state change. Going Hidden
        // therefore stops row updates, but it does not clear the rows already in the adapter.
        stateObserver()
            .switchMap { state ->
                if (state is State.Showing) debugRowsObserver() else Flowable.empty()
            }
            .asyncSubscribe { videoDebugAdapterBinder.bindDebugData(it) }
    }

    fun toggle() = setShowing(!isShowing)

    /**
     * The view is inflated before Showing is pushed. Hiding never inflates, and it pushes Hidden
     * even when the panel is already hidden.
     */
    private fun setShowing(showing: Boolean) {
        if (showing) {
            viewFactory.inflate()
        }
        isShowing = showing
        pushState(if (showing) State.Showing else State.Hidden)
    }

    /**
     * combineLatest emits only after both sources have emitted, so the manifest side starts with
     * an empty Optional. For example, stats s1 alone gives rows without Origin and Cluster, and a
     * later manifest m re-emits rows from s1 and m. LATEST keeps only the newest stats if rows are
     * built more slowly than stats arrive.
     */
    private fun debugRowsObserver(): Flowable<List<VideoDebugData>> =
        Flowable.combineLatest(
            playerPresenter.videoStatsObservable.toFlowable(BackpressureStrategy.LATEST),
            playerManifestProvider.dataObserver().map { Optional.of(it) }.startWith(Optional.empty<ManifestModel>())
        ) { stats, manifest -> toRows(stats, manifest.get()) }

    /**
     * listOfNotNull drops the manifest rows while no manifest is known and drops the Navigation
     * row when currentPath is null, giving 11 to 14 rows. currentPath is read at each rebuild, so
     * a path change shows only on the next stats or manifest emission.
     */
    private fun toRows(stats: VideoStats, manifest: ManifestModel?): List<VideoDebugData> =
        listOfNotNull(
            VideoDebugData("Resolution", stats.videoResolution ?: "Unknown"),
            VideoDebugData("Quality", stats.selectedQuality),
            VideoDebugData("Codecs", stats.codecs),
            VideoDebugData("Protocol", stats.protocol),
            VideoDebugData("Bitrate estimate", "${stats.bitrateEstimate} Kbps"),
            VideoDebugData("Average bitrate", "${stats.bitrateAverage} Kbps"),
            VideoDebugData("Buffer size", "${stats.bufferSize} s"),
            VideoDebugData("Latency to broadcaster", "${stats.broadcasterToViewerLatency} s"),
            VideoDebugData("Buffer empty count", stats.bufferEmptyCount.toString()),
            VideoDebugData("Dropped frames", stats.droppedFrames.toString()),
            VideoDebugData("Minutes watched", stats.minuteWatched.toString()),
            manifest?.let { VideoDebugData("Origin", it.origin ?: "Unknown") },
            manifest?.let { VideoDebugData("Cluster", it.cluster ?: "Unknown") },
            navTagManager.currentPath?.let { VideoDebugData("Navigation", it.toString()) }
        )
}
