/*
 * Runs the clip trim screen. It keeps the chosen start and end, in seconds, and pushes them to the
 * player presenter as offsets. It also keeps the seekable overlay's loading state, paused state,
 * seekbar length and position in step with the player. The constructor wires up the player and
 * overlay subscriptions. attachViewDelegate must run before any video time is emitted or onActive
 * is called, because both use the lateinit viewDelegate. onActive starts playback, and on the
 * first activation only, loads a bitmap and builds the trim strip. onEditComplete returns the
 * start and end as result extras, and cancel returns a canceled result.
 */
package tv.twitch.android.feature.theatre.clipedit

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.TimeUnit
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipRawStatusResponse
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.analytics.theatre.ClipEditTracker
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.overlay.seekable.SeekableOverlayEvents
import tv.twitch.android.shared.player.overlay.seekable.SeekableOverlayPresenter
import tv.twitch.android.shared.player.presenters.ClipEditPlayerPresenter
import tv.twitch.android.shared.ui.gestures.RxTouchEvent
import tv.twitch.android.util.mainThread

class ClipEditTimePresenter(private val activity: FragmentActivity, private val clipModel: ClipModel, private val clipRawStatusResponse: ClipRawStatusResponse, private val tracker: ClipEditTracker, private val playerPresenter: ClipEditPlayerPresenter, private val seekableOverlayPresenter: SeekableOverlayPresenter) : BasePresenter() {

    private lateinit var viewDelegate: ClipEditTimeViewDelegate
    /**
     * Start and end of the selection as absolute seconds. They are seeded from the default offset
     * and duration, and the trim strip listener replaces them later.
     */
    private var beginningTimeSec: Int = 0
    private var endingTimeSec: Int = 0
    /**
     * Makes the edit-length tracking and the trim strip setup in initialize happen on the first
     * onActive only.
     */
    private var firstActive = true

    init {
        registerSubPresenterForLifecycleEvents(playerPresenter)
        beginningTimeSec = clipRawStatusResponse.defaultClipInitialOffset?.toInt() ?: 0
        // End is offset plus duration, so an offset of 10 and a duration of 30 give a range of
        // 10..40. A null value counts as 0.
        endingTimeSec = (clipRawStatusResponse.defaultClipDuration?.toInt()
                ?: 0) + (clipRawStatusResponse.defaultClipInitialOffset?.toInt() ?: 0)
        playerPresenter.beginningOffsetSec = beginningTimeSec
        playerPresenter.endingOffsetSec = endingTimeSec
        registerSubPresenterForLifecycleEvents(seekableOverlayPresenter)
        seekableOverlayPresenter.setPlayPauseListener { playerPresenter.togglePlayPauseStateForVodAndClip() }
        // Only ManualSeekToPos events act here. The position in seconds becomes milliseconds, so
        // 12 becomes 12000.
        directSubscribe(seekableOverlayPresenter.seekableOverlayEventsSubject) { event ->
            if (event is SeekableOverlayEvents.ManualSeekToPos) {
                playerPresenter.seekTo(TimeUnit.SECONDS.toMillis(event.positionSec.toLong()).toInt())
            }
        }
        // Gives the seekbar its length before any playback, as end minus start.
        updateSeekbarDuration()
        // The spinner shows only in Loading. Any state other than Playing, Loading included, shows
        // the overlay as paused.
        directSubscribe(playerPresenter.playerPresenterStateFlowable) { state ->
            if (state == PlayerPresenterState.Loading) {
                seekableOverlayPresenter.setLoading(true, PlayerMode.VIDEO_AND_CHAT)
            } else {
                seekableOverlayPresenter.setLoading(false, PlayerMode.VIDEO_AND_CHAT)
            }
            seekableOverlayPresenter.updateIsPaused(state != PlayerPresenterState.Playing)
        }
        directSubscribe(playerPresenter.videoTimeObservable.mainThread()) { videoTimeMs ->
            seekableOverlayPresenter.updateSeekbar(videoTimeMs)
            // Player time is relative to the start offset, so the start is added back for the
            // strip. For example, 2500 ms with a start of 10 gives 2 + 10 = 12, because toSeconds
            // truncates.
            viewDelegate.setCurrentPosition(TimeUnit.MILLISECONDS.toSeconds(videoTimeMs.toLong()).toInt() + beginningTimeSec)
        }
    }

