/*
 * Coordinates a seekable player overlay by combining a general player overlay presenter, a seekbar
 * presenter and a play/pause/fast-seek view, and registers both presenters for lifecycle events.
 * inflateViewDelegate builds the views, and the bind and loading calls reach the play/pause view
 * only after it has run, because every use of that view is a null-safe call. Seekbar events come
 * in, may show the overlay, and are sent out again on one subject along with play/pause and replay
 * events from the overlay interface. A loading flag, also read by the overlay-layout subscription,
 * stops ShowOverlay events from revealing the play/pause view while the player loads.
 */
package tv.twitch.android.shared.player.overlay.seekable

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.chromecast.IChromecastHelper
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.player.overlay.OverlayLayoutController
import tv.twitch.android.shared.player.overlay.OverlayLayoutEvents
import tv.twitch.android.shared.player.overlay.PlayerOverlayEvents
import tv.twitch.android.shared.player.overlay.PlayerOverlayPresenter
import tv.twitch.android.shared.player.overlay.PlayerOverlayViewDelegate
import tv.twitch.android.util.safeSubscribe

class SeekableOverlayPresenter @Inject constructor(
    private val fragmentRouter: IFragmentRouter,
    private val activity: FragmentActivity,
    internal val playerOverlayPresenter: PlayerOverlayPresenter,
    internal val seekbarOverlayPresenter: SeekbarOverlayPresenter,
    private val twitchAccountManager: TwitchAccountManager,
    private val chromecastHelper: IChromecastHelper,
    private val landscapeChatHelper: LandscapeChatHelper
) : BasePresenter() {

    /**
     * The getter asks the player overlay presenter each time, so the controller returned is always
     * the one that presenter currently holds.
     */
    val overlayLayoutController: OverlayLayoutController get() = playerOverlayPresenter.overlayLayoutController
    /**
     * Stays null until inflateViewDelegate runs, so earlier bind or loading calls leave this view
     * untouched.
     */
    internal var playPauseFastSeekViewDelegate: PlayPauseFastSeekViewDelegate? = null
    /**
     * The overlay interface invokes this on a play/pause press and treats true as "now playing",
     * so a false result is reported as paused.
     */
    internal var playPauseListener: (() -> Boolean)? = null
    /**
     * The overlay interface also pushes PlayPause and Replay events straight into this subject.
     */
    internal val seekableOverlayEventsSubject = PublishSubject.create<SeekableOverlayEvents>()
    /**
     * Initialised before the init block below runs, and its own init registers the fast-seek
     * debounce subscription with this presenter's autoDispose.
     */
    private val overlayInterface = SeekableOverlayPresenterOverlayInterface(this)
    /**
     * Written only by setLoading and read when the overlay layout asks to show the overlay.
     */
    private var loading = false

    init {
        registerSubPresenterForLifecycleEvents(playerOverlayPresenter)
        registerSubPresenterForLifecycleEvents(seekbarOverlayPresenter)
        autoDispose(overlayLayoutController.getOverlayLayoutEvents().safeSubscribe { event ->
            when(event) {
                is OverlayLayoutEvents.ShowOverlay -> {
                    // A ShowOverlay that arrives during loading leaves the play/pause view hidden;
                    // in VIDEO_AND_CHAT mode, setLoading(false) shows it again.
                    if (!loading) {
                        playPauseFastSeekViewDelegate?.show()
                    }
                }
                is OverlayLayoutEvents.HideOverlay -> playPauseFastSeekViewDelegate?.hide()
            }
        })
        // A manual seek shows the overlay with a hide timer, while touch tracking shows it without
        // one so the controls stay up during a drag; the other events are only forwarded.
        autoDispose(seekbarOverlayPresenter.getSeekbarOverlayEventsSubject().safeSubscribe { event ->
            when (event) {
                is SeekableOverlayEvents.ManualSeekToPos -> {
                    playerOverlayPresenter.showOverlayAndStartHideTimer()
                }
                is SeekableOverlayEvents.StartTrackingTouch -> {
                    playerOverlayPresenter.showOverlayWithoutHideTimer()
                }
                is SeekableOverlayEvents.StopTrackingTouch,
                is SeekableOverlayEvents.Replay,
                is SeekableOverlayEvents.ProgressUpdated,
                is SeekableOverlayEvents.MutedSegment,
                is SeekableOverlayEvents.PlayPause -> Unit
            }
            // Every seekbar event is forwarded to subscribers of this presenter
            seekableOverlayEventsSubject.onNext(event)
        })
    }

    fun inflateViewDelegate(container: ViewGroup) {
        val context = container.context
        val playerOverlayViewDelegate = PlayerOverlayViewDelegate.createAndAddToContainer(context, container, overlayLayoutController, chromecastHelper, landscapeChatHelper)
        // The play/pause view sits inside the overlay view's container, and its presses reach this
        // presenter through overlayInterface.
        val playPauseFastSeekViewDelegate = PlayPauseFastSeekViewDelegate.create(playerOverlayViewDelegate.context, playerOverlayViewDelegate.playPauseFastSeekContainer)
        playPauseFastSeekViewDelegate.playPauseFastSeekOverlayInterface = overlayInterface
        this.playPauseFastSeekViewDelegate = playPauseFastSeekViewDelegate

        // The seekbar view is built into the overlay view's seekbar container and shares that
        // view's chromecast helper.
        val seekbarOverlayViewDelegate = SeekbarOverlayViewDelegate.create(fragmentRouter, activity, playerOverlayViewDelegate.getSeekbarContainer(), playerOverlayViewDelegate.chromecastHelper)

        seekbarOverlayPresenter.attachViewDelegate(seekbarOverlayViewDelegate)
        playerOverlayPresenter.attachViewDelegate(playerOverlayViewDelegate)
    }


    /**
     * VODs enable fast seek and allow clipping only when the account is logged in.
     */
    fun bindVod(vodModel: VodModel) {
        playPauseFastSeekViewDelegate?.currentPlayPauseState = PlayPauseFastSeekViewDelegate.PlayPauseReplayState.PLAY
        playPauseFastSeekViewDelegate?.fastSeekEnabled = true
        seekbarOverlayPresenter.bindVod(vodModel)
        seekbarOverlayPresenter.setVisible(true)
        playerOverlayPresenter.bindChannelModel(vodModel.channel)
        playerOverlayPresenter.setClipEnabled(twitchAccountManager.isLoggedIn)
    }

    /**
     * Clips disable both fast seek and clipping, and the channel may be null.
     */
    fun bindClip(clipModel: ClipModel, channelModel: ChannelModel?) {
        playPauseFastSeekViewDelegate?.currentPlayPauseState = PlayPauseFastSeekViewDelegate.PlayPauseReplayState.PLAY
        playPauseFastSeekViewDelegate?.fastSeekEnabled = false
        seekbarOverlayPresenter.bindClip(clipModel)
        seekbarOverlayPresenter.setVisible(true)
        playerOverlayPresenter.bindChannelModel(channelModel)
        playerOverlayPresenter.setClipEnabled(false)
    }

    /**
     * Runs the full clip binding first and then switches the player overlay into edit mode.
     */
    fun bindEditClip(clipModel: ClipModel, channelModel: ChannelModel?) {
        bindClip(clipModel, channelModel)
        playerOverlayPresenter.bindEditClip()
    }

    /**
     * Hides the seekbar and turns the centre button into replay; pressing it emits Replay through
     * the overlay interface.
     */
    fun showReplayButton() {
        setSeekbarVisible(false)
        playPauseFastSeekViewDelegate?.currentPlayPauseState = PlayPauseFastSeekViewDelegate.PlayPauseReplayState.REPLAY
    }

    fun updateIsPaused(isPaused: Boolean) {
        playPauseFastSeekViewDelegate?.updateIsPaused(isPaused)
    }

    fun getCurrentPlayPauseState(): PlayPauseFastSeekViewDelegate.PlayPauseReplayState? {
        return playPauseFastSeekViewDelegate?.currentPlayPauseState
    }

    fun setPlayPauseListener(listener: () -> Boolean) {
        playPauseListener = listener
    }

    fun updateSeekbar(position: Int) {
        seekbarOverlayPresenter.updateSeekbar(position)
    }

    fun updateSeekbarForChromecast() {
        seekbarOverlayPresenter.updateSeekbarForChromecast()
    }

    fun updateSeekbarDuration(duration: Int) {
        seekbarOverlayPresenter.updateSeekbarDuration(duration)
    }

    fun getSeekableOverlayEventsSubject(): Flowable<SeekableOverlayEvents> {
        // With LATEST, a slow subscriber receives only the newest event, and any events it has no
        // room for are dropped.
        return seekableOverlayEventsSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    fun playerControlsVisible() = playerOverlayPresenter.playerControlsVisible()


    fun toggleOverlay() {
        playerOverlayPresenter.toggleOverlay()
    }

    fun showOverlayAndStartHideTimer() {
        playerOverlayPresenter.showOverlayAndStartHideTimer()
    }

    fun showOverlayWithoutHideTimer() {
        playerOverlayPresenter.showOverlayWithoutHideTimer()
    }

    fun hideOverlayAndStopHideTimer() {
        playerOverlayPresenter.hideOverlayAndStopHideTimer()
    }

    val playerOverlayEventsSubject: Flowable<PlayerOverlayEvents> get() = playerOverlayPresenter.getPlayerOverlayEventsSubject()

    fun setupForReviewBroadcast() {
        playerOverlayPresenter.setupForReviewBroadcast()
    }

    /**
     * In VIDEO_AND_CHAT mode the whole play/pause view is hidden while loading. In other modes it
     * stays on screen and only receives the loading flag. For example, setLoading(true,
     * VIDEO_AND_CHAT) hides it, and a later ShowOverlay keeps it hidden. Then setLoading(false,
     * VIDEO_AND_CHAT) shows it and clears playerIsLoading.
     */
    fun setLoading(isLoading: Boolean, playerMode: PlayerMode) {
        loading = isLoading
        playPauseFastSeekViewDelegate?.playerMode = playerMode
        if (playerMode == PlayerMode.VIDEO_AND_CHAT) {
            if (isLoading) {
                playPauseFastSeekViewDelegate?.hide()
            } else {
                playPauseFastSeekViewDelegate?.show()
                playPauseFastSeekViewDelegate?.playerIsLoading = false
            }
        } else {
            playPauseFastSeekViewDelegate?.playerIsLoading = isLoading
        }
    }

    fun setSeekbarVisible(visible: Boolean) {
        seekbarOverlayPresenter.setVisible(visible)
    }
}
