/*
 * Runs a clip title-editing screen. It plays the clip through a player presenter, mirrors that
 * player's state and time onto a seekable overlay, and on publish either changes only the title or
 * publishes the clip with a start offset and duration. The nullable raw status response passed to
 * the constructor picks the mode: when present only the title is edited, and when absent the
 * poller is subscribed on first activation and the last value it emitted loads the player.
 * attachViewDelegate must run before onActive, because the view delegate is lateinit. Outcomes go
 * back to the host activity through setResult and finish, and isPublishing blocks repeat
 * submissions and drives the menu label.
 */
package tv.twitch.android.feature.theatre.clipedit

import android.app.Activity
import android.content.Intent
import android.view.Menu
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipRawStatusResponse
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.analytics.theatre.ClipEditTracker
import tv.twitch.android.shared.api.pub.clips.IClipsApi
import tv.twitch.android.shared.api.pub.clips.MutateClipResponse
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.overlay.seekable.SeekableOverlayEvents
import tv.twitch.android.shared.player.overlay.seekable.SeekableOverlayPresenter
import tv.twitch.android.shared.player.presenters.ClipEditPlayerPresenter
import tv.twitch.android.shared.ui.gestures.RxTouchEvent
import tv.twitch.android.util.mainThread

class ClipEditTitlePresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val playerPresenter: ClipEditPlayerPresenter,
    private val tracker: ClipEditTracker,
    private val clipModel: ClipModel,
    response: ClipRawStatusResponse?,
    private val poller: Flowable<ClipRawStatusResponse>,
    private val clipsApi: IClipsApi,
    private val seekableOverlayPresenter: SeekableOverlayPresenter,
    private val clipEditRouter: ClipEditRouter
) : BasePresenter() {

    private lateinit var viewDelegate: ClipEditTitleViewDelegate
    var response: ClipRawStatusResponse? = response
        private set
    /**
     * Fixed at construction from whether a response was supplied. A response stored later by the
     * poller does not change it, so a polled clip still goes through publishClip.
     */
    private val editTitleOnly: Boolean = response != null
    /**
     * Lets tracking, title setup and loading run only on the first activation. Later activations
     * just restart playback.
     */
    private var firstActive = true
    private var isPublishing = false

    /**
     * Both values are absolute seconds into the raw video, and duration is their difference. For
     * offset 5 and duration 30, begin is 5 and end is 35.
     */
    private var beginningTimeSec = 0
    private var endingTimeSec = 0

    init {
        registerSubPresenterForLifecycleEvents(playerPresenter)
        // connect event listeners for the seekable overlay
        directSubscribe(playerPresenter.playerPresenterStateFlowable) { state ->
            if (state == PlayerPresenterState.Loading) {
                seekableOverlayPresenter.setLoading(true, PlayerMode.VIDEO_AND_CHAT)
            } else {
                seekableOverlayPresenter.setLoading(false, PlayerMode.VIDEO_AND_CHAT)
            }
            // The paused indicator shows for every state other than Playing, including Loading.
            seekableOverlayPresenter.updateIsPaused(state != PlayerPresenterState.Playing)
        }
        // Time updates are moved to the main thread before they reach the overlay's seekbar.
        directSubscribe(playerPresenter.videoTimeObservable.mainThread()) { videoTime ->
            seekableOverlayPresenter.updateSeekbar(videoTime)
        }
    }

    fun attachViewDelegate(viewDelegate: ClipEditTitleViewDelegate) {
        this.viewDelegate = viewDelegate
        playerPresenter.attachViewDelegate(viewDelegate.playerViewDelegate)
        seekableOverlayPresenter.inflateViewDelegate(viewDelegate.playerLayout)
        seekableOverlayPresenter.bindEditClip(clipModel, null)
        // connect event listeners for the seekable overlay
        seekableOverlayPresenter.setPlayPauseListener { playerPresenter.togglePlayPauseStateForVodAndClip() }
        directSubscribe(seekableOverlayPresenter.seekableOverlayEventsSubject) { seekableOverlayEvent ->
            if (seekableOverlayEvent is SeekableOverlayEvents.ManualSeekToPos) {
                // Overlay positions arrive in seconds, and the player takes milliseconds: 12 s
                // becomes 12000.
                playerPresenter.seekTo(TimeUnit.SECONDS.toMillis(seekableOverlayEvent.positionSec.toLong()).toInt())
            }
        }
        viewDelegate.showThumbnail(clipModel.thumbnailUrl)
        viewDelegate.showLoadingIndicator()
        // Only confirmed taps toggle the overlay.
        val touchEventsFlowable = viewDelegate.playerViewDelegate.userEventsObserver().ofType(RxTouchEvent.TapConfirmed::class.java)
        directSubscribe(touchEventsFlowable) {
            seekableOverlayPresenter.toggleOverlay()
        }
        viewDelegate.setListener(object : ClipEditTitleViewDelegate.ClipEditViewListener {
            override fun onTrimClipButtonClicked() {
                // Trimming is ignored while a publish is pending, and also while polling has not
                // yet stored a response.
                if (!isPublishing) {
                    response?.let {
                        clipEditRouter.showClipEditTime(activity, clipModel, it)
                    }
                }
            }
        })
    }

    private fun onMutateClipSuccess(response: MutateClipResponse) {
        when (response) {
            // On SUCCESS the model takes the cleaned title from the field before it is returned.
            // Every other value goes to the error path, which maps it to a specific message.
            MutateClipResponse.SUCCESS -> {
                clipModel.title = getTitle()
                this.response?.let {
                    onPublishSuccess(it, clipModel)
                    isPublishing = false
                }
            }
            else -> onPublishOrEditClipError(response)
        }
    }

    private fun onMutateClipError(throwable: Throwable) {
        // The throwable is not inspected, so a null response leads to the generic error message.
        onPublishOrEditClipError()
    }

    private fun onPublishSuccess(response: ClipRawStatusResponse, model: ClipModel) {
        // Pending subscriptions are disposed before the activity finishes. The result carries the
        // response under "clipRawStatusModel" and the model under "clipModel".
        disposeAll()
        val resultIntent = Intent()
        resultIntent.putExtra("clipRawStatusModel", response)
        resultIntent.putExtra("clipModel", model)
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }

    private fun onPublishFail() {
        // Invalidating the menu re-runs onPrepareOptionsMenu, so the item re-enables along with
        // the input.
        activity.invalidateOptionsMenu()
        viewDelegate.enableInput(true)
    }

    internal fun publish() {
        if (isPublishing) {
            return
        }
        // The flag is set before branching so that repeated calls return early. The empty-title
        // branch clears it at once, and the async branches clear it in their callbacks.
        isPublishing = true
        viewDelegate.enableInput(false)
        viewDelegate.hideKeyboard()

        when {
            getTitle().isEmpty() -> {
                viewDelegate.showNoTitleError()
                onPublishFail()
                isPublishing = false
            }
            editTitleOnly -> finishEditingTitle()
            else -> finishPublishingClip()
        }
        // Refreshes the menu so it shows the publishing label while a request is pending.
        activity.invalidateOptionsMenu()
    }

    override fun onActive() {
        super.onActive()
        viewDelegate.updateLayout()
        viewDelegate.hideKeyboard()
        initialize()
    }

    private fun initialize() {
        if (firstActive) {
            firstActive = false
            tracker.trackEditTitleView()
            response?.let {
                viewDelegate.setTitle(clipModel.title)
                loadRawResponse(it)
            } ?: run {
                // onNext only stores the latest response. onError falls back to the last stored
                // response, or shows an error and hides trim if none arrived. onComplete loads the
                // last response, which may be null, in which case the offsets fall back to zero.
                autoDispose(poller.subscribe(
                    {
                        response = it
                    },
                    {
                        response?.let {
                            loadRawResponse(it)
                            viewDelegate.showTrimButton()
                        } ?: run {
                            viewDelegate.showGenericError()
                            viewDelegate.hideTrimButton()
                        }
                    },
                    {
                        loadRawResponse(response)
                        viewDelegate.showTrimButton()
                    }
                ))
            }

        } else {
            // returning to the screen: restart playback of the already loaded clip
            response?.let {
                // Replays with the current offsets, for example after returning from the trim
                // screen.
                playerPresenter.play(it.getClosestTo480QualityUrl())
                updateSeekbarDuration()
            }
        }
    }

    private fun seekTo(seekTo: Int) {
        playerPresenter.seekTo(TimeUnit.SECONDS.toMillis(seekTo.toLong()))
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        viewDelegate.onConfigurationChanged()
    }

    private fun getTitle(): String {
        // Trims the outer whitespace and then removes every newline, so "A\nB " becomes "AB". A
        // title of only whitespace counts as empty in publish.
        return viewDelegate.title.trim().replace("\n", "", ignoreCase = true)
    }

    internal fun finishEditingTitle() {
        // An unchanged title finishes with the existing response and makes no network call.
        if (clipModel.title == getTitle()) {
            response?.let {
                onPublishSuccess(it, clipModel)
            }
        } else {
            asyncSubscribe(clipsApi.editClipTitle(clipModel.clipSlugId, getTitle()), { mutateClipResponse ->
                tracker.trackEditTitleEvent(clipModel, getTitle())
                onMutateClipSuccess(mutateClipResponse)
            }, {
                onMutateClipError(it)
            })
        }
    }

    internal fun showErrorForResponse(response: MutateClipResponse?) {
        // Null or unlisted values fall through to the generic error.
        when (response) {
            MutateClipResponse.INVALID_TITLE -> viewDelegate.showInvalidTitleError()
            MutateClipResponse.EMPTY_TITLE -> viewDelegate.showNoTitleError()
            MutateClipResponse.PUBLISH_ERROR -> viewDelegate.showPublishFailedError()
            MutateClipResponse.LOAD_ERROR -> viewDelegate.showLoadFailedError()
            else -> viewDelegate.showGenericError()
        }
    }

    private fun finishPublishingClip() {
        // Sends the start and the length, not the end: begin 5 and end 35 publish as offset 5 and
        // duration 30.
        asyncSubscribe(
            clipsApi.publishClip(
                clipModel.clipSlugId,
                getTitle(),
                beginningTimeSec,
                endingTimeSec - beginningTimeSec
            ),
            {
                onMutateClipSuccess(it)
            },
            {
                onMutateClipError(it)
            })
    }

    /**
     * With the default null, the user sees the generic error.
     */
    internal fun onPublishOrEditClipError(response: MutateClipResponse? = null) {
        showErrorForResponse(response)
        onPublishFail()
        isPublishing = false
    }

    private fun loadRawResponse(response: ClipRawStatusResponse?) {
        // Missing fields default to 0, and the offset is truncated to whole seconds, so 5.7
        // becomes 5.
        beginningTimeSec = response?.defaultClipInitialOffset?.toInt() ?: 0
        endingTimeSec = (response?.defaultClipInitialOffset?.toInt() ?: 0) + (response?.defaultClipDuration?.toInt() ?: 0)

        playerPresenter.beginningOffsetSec = beginningTimeSec
        playerPresenter.endingOffsetSec = endingTimeSec
        playerPresenter.play(response?.getClosestTo480QualityUrl())
        playerPresenter.seekTo(0)
        // Stored after loading so that trimming and later activations use the loaded response.
        this.response = response
        viewDelegate.hideLoadingIndicator()
        updateSeekbarDuration()
    }

    internal fun cancel() {
        // Returns the clip model with RESULT_CANCELED after disposing subscriptions.
        disposeAll()
        val intent = android.content.Intent()
        intent.putExtra("clipModel", clipModel)
        activity.setResult(Activity.RESULT_CANCELED, intent)
        activity.finish()
    }

    fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Item 0 is relabelled and disabled while publishing. Returning true keeps the menu shown.
        menu?.getItem(0)?.let {
            if (isPublishing) {
                it.setTitle(R.string.edit_clip_publishing)
                it.isEnabled = false
            } else {
                it.setTitle(R.string.edit_clip_publish)
                it.isEnabled = true
            }
        }
        return true
    }

    private fun updateSeekbarDuration() {
        seekableOverlayPresenter.updateSeekbarDuration(endingTimeSec - beginningTimeSec)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for this request code changes the trim. Missing extras default
        // to 0.
        if (requestCode == 3032
            && resultCode == Activity.RESULT_OK) {
            beginningTimeSec = data?.getIntExtra(ClipEditTimeActivity.BEGINNING_TIME,0) ?: 0
            playerPresenter.beginningOffsetSec = beginningTimeSec
            endingTimeSec = data?.getIntExtra(ClipEditTimeActivity.ENDING_TIME,0) ?: 0
            playerPresenter.endingOffsetSec = endingTimeSec
            // Writes the trim back into the response so the returned result and later replays
            // carry it: begin 10 and end 40 store offset 10.0 and duration 30.
            response?.defaultClipInitialOffset = beginningTimeSec.toDouble()
            response?.defaultClipDuration = endingTimeSec.toLong() - beginningTimeSec.toLong()
            updateSeekbarDuration() // update dur after response changes
            seekTo(0) // seek to 0:00
        }
    }

    companion object
}