    companion object {

        /**
         * Passed to the trim strip as the longest and shortest allowed clip length, in seconds.
         */
        const val ONE_MINUTE = 60
        const val FIVE_SECONDS = 5
    }

    /**
     * Must be called before onActive. It binds the player and overlay views, shows the thumbnail,
     * lets a confirmed tap toggle the overlay, and listens for trim handle moves.
     */
    fun attachViewDelegate(viewDelegate: ClipEditTimeViewDelegate) {
        this.viewDelegate = viewDelegate
        playerPresenter.attachViewDelegate(viewDelegate.playerViewDelegate)
        seekableOverlayPresenter.inflateViewDelegate(viewDelegate.playerLayout)
        seekableOverlayPresenter.bindEditClip(clipModel, null)
        viewDelegate.showThumbnail(clipModel.thumbnailUrl)
        directSubscribe(viewDelegate.playerViewDelegate.userEventsObserver().ofType(RxTouchEvent.TapConfirmed::class.java)) {
            seekableOverlayPresenter.toggleOverlay()
        }
        viewDelegate.setSelectedPositionChangeListener(object : ClipEditTrimStripViewDelegate.SelectedPositionChangeListener {
            // Moving the start updates the player offset and seeks to the new start (relative 0),
            // so playback begins at the new range.
            override fun onBeginningPositionChanged(position: Int) {
                beginningTimeSec = position
                seekableOverlayPresenter.showOverlayAndStartHideTimer()
                playerPresenter.beginningOffsetSec = beginningTimeSec
                seekTo(0)
                updateSeekbarDuration()
            }

            // Moving the end only changes the offset and the seekbar length. The current position
            // is left as it is.
            override fun onEndingPositionChanged(position: Int) {
                endingTimeSec = position
                playerPresenter.endingOffsetSec = endingTimeSec
                seekableOverlayPresenter.showOverlayAndStartHideTimer()
                updateSeekbarDuration()
            }
        })
    }

    /**
     * The seekbar spans the selection only, so a range of 10..40 gives a length of 30.
     */
    private fun updateSeekbarDuration() {
        seekableOverlayPresenter.updateSeekbarDuration(endingTimeSec - beginningTimeSec)
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        viewDelegate.onConfigurationChanged()
    }

    /**
     * Playback of the closest-to-480 URL restarts on every activation. The one-time setup is left
     * to initialize.
     */
    override fun onActive() {
        super.onActive()
        viewDelegate.updateLayout()
        playerPresenter.play(clipRawStatusResponse.getClosestTo480QualityUrl())
        initialize()
    }

    private fun initialize() {
        if (firstActive) {
            firstActive = false
            tracker.trackEditLengthView()
            // The bitmap loads asynchronously. If it fails, a snackbar appears instead of the trim
            // strip.
            asyncSubscribe(ClipEditBitmap.asObservable(activity, clipRawStatusResponse),
                    { bitmap ->
                        val rawMediaDuration = clipRawStatusResponse.rawMediaDuration?.toInt() ?: 0
                        val clipDuration = clipRawStatusResponse.defaultClipDuration?.toInt() ?: 0
                        viewDelegate.setupTrimStrip(bitmap, rawMediaDuration, ONE_MINUTE, FIVE_SECONDS, clipDuration, beginningTimeSec, endingTimeSec)
                    },
                    {
                        viewDelegate.showGenericError()
                    })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewDelegate.onDestroy()
    }

    /**
     * Returns the absolute start and end seconds to the caller with RESULT_OK, then closes the
     * screen.
     */
    fun onEditComplete() {
        Intent().apply {
            putExtra(ClipEditTimeActivity.BEGINNING_TIME, beginningTimeSec)
            putExtra(ClipEditTimeActivity.ENDING_TIME, endingTimeSec)
            activity.setResult(Activity.RESULT_OK, this)
            activity.finish()
        }
    }

    /**
     * The argument is in seconds relative to the start offset, and the player receives it as
     * milliseconds.
     */
    private fun seekTo(positionSec: Int) {
        playerPresenter.seekTo(TimeUnit.SECONDS.toMillis(positionSec.toLong()))
    }

    /**
     * Ends the screen with RESULT_CANCELED and no extras.
     */
    fun cancel() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
