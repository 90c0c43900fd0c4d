/*
 * Drives one auto-playing clip card by keeping the current ClipModel, pushing it into an attached
 * ClipAutoPlayViewDelegate, and starting playback through ClipPlayerPresenter. It overrides
 * BaseAutoPlayPresenter hooks: canStartPlay gates on having a model, and startPlayback first
 * fetches clip info when the model lists no qualities. Clicks from the view delegate and the
 * player's first-play state reach the single listener set with setInteractionListener. The view
 * only shows a model if attachViewDelegate ran before setClipModel.
 */
package tv.twitch.android.shared.clips.list

import android.app.Activity
import android.view.View
import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipQuality
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.shared.api.pub.clips.IClipsApi
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.presenters.ClipPlayerPresenter
import tv.twitch.android.shared.preferences.AppSettingsManager
import tv.twitch.android.shared.preferences.AutoPlaySettingProvider
import tv.twitch.android.shared.ui.cards.autoplay.BaseAutoPlayPresenter
import tv.twitch.android.util.UiTestUtil

class ClipAutoPlayPresenter @Inject constructor(
    private val activity: Activity,
    private val clipPlayerPresenter: ClipPlayerPresenter,
    private val clipsApi: IClipsApi,
    private val appSettingsManager: AppSettingsManager
) : BaseAutoPlayPresenter(clipPlayerPresenter, AutoPlaySettingProvider(activity)) {

    interface ClipInteractionListener {
        /**
         * Called when the clip's title is clicked.
         */
        fun onTitleClicked()

        /**
         * Called when the clip's moderation button is clicked.
         */
        fun onModerationButtonClicked()

        /**
         * Called when the video player starts playing.
         */
        fun onPlaybackStarted()

        /**
         * Called when the enclosing card is clicked.
         */
        fun onClipClicked(position: Int, thumbnailView: View)
    }

    private var clipAutoPlayViewDelegate: ClipAutoPlayViewDelegate? = null
    private var clipListener: ClipInteractionListener? = null
    private var clipModel: ClipModel? = null
    private var playerType = VideoRequestPlayerType.CLIP
    override var errorResource = R.string.clip_load_failure

    init {
        // Registers the clip player presenter as a sub-presenter, so this presenter's lifecycle
        // events also reach it.
        registerSubPresenterForLifecycleEvents(clipPlayerPresenter)
    }

    override fun getPlayerType(): VideoRequestPlayerType {
        return playerType
    }

    fun setPlayerType(requestPlayerType: VideoRequestPlayerType) {
        this.playerType = requestPlayerType
        // Keeps the player presenter's type in step with the value getPlayerType returns.
        clipPlayerPresenter.playerType = getPlayerType()
    }

    /**
     * Listens for the playback start event.
     */
    override fun onActive() {
        super.onActive()
        // Of all player states, only FirstPlay is forwarded, as onPlaybackStarted; nothing happens
        // while no listener is set.
        addDisposable(
            clipPlayerPresenter.playerPresenterStateFlowable
                .subscribe { state ->
                    // emitting first play to clip listener
                    if (state is PlayerPresenterState.FirstPlay) {
                        clipListener?.onPlaybackStarted()
                    }
                })
    }

    /**
     * Attaches the view delegate to this presenter.
     */
    fun attachViewDelegate(viewDelegate: ClipAutoPlayViewDelegate) {
        attachBaseViewDelegate(viewDelegate.baseAutoplayViewDelegate)
        clipAutoPlayViewDelegate = viewDelegate
        // Stores this presenter as the content view's tag.
        viewDelegate.contentView.tag = this
        viewDelegate.setListener(object : ClipInteractionListener {
            override fun onModerationButtonClicked() {
                clipListener?.onModerationButtonClicked()
            }

            override fun onTitleClicked() {
                clipListener?.onTitleClicked()
            }

            override fun onPlaybackStarted() {
                clipListener?.onPlaybackStarted()
            }

            override fun onClipClicked(position: Int, thumbnailView: View) {
                // The view delegate always passes position 0, so it is replaced here with the
                // player's current position in milliseconds before reaching the outer listener.
                clipListener?.onClipClicked(clipPlayerPresenter.currentPositionInMs, thumbnailView)
            }
        })
    }

    /**
     * Set the [ClipModel] to be displayed. Calls [updateView].
     */
    fun setClipModel(clipModel: ClipModel) {
        // The first call always gets past this check because clipModel starts null; a model equal
        // by == to the stored one leaves the view as it is.
        if (this.clipModel == clipModel) {
            // Don't bother updating the view if we don't have a different model
            return
        }

        this.clipModel = clipModel
        updateView()
    }

    /**
     * Set a listener for any events related to the [ClipModel] in this card.
     */
    fun setInteractionListener(listener: ClipInteractionListener) {
        clipListener = listener
    }

    private fun updateView() {
        // Does nothing until both a model and a view delegate exist, and attachViewDelegate does
        // not call it, so a model set before attaching is not shown until a different model is
        // set.
        clipModel?.let {
            clipAutoPlayViewDelegate?.updateView(it)
        }
    }

    override fun startPlayback() {
        clipModel?.let {
            if (it.hasAnyQuality()) {
                playClip()
            } else {
                // With no quality in the model, the clip info is requested by its slug and the
                // response replaces the stored model before playing; on failure the player shows
                // errorResource. The replaced model is not pushed to the view.
                asyncSubscribe(clipsApi.requestClipInfo(it.clipSlugId), { response ->
                    clipModel = response
                    playClip()
                }, {
                    clipPlayerPresenter.showPlayerErrorUI(null, errorResource)
                })
            }
        }
    }

    private fun playClip() {
        clipModel?.let { model ->
            val quality = model.getClosestSupportedQuality(appSettingsManager.clipQuality)
                ?: ClipQuality.Quality480p
            // Starts from position 0 at the chosen quality, then plays, then applies the mute
            // state, in that order.
            clipPlayerPresenter.init(model, 0, quality.toString())
            clipPlayerPresenter.play()
            clipPlayerPresenter.setMuted(shouldMuteAudio)
        }
    }

    override fun canStartPlay(): Boolean {
        // Auto-play needs a model and is also held back whenever UiTestUtil.preventAutoPlayCards
        // returns true for this activity.
        return clipModel != null && !UiTestUtil.preventAutoPlayCards(activity)
    }

    override fun sendLivePreviewStartOrStopEvent(start: Boolean) {
        // The clip player sends no live preview events
    }
}
