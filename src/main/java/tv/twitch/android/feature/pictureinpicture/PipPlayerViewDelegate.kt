/*
 * Renders the small picture-in-picture player: a playback surface container, an overlay row of
 * close, expand and pause buttons, a loading spinner, a VOD progress bar and a recommendation
 * container. Button taps go to two optional listeners, one for close and expand and one for pause.
 * Each tap restarts a three-second timer that hides the overlay. The video surface is sized to fit
 * inside the content view while keeping the video's aspect ratio. Callers push loading, pause
 * state and progress through small setters, while the caption, error, state and player-mode hooks
 * do nothing here.
 */
package tv.twitch.android.feature.pictureinpicture

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import tv.twitch.android.core.resources.AspectRatioUtils
import tv.twitch.android.core.resources.R as CoreDrawableR
import tv.twitch.android.core.strings.R as CoreStringR
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.autoplay.AutoplayOverlayViewDelegate
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestError
import tv.twitch.android.shared.player.PlayerDisplayType
import tv.twitch.android.shared.player.core.PlaybackView
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate
import tv.twitch.android.shared.ui.gestures.RxGestureDetector
import tv.twitch.android.shared.ui.gestures.RxTouchEvent
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.util.Logger

class PipPlayerViewDelegate
    constructor(context: Context, view: View) : PlayerViewDelegate(context, view) {

    private val pipContainer: LinearLayout = root.findViewById(R.id.pip_container)
    private val pipCloseButton: ImageButton = root.findViewById(R.id.close_button)
    private val pipExpandButton: ImageButton = root.findViewById(R.id.expand_button)
    private val pipPauseButton: ImageButton = root.findViewById(R.id.pause_button)
    private val pipProgress: ProgressBar = root.findViewById(R.id.pip_progress)
    private val pipLoading: ProgressBar = root.findViewById(R.id.player_loading)
    // Public so callers can reach the container that the lazy autoplay overlay is added to.
    val pipVodRecommendation: ViewGroup = root.findViewById(R.id.pip_vod_recommendation)

    // How long the overlay stays shown after startHideTimer or a button tap.
    private val HIDE_DELAY_SECONDS: Long = 3

    private var pipViewListener: PipViewListener? = null
    private var pipVodViewListener: PipVodViewListener? = null
    // Last width-to-height ratio passed to updatePlayerAspectRatio; stays 0 until the first call.
    private var ratio: Float = 0f
    // Holds at most one pending hide timer; startHideTimer disposes the old one before replacing
    // it.
    private var hideTimerDisposable: Disposable? = null

    interface PipViewListener {
        fun onExpandClicked()
        fun onCloseClicked()
    }

    interface PipVodViewListener {
        fun onPauseClicked()
    }

    // Each button restarts the hide timer before calling its listener, so the overlay stays up
    // three more seconds after every tap; with no listener set, a tap only restarts the timer.
    init {
        pipCloseButton.setOnClickListener {
            resetHideTimer()
            pipViewListener?.onCloseClicked()
        }
        pipExpandButton.setOnClickListener {
            resetHideTimer()
            pipViewListener?.onExpandClicked()
        }
        pipPauseButton.setOnClickListener {
            resetHideTimer()
            pipVodViewListener?.onPauseClicked()
        }
    }

    // Created and added to pipVodRecommendation only on first use.
    internal val playerOverlayViewDelegate: AutoplayOverlayViewDelegate by lazy {
        AutoplayOverlayViewDelegate.createAndAddToContainer(context, pipVodRecommendation)
    }

    companion object {
        @JvmStatic
        fun create(context: Context, parent: ViewGroup?): PipPlayerViewDelegate {
            return PipPlayerViewDelegate(context,
                    LayoutInflater.from(context).inflate(R.layout.pip_player_view_delegate,
                            parent, false))
        }
    }

    fun setPipViewListener(pipViewListener: PipViewListener?) {
        this.pipViewListener = pipViewListener
    }

    fun setPipVodViewListener(pipVodViewListener: PipVodViewListener?) {
        this.pipVodViewListener = pipVodViewListener
    }

    override fun userEventsObserver(): Flowable<RxTouchEvent> {
        return RxGestureDetector.observeTouchesOn(contentView)
    }

    // Standalone FrameLayouts built in code rather than found in the layout; this class never adds
    // them to root.
    override val adContainer: ViewGroup = FrameLayout(context)
    override val overlayFrame: ViewGroup = FrameLayout(context)
    override val adOverlayFrame: ViewGroup = FrameLayout(context)
    override val adPlaybackFrame: ViewGroup = FrameLayout(context)
    override var playerDisplayType: PlayerDisplayType = PlayerDisplayType.AspectRatio

    // Setting the same view again is a no-op; otherwise the container is cleared and the new view,
    // if any, is added, so null leaves the container empty.
    override var playbackView: PlaybackView? = null
        set(playbackView) {
            if (playbackView == field)
                return
            playbackSurfaceContainer.removeAllViews()
            if (playbackView != null)
                playbackSurfaceContainer.addView(playbackView.view)
            field = playbackView
        }

    override val playbackSurfaceContainer: ViewGroup = root.findViewById(R.id.playback_view_container)

    override fun updatePlayerAspectRatio(videoWidth: Int, videoHeight: Int) {
        // A 0 height gives Infinity or NaN here; the ratio field keeps this raw value because it
        // is stored before any check below.
        var aspectRatio = videoWidth / videoHeight.toFloat()
        ratio = aspectRatio
        val playerContainer = playbackSurfaceContainer
        val layoutParams = playerContainer.layoutParams
        val playerFrameWidth = contentView.width.toFloat()
        val playerFrameHeight = contentView.height.toFloat()
        // Before the content view has been laid out, its size is 0 and no resizing happens.
        if (playerFrameWidth == 0f || playerFrameHeight == 0f)
            return
        if (videoWidth == 0 || videoHeight == 0) {
            // Aspect ratio wasn't returned, use the default video aspect ratio
            aspectRatio = 1f / AspectRatioUtils.getVideoAspectRatio(context)
        }
        // Fits the video inside the frame. For 1920x1080 (about 1.78) in a 400x300 frame (about
        // 1.33), the video is wider, so width becomes 400 and height 400 / 1.78 = 225.
        if (aspectRatio > playerFrameWidth / playerFrameHeight) {
            layoutParams.width = playerFrameWidth.toInt()
            layoutParams.height = (playerFrameWidth / aspectRatio).toInt()
        } else {
            layoutParams.height = playerFrameHeight.toInt()
            layoutParams.width = (playerFrameHeight * aspectRatio).toInt()
        }
        playerContainer.requestLayout()
    }

    fun startHideTimer() {
        hideTimerDisposable?.dispose()
        // Runs on the main thread because the callback changes view visibility.
        hideTimerDisposable = Completable.timer(HIDE_DELAY_SECONDS, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe({
                    setOverlayVisibility(false)
                }, { e -> Logger.e("Overlay hide timer error", e) })
    }

    fun stopHideTimer() {
        hideTimerDisposable?.dispose()
    }

    private fun resetHideTimer() {
        stopHideTimer()
        startHideTimer()
    }

    // Returns the raw ratio from the last updatePlayerAspectRatio call, even when that call
    // skipped resizing.
    fun getViewRatio(): Float {
        return ratio
    }

    // Left empty: captions, state rendering, error screens and player mode changes have no effect
    // in this view.
    override fun updateCC(cc: String) {

    }

    override fun hideCC() {

    }

    override fun render(viewState: State) {

    }

    override fun setErrorFrameVisibility(visible: Boolean, allowShowOverlay: Boolean) {

    }

    override fun showErrorUI(icon: Drawable?, title: CharSequence?, message: CharSequence?, onClick: (() -> Unit)?) {

    }

    override fun showErrorUI(manifestError: ManifestError, onClick: (() -> Unit)) {

    }

    override fun showSubOnlyErrorUi(isSubscriberOnlyError: Boolean, stream: StreamModel, isSubscribed: Boolean, isVod: Boolean, isLive: Boolean, onSubButtonClick: (StringResource) -> Unit) {

    }

    // INVISIBLE rather than GONE, so the overlay keeps its layout space and isOverlayVisible
    // reports false.
    fun setOverlayVisibility(visible: Boolean) {
        pipContainer.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun isOverlayVisible(): Boolean {
        return pipContainer.visibility == View.VISIBLE
    }

    // INVISIBLE keeps the spinner's space in the layout while it is hidden.
    fun showLoading(show: Boolean) {
        pipLoading.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    fun updatePlayerState(playerState: PlayerPresenterState) {
        // Paused shows the play icon with the resume description; every other state shows the
        // pause icon with the pause description.
        val (icon, description) = if (playerState is PlayerPresenterState.Paused) {
            Pair(CoreDrawableR.drawable.ic_play_arrow, CoreStringR.string.resume_vod_talkback)
        } else {
            Pair(CoreDrawableR.drawable.ic_pause, CoreStringR.string.pause_vod_talkback)
        }
        pipPauseButton.setImageResource(icon)
        pipPauseButton.contentDescription = context.getString(description)
    }

    // Must use the same units as the duration given to initForVod, because that duration is the
    // bar's max.
    fun updateProgress(progress: Int) {
        pipProgress.progress = progress
    }

    // The progress bar is shown only after this call; call it before updateProgress so the max is
    // set.
    fun initForVod(duration: Int) {
        pipProgress.visibility = View.VISIBLE
        pipProgress.max = duration
    }

    override fun onPlayerModeChanged(playerMode: PlayerMode) {

    }
}
