/*
 * Drives the post-broadcast review screen, where the user plays back the recorded VOD, saves an
 * edited title, shares it or deletes it. attachViewDelegate connects the VOD player, the seekable
 * overlay and the view listener. It then subscribes to player states and overlay events, and those
 * subscriptions are disposed when the view detaches. The view delegate and bottom sheet stay null
 * until attachViewDelegate runs, so before that, share, save and back press do nothing. Save and
 * delete call IVodApi and then finish the activity whether the request succeeds or fails.
 */
package tv.twitch.android.broadcast.reviewbroadcast

import android.content.pm.ActivityInfo
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.app.core.Experience
import tv.twitch.android.broadcast.BroadcastTracker
import tv.twitch.android.broadcast.ConfirmActionViewDelegate
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.api.pub.IVodApi
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.overlay.seekable.SeekableOverlayEvents
import tv.twitch.android.shared.player.overlay.seekable.SeekableOverlayPresenter
import tv.twitch.android.shared.player.presenters.VodPlayerPresenter
import tv.twitch.android.shared.share.panel.ShareUtil
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.gestures.RxTouchEvent
import tv.twitch.android.util.NullableUtils

/**
 * vodModel may be null, in which case the screen shows no VOD and deleting simply closes the
 * activity.
 */
class ReviewBroadcastPresenter @Inject constructor(private val activity: FragmentActivity, internal val vodPlayerPresenter: VodPlayerPresenter, private val shareHelper: ShareUtil.Helper, private val vodApi: IVodApi, internal val vodModel: VodModel?, private val confirmActionViewDelegate: ConfirmActionViewDelegate, internal val broadcastTracker: BroadcastTracker, @param:Named("StreamName") private val broadcastTitle: String?, @param:Named("StreamCategory") private val broadcastCategory: String?, private val experienceHelper: Experience.Helper, internal val seekableOverlayPresenter: SeekableOverlayPresenter) : BasePresenter(), BackPressListener {

    /**
     * Created in attachViewDelegate; while null, onBackPressed reports the press as unhandled.
     */
    private var bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate? = null
    internal var reviewBroadcastViewDelegate: ReviewBroadcastViewDelegate? = null

    /**
     * Runs only after the user confirms in the bottom sheet. Success and failure both close the
     * screen, but only success is tracked as a delete.
     */
    private val deleteVodListener: ConfirmActionViewDelegate.ConfirmActionListener = ConfirmActionViewDelegate.ConfirmActionListener {
        vodModel?.let {
            asyncSubscribe(
                vodApi.deleteVod(it.id),
                {
                    broadcastTracker.trackTapUiInteraction("delete_broadcast")
                    reviewBroadcastViewDelegate?.showVodDeletedSuccess()
                    popReviewBroadcastFragment()
                },
                {
                    reviewBroadcastViewDelegate?.showVodDeleteErrorToast()
                    popReviewBroadcastFragment()
                }
            )
        } ?: run {
            popReviewBroadcastFragment()
        }
    }

    private val reviewBroadcastListener: ReviewBroadcastViewDelegate.ReviewBroadcastListener = object : ReviewBroadcastViewDelegate.ReviewBroadcastListener {
        override fun onSaveBroadcastClicked() {
            broadcastTracker.trackTapUiInteraction("save_broadcast")
            saveBroadcastTitle()
        }

        // Nothing is deleted here; the confirmation sheet is shown, and deleteVodListener acts on
        // confirm.
        override fun onDeleteBroadcastClicked() {
            bottomSheetBehaviorViewDelegate?.show(confirmActionViewDelegate)
        }

        override fun onShareToClicked() {
            broadcastTracker.trackTapUiInteraction("select_share_post")
            broadcastTracker.mobileBroadcastShare(broadcastCategory, broadcastTitle)
            // getShareString returns null when the view delegate, VOD or channel is missing, and
            // that null is passed to shareText.
            shareHelper.shareText(getShareString(), null)
        }

        override fun onEditTitleClicked() {
            broadcastTracker.trackTapUiInteraction("set_broadcast_title_post")
        }
    }

    /**
     * The confirm listener is set here, before the sheet can be shown from attachViewDelegate's
     * listener.
     */
    init {
        registerSubPresentersForLifecycleEvents(vodPlayerPresenter, seekableOverlayPresenter)
        confirmActionViewDelegate.setConfirmText(R.string.broadcast_delete_vod_confirm_text)
        confirmActionViewDelegate.setConfirmActionListener(deleteVodListener)
    }

    private fun getShareString(): String? {

        // The lambda runs only when all three values are non-null; otherwise the result is null.
        // The title comes from the view's current text, so a share reflects an unsaved edit.
        return NullableUtils.ifNotNull(vodModel, reviewBroadcastViewDelegate, vodModel?.channel) {vodModel, viewDelegate, channel ->
            shareHelper.getShareTextForVodWithTitle(vodModel, viewDelegate.vodTitle, channel, 0).body
        }
    }

