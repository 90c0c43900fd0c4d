/*
 * Drives muted autoplay previews for stream cards, building on BaseAutoPlayPresenter. bindModel
 * stores the stream and forwards the whole view model to the overlay presenter. attachViewDelegate
 * hands the base player view to the base class and the same delegate to the overlay presenter.
 * canStartPlay and startPlayback are overrides of the base class: the first requires a bound model
 * and no UI-test block. The second initializes the single-stream player and plays once the player
 * reports Loaded. Preview start and stop tracking uses the stored stream together with the current
 * listPosition.
 */
package tv.twitch.android.shared.ui.cards.live

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.network.NetworkManager
import tv.twitch.android.shared.playback.session.id.manager.PlaybackSessionIdManager
import tv.twitch.android.shared.player.StreamPlayerState
import tv.twitch.android.shared.player.presenters.SingleStreamPlayerPresenter
import tv.twitch.android.shared.preferences.AutoPlaySettingProvider
import tv.twitch.android.shared.ui.cards.autoplay.BaseAutoPlayPresenter
import tv.twitch.android.util.Logger
import tv.twitch.android.util.UiTestUtil
import tv.twitch.android.util.safeSubscribe

class StreamAutoPlayPresenter @Inject constructor(
    private val context: Context,
    private val streamPlayerPresenter: SingleStreamPlayerPresenter,
    private val streamAutoPlayOverlayPresenter: StreamAutoPlayOverlayPresenter,
    autoPlaySettingsProvider: AutoPlaySettingProvider,
    networkManager: NetworkManager,
    private val streamTracker: StreamTracker
) : BaseAutoPlayPresenter(streamPlayerPresenter, autoPlaySettingsProvider, networkManager),
    IStreamAutoPlayPresenter {

    /**
     * Set by bindModel. While it is null, canStartPlay returns false, and both startPlayback and
     * tracking do nothing.
     */
    private var streamModel: StreamModelBase? = null

    init {
        // The overlay presenter receives this presenter's lifecycle events.
        registerSubPresenterForLifecycleEvents(streamAutoPlayOverlayPresenter)
    }

    override fun getPlayerType(): VideoRequestPlayerType = VideoRequestPlayerType.AUTOPLAY

    fun attachViewDelegate(viewDelegate: StreamAutoPlayViewDelegate) {
        super.attachBaseViewDelegate(viewDelegate.baseAutoplayViewDelegate)
        viewDelegate.contentView.tag = this
        streamAutoPlayOverlayPresenter.attachViewDelegate(viewDelegate)
    }

    override fun bindModel(viewModel: StreamRecyclerItemViewModel) {
        streamModel = viewModel.streamModel
        streamAutoPlayOverlayPresenter.updateForViewModel(viewModel)
    }

    override fun sendLivePreviewStartOrStopEvent(isStart: Boolean) {
        streamModel?.let { streamModelBase ->
            streamTracker.trackLivePreviewStartOrStop(
                isStart,
                PlaybackSessionIdManager.getPlaybackSessionId(),
                streamModelBase.channelName,
                streamModelBase.game,
                listPosition,
                streamModelBase.channelId
            )
        }
    }

    override fun startPlayback() {
        // A plain StreamModel is played directly, and a hosted model plays its hostedStream. Any
        // other model type, or a hosted model without a hosted stream, leaves playback unstarted.
        val streamData = streamModel as? StreamModel ?: (streamModel as? HostedStreamModel)?.hostedStream
        if (streamData != null) {
            // The preview is configured before play: muted, without audience measurement, and with
            // the automatic bitrate limited to 1300000.
            streamPlayerPresenter.setMuted(true)
            streamPlayerPresenter.initialize(streamData)
            streamPlayerPresenter.shouldTrackAudienceMeasurement(false)
            streamPlayerPresenter.setAutoMaxBitrate(1300000)
            // If stateObservable is null, nothing subscribes and play is never called. Otherwise
            // the subscription is disposed when the presenter becomes inactive.
            streamPlayerPresenter.stateObservable?.safeSubscribe {
                when (it) {
                    is StreamPlayerState.Loaded -> {
                        // play is called only after initialize leads to the Loaded state.
                        streamPlayerPresenter.play("auto")
                    }
                    is StreamPlayerState.Error -> {
                        // Errors are only logged, and no retry is attempted.
                        Logger.e("Error starting autoplay playback", it.error)
                    }
                    is StreamPlayerState.Init -> {
                        // do nothing
                    }
                }
            }?.autoDispose(DisposeOn.INACTIVE)
        }
    }

    override fun canStartPlay(): Boolean {
        // Both a bound model and the absence of the UI-test block are required.
        return streamModel != null && !UiTestUtil.preventAutoPlayCards(context)
    }

    companion object
}
