/*
 * Drives a seekbar with position and duration labels for VOD and clip playback, and reports user
 * seeks, touch start and stop, and muted-segment state through a PublishSubject exposed as a
 * buffered Flowable. bindVod or bindClip clears the pause flag, installs the tap-to-open seek
 * dialog and sets the bar's range; muted segments are reloaded only when the bound id changes.
 * Position updates come from local playback in milliseconds or, while a cast session is connected,
 * from the Chromecast helper. Both sources are ignored while the user drags. Muted segments are
 * drawn as red views placed beneath the seekbar in its parent and are redrawn when the seekbar
 * width changes.
 */
package tv.twitch.android.shared.player.overlay.seekable

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.cast.MediaStatus
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import tv.twitch.android.app.core.parentView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.models.MutedSegmentModel
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.player.SeekTrigger
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.chromecast.IChromecastHelper
import tv.twitch.android.shared.player.overlay.R
import tv.twitch.android.util.Logger
import tv.twitch.android.core.resources.R as CoreResourcesR

class SeekbarOverlayViewDelegate(
    private val fragmentRouter: IFragmentRouter,
    private val activity: FragmentActivity,
    root: View,
    private val chromecastHelper: IChromecastHelper,
) : BaseViewDelegate(activity, root) {

    companion object {
        fun create(
            fragmentRouter: IFragmentRouter,
            activity: FragmentActivity,
            container: ViewGroup?,
            chromecastHelper: IChromecastHelper
        ): SeekbarOverlayViewDelegate {
            // attachToRoot is true, so the layout is added to the container right away, and the
            // views below are looked up from the returned root.
            val root = LayoutInflater.from(activity).inflate(R.layout.seekbar_layout, container, true)
            return SeekbarOverlayViewDelegate(fragmentRouter, activity, root, chromecastHelper)
        }
    }

    private val seekbarOverlayEventsSubject: PublishSubject<SeekableOverlayEvents> =
        PublishSubject.create()

    private val seekbar: SeekBar = root.findViewById(R.id.seekbar)
    private val currentPositionTextView: TextView = root.findViewById(R.id.current_position_text)
    private val durationTextView: TextView = root.findViewById(R.id.duration_text)
    /**
     * Views currently drawn for muted segments, kept so that removeMutedViews can detach each one
     * from whatever parent it was added to.
     */
    private val mutedViews: MutableList<View> = ArrayList()
    /**
     * Muted segments of the bound VOD, in the same units as seekbar.max. Clips leave this empty,
     * so checkIfMutedRegion emits nothing for them.
     */
    private val mutedSegments: MutableList<MutedSegmentModel> = ArrayList()

    /**
     * Id of the last bound VOD or slug of the last bound clip. Comparing against it stops the
     * muted segments from being rebuilt when the same item is bound again.
     */
    private var modelId: String? = null
    private var isPaused = false
    /**
     * True while the user drags the thumb. Playback and cast updates skip the bar during that time
     * so they do not move it under the user's finger.
     */
    private var isSeeking = false

    init {
        seekbar.progress = 0
    }

    fun getSeekbarOverlayEventsSubject(): Flowable<SeekableOverlayEvents> {
        return seekbarOverlayEventsSubject.toFlowable(BackpressureStrategy.BUFFER)
    }

    fun bindVod(vodModel: VodModel) {
        prepareSeekbarUI()

        if (vodModel.id != modelId) {
            modelId = vodModel.id
            refreshMutedSegments(vodModel)
        }

        // The range becomes the VOD length, and the position restarts at 0 on every bind, even
        // when the id is unchanged.
        initSeekbar(0, vodModel.length)
    }

    fun bindClip(clipModel: ClipModel) {
        prepareSeekbarUI()

        if (clipModel.clipSlugId != modelId) {
            modelId = clipModel.clipSlugId
            resetMutedSegmentViewsAndData()
        }

        initSeekbar(0, clipModel.duration.toInt())
    }

    /**
     * The minimum width is the horizontal padding plus the measured width of the placeholder, so
     * the label keeps at least that width whatever time text it shows.
     */
    fun setCurrentPositionTextViewMinWidth(widthText: String) {
        val paddingLeft = currentPositionTextView.paddingLeft
        val paddingRight = currentPositionTextView.paddingRight
        val textWidth = currentPositionTextView.paint.measureText(widthText)
        val minWidth = paddingLeft + paddingRight + textWidth.toInt()
        currentPositionTextView.minWidth = minWidth
    }

    /**
     * Runs on every bind and replaces any earlier listener. Only progress changes made by the user
     * set isSeeking and update the label. The seek itself is emitted once, when the touch stops,
     * using the final progress.
     */
    private fun initSeekbar(startPosition: Int, maxEventDuration: Int) {
        seekbar.max = maxEventDuration

        val onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    isSeeking = true
                    updateCurrentPositionText(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seekbarOverlayEventsSubject.onNext(SeekableOverlayEvents.StartTrackingTouch)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeeking = false
                seekBar?.let { bar ->
                    manualSeekToPosition(bar.progress, SeekTrigger.SEEKBAR)
                    // StopTrackingTouch is emitted after the ManualSeekToPos event, so subscribers
                    // see the seek first.
                    seekbarOverlayEventsSubject.onNext(SeekableOverlayEvents.StopTrackingTouch)
                }
            }
        }

        seekbar.setOnSeekBarChangeListener(onSeekBarChangeListener)
        // With a cast session connected this takes the cast branch and ignores the 0. Otherwise it
        // posts a progress of 0 to the bar.
        updateSeekbar(startPosition)
        updateCurrentPositionText(startPosition)
    }

    private fun prepareSeekbarUI() {
        updateIsPaused(false)
        // Tapping the position label opens a dialog seeded with the current max and progress. The
        // chosen value is written to the bar first and then emitted as a modal seek.
        currentPositionTextView.setOnClickListener {
            SeekToDialogFragment.showSeekToDialog(
                fragmentRouter,
                activity,
                { progress ->
                    seekbar.progress = progress
                    manualSeekToPosition(seekbar.progress, SeekTrigger.SEEK_MODAL)
                },
                seekbar.max,
                seekbar.progress
            )
        }
    }

    /**
     * Does not move the bar itself. Callers set seekbar.progress beforehand, or the user has
     * already dragged it.
     */
    private fun manualSeekToPosition(position: Int, seekTrigger: SeekTrigger) {
        seekbarOverlayEventsSubject.onNext(SeekableOverlayEvents.ManualSeekToPos(position, seekTrigger))
        updateCurrentPositionText(position)
    }

    /**
     * The duration label is taken from the bar's current max, so it shows whatever range was set
     * most recently.
     */
    private fun updateCurrentPositionText(currentPositionInSeconds: Int) {
        val currentTime = DateUtil.convertSecondsToHMS(currentPositionInSeconds)
        val duration = DateUtil.convertSecondsToHMS(seekbar.max)
        currentPositionTextView.text = currentTime
        currentPositionTextView.visibility = View.VISIBLE
        durationTextView.text = duration
        durationTextView.visibility = View.VISIBLE
    }

    fun updateSeekbar(totalMillis: Int) {
        if (chromecastHelper.isConnected()) {
            updateSeekbarForChromecast()
        } else {
            updateVideoSeekBar(totalMillis)
        }
    }

    /**
     * Returns early when no cast session is connected or while the user drags. It keeps isPaused
     * in step with the cast player's state in both directions. Only while casting is playing and
     * the duration is positive does it convert the millisecond duration and position to whole
     * seconds; for example, 125900 ms becomes 125. Any exception from the helper is logged and not
     * rethrown.
     */
    fun updateSeekbarForChromecast() {
        if (!chromecastHelper.isConnected() || isSeeking) {
            return
        }

        try {
            val playbackState = chromecastHelper.getPlayerState()
            if (playbackState == MediaStatus.PLAYER_STATE_PAUSED && !isPaused) {
                updateIsPaused(true)
            } else if (playbackState != MediaStatus.PLAYER_STATE_PAUSED && isPaused) {
                updateIsPaused(false)
            }
            if (chromecastHelper.isPlaying()) {
                val durationSeconds = (chromecastHelper.getMediaDuration() / 1000f).toInt()
                if (durationSeconds > 0) {
                    seekbar.max = durationSeconds
                    val approximateStreamPosition = (chromecastHelper.getCurrentPosition() / 1000f).toInt()
                    seekbar.progress = approximateStreamPosition
                    updateCurrentPositionText(seekbar.progress)
                }
            }
        } catch (exception: Exception) {
            Logger.e("Failed to get current chromecast media position$exception")
        }
    }

    private fun updateVideoSeekBar(totalProgressInMs: Int) {
        if (!isSeeking) {
            // The isSeeking check runs before posting, not inside the posted block. The post runs
            // the bar and label changes on the view's UI thread.
            contentView.post {
                // Truncates to whole seconds: 61999 ms sets a progress of 61.
                seekbar.progress = TimeUnit.MILLISECONDS.toSeconds(totalProgressInMs.toLong()).toInt()
                updateCurrentPositionText(seekbar.progress)
                checkIfMutedRegion()
            }
        }
    }

    /**
     * Emits a MutedSegment event on every position update while segments exist, with true or false
     * each time, not only when the state changes.
     */
    private fun checkIfMutedRegion() {
        if (mutedSegments.isEmpty()) return

        val currentSeekPosition = seekbar.progress
        val inMutedSegment = MutedSegmentModel.isInsideMutedSegment(currentSeekPosition, mutedSegments)
        seekbarOverlayEventsSubject.onNext(SeekableOverlayEvents.MutedSegment(inMutedSegment))
    }

    /**
     * Zero or negative durations are ignored, which leaves the previous range and label in place.
     */
    fun updateSeekbarDuration(duration: Int) {
        if (duration > 0) {
            seekbar.max = duration
            durationTextView.text = DateUtil.convertSecondsToHMS(duration)
            durationTextView.visibility = View.VISIBLE
        }
    }

    fun updateIsPaused(isPaused: Boolean) {
        this.isPaused = isPaused
    }

    /**
     * Clamps the target to the range 0 to max. With progress 10 and delta -30 the target is 0;
     * with max 600, progress 590 and delta 30 it is 600. A delta of 0 counts as a forward seek.
     */
    fun fastSeekWithDelta(delta: Int) {
        val currentPosition = seekbar.progress + delta
        val adjustedFastSeek = when {
            delta < 0 -> max(0, currentPosition)
            else -> min(seekbar.max, currentPosition)
        }

        seekbar.progress = adjustedFastSeek
        manualSeekToPosition(adjustedFastSeek, if (delta < 0) SeekTrigger.BACK_BUTTON else SeekTrigger.FORWARD_BUTTON)
    }

    // changes muted regions into views with FrameLayout.LayoutParams and adds them behind the seekbar
    private fun updateMutedSegments() {
        removeMutedViews()

        if (seekbar.max <= 0) return

        // This is the track width without padding. A width of 0 still continues and produces
        // 1-pixel segments until the layout listener redraws them.
        val scaledSeekbarWidthPosition = seekbar.width - seekbar.paddingLeft - seekbar.paddingRight
        if (scaledSeekbarWidthPosition < 0) return

        for (mutedSegment in mutedSegments) {
            // Skips segments that start past the end or end at or before 0. The remaining segments
            // are clipped to the track's fractions 0 to 1.
            if (mutedSegment.offset > seekbar.max ||
                mutedSegment.end <= 0
            ) continue

            val view = View(context).apply {
                setPadding(0, 0, 0, 0)
                setBackgroundColor(ContextCompat.getColor(context, CoreResourcesR.color.red))
                visibility = View.VISIBLE
            }

            val offset = if (mutedSegment.offset > 0) {
                mutedSegment.offset.toFloat() / seekbar.max
            } else 0f
            val end = if (mutedSegment.end <= seekbar.max) {
                mutedSegment.end.toFloat() / seekbar.max
            } else 1f

            // The width is the track width times the segment fraction plus one pixel, and the
            // height is 3.5dp. For example, a 1000 px track, max 600 and segment 60 to 120 give
            // fractions 0.1 and 0.2, a width of 101 px, and a left margin of 100 plus the left
            // padding.
            val lp = FrameLayout.LayoutParams(
                (scaledSeekbarWidthPosition.toFloat() * (end - offset)).toInt() + 1,
                (3.5f * context.resources.displayMetrics.density).toInt()
            ).apply {
                leftMargin = (scaledSeekbarWidthPosition.toFloat() * offset).toInt() + seekbar.paddingLeft
                gravity = Gravity.CENTER_VERTICAL
            }

            view.layoutParams = lp
            val linearLayout = seekbar.parent as ViewGroup
            // Index 0 puts the view first in the parent's drawing order, beneath the seekbar.
            linearLayout.addView(view, 0)

            mutedViews.add(view)
        }
        contentView.invalidate()
        contentView.requestLayout()
    }

    private fun refreshMutedSegments(vodModel: VodModel) {
        // Old views and data are cleared first, so a VOD without muted segments is left with none
        // drawn and no layout listener added.
        resetMutedSegmentViewsAndData()

        val mutedSegments = vodModel.mutedSegments
        if (mutedSegments.isNullOrEmpty()) return

        this.mutedSegments.addAll(mutedSegments)

        // Removing the listener before adding it keeps it registered at most once across repeated
        // binds.
        seekbar.removeOnLayoutChangeListener(seekbarLayoutChangeListener)
        seekbar.addOnLayoutChangeListener(seekbarLayoutChangeListener)

        updateMutedSegments()
    }

    private fun resetMutedSegmentViewsAndData() {
        removeMutedViews()
        mutedSegments.clear()
    }

    private fun removeMutedViews() {
        for (view in mutedViews) {
            view.parentView?.removeView(view)
        }
        mutedViews.clear()
    }

    /**
     * Redraws muted segments only when the seekbar width differs from the width seen at the
     * previous layout. prevWidth starts at 0, so the first layout with a nonzero width triggers a
     * redraw.
     */
    private val seekbarLayoutChangeListener = object : View.OnLayoutChangeListener {
        private var prevWidth = 0

        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            if (prevWidth != seekbar.width) {
                updateMutedSegments()
            }
            prevWidth = seekbar.width
        }
    }
}