    /**
     * Must be called before onActive can play anything useful, since the player is given its VOD
     * here.
     */
    fun attachViewDelegate(viewDelegate: ReviewBroadcastViewDelegate) {
        reviewBroadcastViewDelegate = viewDelegate
        vodPlayerPresenter.attachViewDelegate(viewDelegate.playerViewDelegate)
        seekableOverlayPresenter.inflateViewDelegate(viewDelegate.playerPane)

        viewDelegate.setReviewBroadcastListener(reviewBroadcastListener)
        // The sheet is hosted by the review view's content view and later shows the delete
        // confirmation.
        bottomSheetBehaviorViewDelegate = BottomSheetBehaviorViewDelegate.create(viewDelegate.contentView)

        // Player type and minute tracking are set before vodPlayerPresenter.init is called below.
        initVodPlayerPresenter()
        vodModel?.let { vod ->
            viewDelegate.setVodUI(vod)

            // A confirmed tap on the player toggles the overlay's controls.
            directSubscribe(
                viewDelegate.playerViewDelegate.userEventsObserver().ofType(RxTouchEvent.TapConfirmed::class.java),
                DisposeOn.VIEW_DETACHED
            ) { seekableOverlayPresenter.toggleOverlay() }

            seekableOverlayPresenter.bindVod(vodModel)
            seekableOverlayPresenter.setupForReviewBroadcast()

            vodPlayerPresenter.init(vodModel)

            // Maps player state to the overlay: Loading shows the spinner and Playing hides it.
            // Finished hides the seekbar and keeps the replay button showing with no hide timer.
            // Other states are ignored.
            directSubscribe(
                vodPlayerPresenter.playerPresenterStateFlowable, DisposeOn.VIEW_DETACHED
            ) { state ->
                when (state) {
                    is PlayerPresenterState.Playing -> seekableOverlayPresenter.setLoading(false, PlayerMode.VIDEO_AND_CHAT)
                    is PlayerPresenterState.Loading -> seekableOverlayPresenter.setLoading(true, PlayerMode.VIDEO_AND_CHAT)
                    is PlayerPresenterState.Finished -> {
                        seekableOverlayPresenter.setSeekbarVisible(false)
                        seekableOverlayPresenter.showReplayButton()
                        seekableOverlayPresenter.showOverlayWithoutHideTimer()
                    }

                    else -> {}
                }
            }

            directSubscribe(
                seekableOverlayPresenter.seekableOverlayEventsSubject, DisposeOn.VIEW_DETACHED
            ) { event ->
                if (event is SeekableOverlayEvents.Replay) {
                    // Undoes what Finished set up: the VOD is rebound and the seekbar shown again
                    // before playback restarts.
                    viewDelegate.setVodUI(vodModel)
                    seekableOverlayPresenter.bindVod(vodModel)
                    seekableOverlayPresenter.setSeekbarVisible(true)
                    vodPlayerPresenter.replayVod()
                } else if (event is SeekableOverlayEvents.ManualSeekToPos) {
                    // The overlay reports seconds and the player takes milliseconds, so a seek to
                    // 90 becomes 90000.
                    vodPlayerPresenter.seekTo(TimeUnit.SECONDS.toMillis(event.positionSec.toLong()).toInt())
                } else if (event is SeekableOverlayEvents.ProgressUpdated) {
                    vodPlayerPresenter.onProgressUpdated()
                }
            }

            seekableOverlayPresenter.setPlayPauseListener {
                vodPlayerPresenter.togglePlayPauseStateForVodAndClip()
            }
        }
    }

    override fun onActive() {
        super.onActive()
        // Locks the screen to portrait while active; onInactive restores the orientation.
        experienceHelper.setActivityRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        vodPlayerPresenter.play()
    }

    override fun onInactive() {
        super.onInactive()
        experienceHelper.resetOrientation()
    }

    private fun initVodPlayerPresenter() {
        vodPlayerPresenter.setTrackMinutesWatched(false)
        vodPlayerPresenter.setPlayerType(VideoRequestPlayerType.MOBILE_BROADCAST_PREVIEW)
        // Feeds each playback time update into the overlay's seekbar.
        asyncSubscribe(
            vodPlayerPresenter.videoTimeObservable
        ) { time -> seekableOverlayPresenter.updateSeekbar(time) }
    }

    override fun onBackPressed(): Boolean {
        // The bottom sheet gets the press first, for example to close the delete confirmation;
        // false lets the host handle it.
        return bottomSheetBehaviorViewDelegate?.handleBackPress() ?: false
    }

    private fun saveBroadcastTitle() {
        // With no VOD or view, nothing is sent and the screen stays open. Once a request is sent,
        // success and failure both close the screen, and failure also shows a toast.
        NullableUtils.ifNotNull(vodModel, reviewBroadcastViewDelegate) {vodModel, viewDelegate ->
            asyncSubscribe(
                vodApi.editVod(vodModel.id, viewDelegate.vodTitle),
                { popReviewBroadcastFragment() },
                onError = {
                    viewDelegate.showEditTitleErrorToast()
                    popReviewBroadcastFragment()
                }
            )
        }
    }

    /**
     * Finishes the whole activity rather than popping a fragment.
     */
    internal fun popReviewBroadcastFragment() {
        activity.finish()
    }
}
