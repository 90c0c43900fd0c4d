/*
 * Runs a share bottom sheet for a live channel or a watch party, including a toggle to host or
 * unhost the channel being shared. Binding a channel, either through setSharePanelInfo or through
 * the player overlay's share button, pushes SharePanelBound into a state reducer. The reducer
 * moves through Uninitialized, FetchingHost and Initialized. A render subscription turns each
 * state into a view state and starts the hosted-stream lookup while in FetchingHost. View events
 * are paired with the latest state and routed to share, clipboard, whisper or host actions. Host
 * requests push Started and Finished events around the network call, so the view can reflect a
 * pending update.
 */
package tv.twitch.android.shared.share.panel

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.ShareTextData
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.models.chat.HostChannelStatus
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.api.pub.HostApi
import tv.twitch.android.shared.api.pub.IHostedStreamApi
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.registerBottomSheetWithViewDelegateFactory
import tv.twitch.android.util.HtmlUtil
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.mainThread

/**
 * The channel model provider named streamChannelModel supplies the channel that is shared when the
 * player overlay's share button is pressed; every other dependency serves one of the share or host
 * actions below.
 */
@JvmSuppressWildcards
class SharePanelLiveChannelPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val twitchAccountManager: TwitchAccountManager,
    private val sharePanelClipboardHelper: SharePanelClipboardHelper,
    private val shareTracker: ShareTracker,
    private val hostedStreamApi: IHostedStreamApi,
    private val sharePanelViewFactory: SharePanelViewFactory,
    private val sharePanelWhisperHelper: SharePanelWhisperHelper,
    private val shareTextDataGenerator: ShareTextDataGenerator,
    private val experimentHelper: ExperimentHelper,
    private val hostApi: HostApi,
    private val toastUtil: ToastUtil,
    private val shareUtil: ShareUtil,
    private val htmlUtil: HtmlUtil,
    @Named("streamChannelModel") private val channelModelProvider: DataProvider<ChannelModel>,
    private val playerOverlayEventProvider: DataProvider<RxPlayerOverlayEvent>
) : RxPresenter<SharePanelLiveChannelPresenter.State, SharePanelWidgetViewDelegate>() {

    /**
     * Reducer that is the single source of presenter state; every host request, lookup result and
     * binding passes through it as an UpdateEvent.
     */
    private val stateUpdater = object : StateUpdater<State, UpdateEvent>(State.Uninitialized) {
        override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State =
            when (updateEvent) {
                is UpdateEvent.SharePanelBound -> when (currentState) {
                    is State.Initialized, State.Uninitialized, is State.FetchingHost ->
                        if (targetChannelIsLoggedInUser(updateEvent.channel)) {
                            // No host lookup is done for the logged in user's own channel
                            State.Initialized(
                                updateEvent.liveShareType,
                                updateEvent.channel,
                                currentlyHostedChannelName = null,
                                hostUpdateInProgress = false
                            )
                        } else {
                            // Any other channel must first learn whom the logged-in user is
                            // hosting. For example, binding channel id 7 while logged in as user 3
                            // lands here, and rendering this state triggers the lookup.
                            State.FetchingHost(
                                updateEvent.liveShareType,
                                updateEvent.channel
                            )
                        }
                }
                is UpdateEvent.HostedStreamFetchSuccess -> when (currentState) {
                    // A lookup result that arrives before any channel is bound is dropped.
                    State.Uninitialized -> currentState
                    is State.FetchingHost -> State.Initialized(
                        currentState.liveShareType,
                        currentState.channel,
                        updateEvent.hostedStreamChannelName,
                        false
                    )
                    is State.Initialized -> currentState.copy(
                        currentlyHostedChannelName = updateEvent.hostedStreamChannelName
                    )
                }
                is UpdateEvent.HostStatusUpdateStarted -> when (currentState) {
                    // Starting a host change requires known host information; only Initialized
                    // accepts it, and it sets the in-progress flag.
                    State.Uninitialized -> currentState
                    is State.FetchingHost -> throw IllegalStateException(
                        "Must have host information before starting an update"
                    )
                    is State.Initialized -> currentState.copy(
                        hostUpdateInProgress = true
                    )
                }
                is UpdateEvent.HostStatusUpdateFinished -> when (currentState) {
                    // If the panel was rebound while a host request was in flight, the finished
                    // result still completes the new FetchingHost state, using the request's
                    // channel name.
                    State.Uninitialized -> currentState
                    is State.FetchingHost -> State.Initialized(
                        currentState.liveShareType,
                        currentState.channel,
                        updateEvent.targetHostChannelName,
                        false
                    )
                    is State.Initialized -> currentState.copy(
                        currentlyHostedChannelName = updateEvent.targetHostChannelName,
                        hostUpdateInProgress = false
                    )
                }
            }
    }

    /**
     * The state updater and view factory are registered before any subscription so the render
     * stream has a state source and a view to attach.
     */
    init {
        registerStateUpdater(stateUpdater)
        registerViewFactory(sharePanelViewFactory)

        // Pairs the attached view with each state while the presenter is active, and renders on
        // the main thread.
        directSubscribe(
            onActiveAndAttachedObservable()
                .switchMapFlowable(viewAndStateObserver())
                .mainThread()
        ) { (renderable, state) ->
            val isLoggedIn = twitchAccountManager.isLoggedIn

            when (state) {
                is State.FetchingHost -> {
                    // The lookup is started from rendering, so every emission of a FetchingHost
                    // state issues a request; its result moves the state to Initialized.
                    requestHostedStream()
                    // No hosted name is known yet, and both trailing flags are false, so the host
                    // control is neither busy nor enabled.
                    renderable.render(
                        SharePanelWidgetViewDelegate.State.InitializeForLiveChannel(
                            isLoggedIn,
                            state.channel,
                            null,
                            false,
                            false
                        )
                    )
                }
                is State.Initialized -> {
                    // The last flag allows hosting only for a logged-in viewer on someone else's
                    // channel who is not in the on group of HOST_DEPRECATION. A logged-out user,
                    // or the user's own channel, yields false.
                    renderable.render(
                        SharePanelWidgetViewDelegate.State.InitializeForLiveChannel(
                            isLoggedIn,
                            state.channel,
                            state.currentlyHostedChannelName,
                            state.hostUpdateInProgress,
                            isLoggedIn &&
                                !targetChannelIsLoggedInUser(state.channel) &&
                                !experimentHelper.isInOnGroupForBinaryExperiment(
                                    Experiment.HOST_DEPRECATION
                                )
                        )
                    )
                }
                // Nothing is rendered until a channel has been bound.
                State.Uninitialized -> Unit
            }
        }

        // Lets the player overlay open this panel without the caller binding a channel first.
        observePlayerOverlayShowRequest()
    }

    /**
     * Connects the view factory to the given bottom sheet, so the panel can be shown in it.
     */
    fun registerBottomSheet(bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate) {
        registerBottomSheetWithViewDelegateFactory(
            sharePanelViewFactory,
            bottomSheetBehaviorViewDelegate
        )
    }

    /**
     * Binding is asynchronous through the reducer; the new state reaches the view on the next
     * render.
     */
    fun setSharePanelInfo(liveShareType: LiveShareType, channelModel: ChannelInfo) {
        stateUpdater.pushStateUpdate(UpdateEvent.SharePanelBound(liveShareType, channelModel))
    }

    /**
     * Inflating the view triggers attach; binding first means a state is already available when
     * rendering starts.
     */
    fun showShareSheet() {
        sharePanelViewFactory.inflate()
    }

    override fun attach(viewDelegate: SharePanelWidgetViewDelegate) {
        super.attach(viewDelegate)

        // View events are paired with the latest state, so events emitted before any state exists
        // are dropped; the subscription ends when the view detaches.
        directSubscribe(
            viewDelegate
                .eventObserver()
                .withLatestFrom(stateObserver()) { event, currentState -> currentState to event },
            DisposeOn.VIEW_DETACHED
        ) {
            val (state, event) = it
            when (event) {
                is SharePanelWidgetViewDelegate.Event.HostChannelClicked -> {
                    // Host clicks need known host information, so they are ignored while the
                    // lookup is still running.
                    if (state is State.Initialized) {
                        onHostChannelClicked(
                            state.channel,
                            state.hostUpdateInProgress,
                            state.currentlyHostedChannelName
                        )
                    }
                }
                is SharePanelWidgetViewDelegate.Event.ShareClicked -> {
                    // Sharing needs only the share type and channel, so it also works during
                    // FetchingHost.
                    when (state) {
                        is State.Initialized ->
                            onShareClicked(state.liveShareType, state.channel)
                        is State.FetchingHost ->
                            onShareClicked(state.liveShareType, state.channel)
                        State.Uninitialized -> Unit
                    }
                }
                is SharePanelWidgetViewDelegate.Event.LinkCopiedToClipboard -> {
                    when (state) {
                        is State.Initialized ->
                            onLinkCopiedToClipboardClicked(
                                state.liveShareType,
                                state.channel
                            )
                        is State.FetchingHost ->
                            onLinkCopiedToClipboardClicked(
                                state.liveShareType,
                                state.channel
                            )
                        State.Uninitialized -> Unit
                    }
                }
                is SharePanelWidgetViewDelegate.Event.ShareViaWhisperClicked -> {
                    when (state) {
                        is State.Initialized ->
                            onShareViaWhisperClicked(
                                state.liveShareType,
                                state.channel
                            )
                        is State.FetchingHost ->
                            onShareViaWhisperClicked(
                                state.liveShareType,
                                state.channel
                            )
                        State.Uninitialized -> Unit
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Compares the bound channel's id with the logged-in user's id; equal ids mean the user is
     * viewing their own channel.
     */
    private fun targetChannelIsLoggedInUser(channelInfo: ChannelInfo) =
        channelInfo.id == twitchAccountManager.userId

    /**
     * Looks up the stream that the logged-in user is currently hosting, not the bound channel. A
     * missing hostedStream yields a null name, meaning the user is not hosting anyone.
     */
    private fun requestHostedStream() {
        val userId = twitchAccountManager.userId
        asyncSubscribe(hostedStreamApi.getHostedStreamById(userId)) {
            val hostedChannelName =
                it
                    .hostedStream
                    ?.targetChannelName
            stateUpdater.pushStateUpdate(
                UpdateEvent.HostedStreamFetchSuccess(hostedChannelName)
            )
        }
    }

    /**
     * Detaches the sheet, records the share with the generated URL, then hands the same text data
     * to the whisper helper.
     */
    private fun onShareViaWhisperClicked(type: LiveShareType, channel: ChannelInfo) {
        sharePanelViewFactory.detach()

        val shareTextData = getShareTextData(type, channel)
        shareTracker.trackShare(
            ShareContentType.LIVE,
            ShareLocation.PLAYER,
            shareTextData.url
        )

        sharePanelWhisperHelper.shareViaWhisper(shareTextData)
    }

    /**
     * Closes the sheet and copies the URL built for the current share type.
     */
    private fun onLinkCopiedToClipboardClicked(type: LiveShareType, channel: ChannelInfo) {
        sharePanelViewFactory.detach()
        sharePanelClipboardHelper.copyUrlToClipboard(getShareTextData(type, channel))
    }

    private fun onShareClicked(type: LiveShareType, channel: ChannelInfo) {
        sharePanelViewFactory.detach()

        // A live channel goes through shareStream with the channel itself. A watch party shares
        // only the body of its generated text.
        when (type) {
            LiveShareType.LIVE_CHANNEL -> {
                shareUtil.shareStream(activity, channel, ShareLocation.PLAYER)
            }
            LiveShareType.WATCH_PARTY -> {
                val shareTextData =
                        shareTextDataGenerator.getShareTextForWatchParties(channel.name)
                shareUtil.shareText(activity, shareTextData.body, null)
            }
        }
    }

    /**
     * Toggles hosting for the bound channel. For example, if "foo" is bound and already hosted,
     * the click unhosts it; otherwise the click hosts "foo" in place of whoever is currently
     * hosted.
     */
    private fun onHostChannelClicked(
        channel: ChannelInfo,
        hostUpdateInProgress: Boolean,
        currentlyHostedChannelName: String?
    ) {
        // Can't do anything until the host update has completed
        if (hostUpdateInProgress) {
            return
        }

        // Names are compared, so a null hosted name always falls through to hosting.
        if (channel.name == currentlyHostedChannelName) {
            unhostTargetChannel(currentlyHostedChannelName)
        } else {
            hostTargetChannel(channel, currentlyHostedChannelName)
        }
    }

    /**
     * Started is pushed when the request is subscribed. A SUCCESS status records channelName as
     * hosted and shows an HTML-formatted toast. Any other status, or an error, restores the
     * previously hosted name and shows a failure toast.
     */
    private fun hostTargetChannel(channel: ChannelInfo, currentlyHostedChannelName: String?) {
        val channelName = channel.name
        asyncSubscribe(hostApi.hostTargetChannel(
            twitchAccountManager.userId.toString(),
            channel.id.toString()
        ).doOnSubscribe {
            stateUpdater.pushStateUpdate(UpdateEvent.HostStatusUpdateStarted)
        }, {
            if (it == HostChannelStatus.SUCCESS) {
                stateUpdater.pushStateUpdate(UpdateEvent.HostStatusUpdateFinished(channelName))

                val successMessage = activity.getString(
                    R.string.now_hosting_channel,
                    channelName
                )
                toastUtil.showToast(htmlUtil.toHtmlSpanned(successMessage))
            } else {
                onHostChannelRequestFailed(currentlyHostedChannelName)
            }
        }, {
            onHostChannelRequestFailed(currentlyHostedChannelName)
        })
        
        // Tracking runs right after subscribing, before the request's outcome is known.
        shareTracker.trackMobileHostModeStart(channelName)
    }

    /**
     * On success the hosted name becomes null. On error the previous name is restored so the
     * toggle returns to its prior state.
     */
    private fun unhostTargetChannel(currentlyHostedChannelName: String?) {
        asyncSubscribe(
            hostApi.unhost(twitchAccountManager.userId.toString()).doOnSubscribe {
                stateUpdater.pushStateUpdate(
                    UpdateEvent.HostStatusUpdateStarted
                )
            },
            {
                stateUpdater.pushStateUpdate(UpdateEvent.HostStatusUpdateFinished(null))
                toastUtil.showToast(R.string.exited_host_mode)
            },
            {
                stateUpdater.pushStateUpdate(
                    UpdateEvent.HostStatusUpdateFinished(currentlyHostedChannelName)
                )
                toastUtil.showToast(R.string.failed_unhost_channel)
            }
        )

        // Like the host case, the stop is tracked on request, before the result arrives.
        shareTracker.trackMobileHostModeStop(currentlyHostedChannelName)
    }

    /**
     * Clears the in-progress flag while keeping the name that was hosted before the attempt.
     */
    private fun onHostChannelRequestFailed(currentlyHostedChannelName: String?) {
        stateUpdater.pushStateUpdate(
            UpdateEvent.HostStatusUpdateFinished(currentlyHostedChannelName)
        )
        toastUtil.showToast(R.string.failed_host_channel)
    }

    /**
     * Builds the share text for the given type. A live channel uses the channel's international
     * display name along with its login name; a watch party uses the login name only.
     */
    private fun getShareTextData(
        type: LiveShareType,
        channel: ChannelInfo
    ): ShareTextData {
        return when (type) {
            LiveShareType.LIVE_CHANNEL -> shareUtil.getShareTextForChannel(
                    activity,
                    channel.internationalDisplayName(activity),
                    channel.name)
            LiveShareType.WATCH_PARTY -> shareTextDataGenerator.getShareTextForWatchParties(
                    channel.name)
        }
    }

    /**
     * Each share-button click from the overlay is paired with the latest stream channel model.
     * Clicks before any channel model has been emitted are dropped.
     */
    private fun observePlayerOverlayShowRequest() {
        directSubscribe(
            playerOverlayEventProvider
                .dataObserver()
                .ofType(RxPlayerOverlayEvent.ShareButtonClicked::class.java)
                .withLatestFrom(channelModelProvider.dataObserver()) {
                    _, channelModel -> channelModel
                }
        ) {
            // The overlay path always shares as a live channel, then inflates the sheet.
            setSharePanelInfo(LiveShareType.LIVE_CHANNEL, it)
            showShareSheet()
        }
    }

    /**
     * Selects which share text and share action are used for the bound channel.
     */
    enum class LiveShareType {
        LIVE_CHANNEL, WATCH_PARTY
    }

    /**
     * Uninitialized means no channel is bound. FetchingHost means a channel is bound but host
     * status is unknown. Initialized carries the host status and whether a host change is pending.
     */
    sealed class State : PresenterState {
        object Uninitialized : State()
        /**
         * currentlyHostedChannelName is null when the user hosts no one; hostUpdateInProgress is
         * true between Started and Finished events.
         */
        data class Initialized(
            val liveShareType: LiveShareType,
            val channel: ChannelInfo,
            val currentlyHostedChannelName: String?,
            val hostUpdateInProgress: Boolean
        ) : State()

        data class FetchingHost(
            val liveShareType: LiveShareType,
            val channel: ChannelInfo
        ) : State()
    }

    /**
     * Inputs to the reducer. The host events come from network callbacks, and SharePanelBound
     * comes from binding.
     */
    sealed class UpdateEvent : StateUpdateEvent {
        data class HostedStreamFetchSuccess(
            val hostedStreamChannelName: String?
        ) : UpdateEvent()
        data class SharePanelBound(
            val liveShareType: LiveShareType,
            val channel: ChannelInfo
        ) : UpdateEvent()
        /**
         * Pushed from doOnSubscribe, so it precedes the matching Finished event for the same
         * request.
         */
        object HostStatusUpdateStarted : UpdateEvent()
        data class HostStatusUpdateFinished(
            val targetHostChannelName: String?
        ) : UpdateEvent()
    }
}
