/*
 * Drives a share sheet for a recorded video. showShareSheet inflates the panel, feeds player
 * position ticks into a state updater and binds the video and channel into an Initialized state,
 * which is rendered as elapsed time, login status and the chosen share mode. View events are
 * paired with the latest state and, once it is initialized, routed to native sharing, clipboard
 * copy or whisper. Each of those detaches the panel first and turns the stored millisecond
 * position into seconds, or into -1 when the share is not tied to the current time. Until
 * showShareSheet has bound a video, the state stays Uninitialized and every share event is
 * ignored.
 */
package tv.twitch.android.shared.share.panel

import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.ShareTextData
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.registerBottomSheetWithViewDelegateFactory
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.mainThread

/**
 * The activity is passed into every shareUtil call, both for native sharing and for building share
 * text.
 */
class SharePanelVodPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val twitchAccountManager: TwitchAccountManager,
    private val shareTracker: ShareTracker,
    private val sharePanelClipboardHelper: SharePanelClipboardHelper,
    private val sharePanelWhisperHelper: SharePanelWhisperHelper,
    private val sharePanelViewFactory: SharePanelViewFactory,
    private val coreDateUtil: CoreDateUtil,
    private val shareUtil: ShareUtil,
) : RxPresenter<SharePanelVodPresenter.State, SharePanelWidgetViewDelegate>() {

    /**
     * ShareTypeByTimeChanged and PlayerTimeUpdated only change an Initialized state and are
     * dropped otherwise. SharePanelBound replaces any state with a fresh Initialized one, so
     * binding again resets both position and mode.
     */
    private val stateUpdater = object : StateUpdater<State, UpdateEvent>(State.Uninitialized) {
        override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State {
            return when (updateEvent) {
                is UpdateEvent.ShareTypeByTimeChanged -> {
                    if (currentState is State.Initialized) {
                        currentState.copy(shareVodByTime = updateEvent.newShareVodByTime)
                    } else {
                        currentState
                    }
                }
                is UpdateEvent.PlayerTimeUpdated -> {
                    if (currentState is State.Initialized) {
                        currentState.copy(playerCurrentPosInMs = updateEvent.positionInMs)
                    } else {
                        currentState
                    }
                }
                is UpdateEvent.SharePanelBound -> {
                    State.Initialized(
                        vodModel = updateEvent.vodModel,
                        channelModel = updateEvent.channelModel,
                        playerCurrentPosInMs = updateEvent.playerCurrentPosInMs,
                        shareVodByTime = updateEvent.shareVodByTime,
                    )
                }
            }
        }
    }

    init {
        registerViewFactory(sharePanelViewFactory)
        registerStateUpdater(stateUpdater)
        // Only Initialized states are rendered. Because every player tick changes the state, the
        // panel re-renders on each tick, and login status is read again each time. For example,
        // 125,900 ms truncates to 125 seconds before it is formatted.
        viewAndStateObserver().mainThread().directSubscribe { (viewDelegate, state) ->
            when (state) {
                is State.Initialized -> {
                    val isUserLoggedIn = twitchAccountManager.isLoggedIn()
                    val shareVodByTime = state.shareVodByTime
                    val vodTimeFormatted = coreDateUtil.convertSecondsToHMS(
                        TimeUnit.MILLISECONDS.toSeconds(state.playerCurrentPosInMs.toLong())
                    )

                    viewDelegate.render(
                        SharePanelWidgetViewDelegate.State.InitializeForVod(
                            isUserLoggedIn,
                            vodTimeFormatted,
                            shareVodByTime
                        )
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Hands the panel view factory to the given bottom sheet so the panel is shown inside it.
     */
    fun registerBottomSheet(bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate) {
        registerBottomSheetWithViewDelegateFactory(sharePanelViewFactory, bottomSheetViewDelegate)
    }

    fun showShareSheet(
        vodModel: VodModel,
        channelModel: ChannelModel,
        videoTimeObservable: Observable<Int>
    ) {
        // The panel is inflated before any state is pushed, so a view exists to receive the first
        // render.
        sharePanelViewFactory.inflate()
        // Ticks are observed on the main thread and disposed through autoDispose. Any tick handled
        // before the SharePanelBound push below leaves the Uninitialized state unchanged.
        videoTimeObservable.mainThread()
            .subscribe { stateUpdater.pushStateUpdate(UpdateEvent.PlayerTimeUpdated(it)) }
            .autoDispose()
        // Binding starts at position 0 in CurrentTime mode, and later ticks fill in the real
        // position.
        stateUpdater.pushStateUpdate(
            UpdateEvent.SharePanelBound(
                vodModel = vodModel,
                channelModel = channelModel,
                playerCurrentPosInMs = 0,
                shareVodByTime = ShareVodByTime.CurrentTime
            )
        )
    }

    override fun attach(viewDelegate: SharePanelWidgetViewDelegate) {
        super.attach(viewDelegate)
        // withLatestFrom drops view events that arrive before the state stream has emitted
        // anything. This subscription ends when the view detaches, so every attach sets up a new
        // one.
        viewDelegate.eventObserver()
            .withLatestFrom(stateObserver()) { event, currentState -> currentState to event }
            .directSubscribe(DisposeOn.VIEW_DETACHED) { (currentState, event) ->
                if (currentState !is State.Initialized) {
                    return@directSubscribe
                }

                when (event) {
                    is SharePanelWidgetViewDelegate.Event.ShareClicked -> {
                        onShareClicked(
                            vodModel = currentState.vodModel,
                            channelModel = currentState.channelModel,
                            positionInMs = currentState.playerCurrentPosInMs,
                            shareVodByTime = currentState.shareVodByTime
                        )
                    }
                    is SharePanelWidgetViewDelegate.Event.LinkCopiedToClipboard -> {
                        onLinkCopiedToClipboardClicked(
                            vodModel = currentState.vodModel,
                            channelModel = currentState.channelModel,
                            positionInMs = currentState.playerCurrentPosInMs,
                            shareVodByTime = currentState.shareVodByTime
                        )
                    }
                    is SharePanelWidgetViewDelegate.Event.ShareViaWhisperClicked -> {
                        // The whisper path takes the same position in seconds as the clipboard
                        // path, honouring shareVodByTime.
                        onShareViaWhisperClicked(
                            vodModel = currentState.vodModel,
                            channelModel = currentState.channelModel,
                            positionInMs = currentState.playerCurrentPosInMs,
                            shareVodByTime = currentState.shareVodByTime
                        )
                    }
                    is SharePanelWidgetViewDelegate.Event.ShareTypeByTimeChanged -> {
                        // Changing the mode only updates state. Nothing is shared until one of the
                        // share events arrives, and that event reads the new mode from the latest
                        // state.
                        stateUpdater.pushStateUpdate(
                            UpdateEvent.ShareTypeByTimeChanged(event.shareVodByTime)
                        )
                    }
                    else -> Unit
                }
            }
    }

    /**
     * Builds share text from the position in seconds, or -1, and records the share with that
     * text's URL before handing the same text to the whisper helper.
     */
    private fun onShareViaWhisperClicked(
        vodModel: VodModel,
        channelModel: ChannelModel,
        positionInMs: Int,
        shareVodByTime: ShareVodByTime
    ) {
        sharePanelViewFactory.detach()
        val vodPositionToShareInSeconds = getVodPositionToShare(positionInMs, shareVodByTime)
        val shareTextData = getShareTextData(
            vodModel = vodModel,
            channelModel = channelModel,
            positionInMs = vodPositionToShareInSeconds
        )
        shareTracker.trackShare(ShareContentType.VOD, ShareLocation.PLAYER, shareTextData.url)
        sharePanelWhisperHelper.shareViaWhisper(shareTextData)
    }

    /**
     * Builds the same share text as the whisper path but only copies it to the clipboard, with no
     * shareTracker call here.
     */
    private fun onLinkCopiedToClipboardClicked(
        vodModel: VodModel,
        channelModel: ChannelModel,
        positionInMs: Int,
        shareVodByTime: ShareVodByTime
    ) {
        sharePanelViewFactory.detach()
        val vodPositionToShareInSeconds = getVodPositionToShare(positionInMs, shareVodByTime)
        val shareTextData = getShareTextData(
            vodModel = vodModel,
            channelModel = channelModel,
            positionInMs = vodPositionToShareInSeconds
        )
        sharePanelClipboardHelper.copyUrlToClipboard(shareTextData)
    }

    private fun onShareClicked(
        vodModel: VodModel,
        channelModel: ChannelModel,
        positionInMs: Int,
        shareVodByTime: ShareVodByTime
    ) {
        // Unlike the other two paths, this one builds no share text here and hands the seconds
        // value straight to shareUtil.shareVod.
        sharePanelViewFactory.detach()
        val vodPositionToShareInSeconds = getVodPositionToShare(positionInMs, shareVodByTime)
        shareUtil.shareVod(activity, vodModel, channelModel, vodPositionToShareInSeconds, ShareLocation.PLAYER)
    }

    /**
     * In CurrentTime mode, milliseconds are truncated to whole seconds, so 125,900 becomes 125.
     * Every other mode yields -1L, which is passed on unchanged to shareUtil.
     */
    private fun getVodPositionToShare(positionInMs: Int, shareVodByTime: ShareVodByTime) =
        if (shareVodByTime == ShareVodByTime.CurrentTime) {
            TimeUnit.MILLISECONDS.toSeconds(positionInMs.toLong())
        } else {
            -1L
        }

    /**
     * Despite the parameter name, callers pass the seconds value or -1 from getVodPositionToShare,
     * not milliseconds.
     */
    private fun getShareTextData(
        vodModel: VodModel,
        channelModel: ChannelModel,
        positionInMs: Long
    ): ShareTextData {
        return shareUtil.getShareTextForVod(activity, vodModel, channelModel, positionInMs)
    }

    /**
     * Uninitialized is the starting state. Only SharePanelBound moves the presenter out of it.
     */
    sealed class State : PresenterState {
        object Uninitialized : State()

        /**
         * playerCurrentPosInMs is an Int in milliseconds, and it is widened to Long before any
         * conversion to seconds.
         */
        data class Initialized(
            val vodModel: VodModel,
            val channelModel: ChannelModel,
            val playerCurrentPosInMs: Int,
            val shareVodByTime: ShareVodByTime
        ) : State()
    }

    /**
     * Pushed only through stateUpdater: SharePanelBound comes from showShareSheet,
     * PlayerTimeUpdated from the player's time observable, and ShareTypeByTimeChanged from the
     * view's mode toggle.
     */
    sealed class UpdateEvent : StateUpdateEvent {
        data class SharePanelBound(
            val vodModel: VodModel,
            val channelModel: ChannelModel,
            val playerCurrentPosInMs: Int,
            val shareVodByTime: ShareVodByTime
        ) : UpdateEvent()

        data class ShareTypeByTimeChanged(val newShareVodByTime: ShareVodByTime) : UpdateEvent()

        data class PlayerTimeUpdated(val positionInMs: Int) : UpdateEvent()
    }
}
