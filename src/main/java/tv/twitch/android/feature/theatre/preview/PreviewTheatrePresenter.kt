/*
 * Runs an onboarding preview that plays recommended live streams one at a time with their chat,
 * and lets the user follow, skip, go back or leave. attachViewDelegate wires the view, overlay and
 * chat events, then loadStreams fills streamerList. showStream starts the player, and only when
 * the player's state stream reports Loaded does setup bind chat, metadata and the follow header.
 * currentStreamIndex points into streamerList, while maxSeenStreamIndex records the furthest index
 * reached, for tracking and for the interstitial check. Streams that fail are removed by
 * skipStream, and every exit path ends in exit, which routes by whether a follow succeeded.
 */
package tv.twitch.android.feature.theatre.preview

import android.text.Html
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.theatre.R as TheatreR
import tv.twitch.android.models.Onboarding
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.routing.routers.DiscoveryRouter
import tv.twitch.android.routing.routers.FollowedRouter
import tv.twitch.android.routing.routers.OnboardingRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.shared.api.pub.RecommendedStreamsLocation
import tv.twitch.android.shared.chat.ChatDisconnectTiming
import tv.twitch.android.shared.chat.LiveChatSource
import tv.twitch.android.shared.chat.events.ChatChannelUpdateEvents
import tv.twitch.android.shared.chat.events.ChatConnectionEvents
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.chat.tracking.ChatTracker
import tv.twitch.android.shared.follow.button.FollowLocation
import tv.twitch.android.shared.follow.button.FollowProperties
import tv.twitch.android.shared.follow.button.FollowsManager
import tv.twitch.android.shared.onboarding.OnboardingTracker
import tv.twitch.android.shared.player.StreamPlayerState
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.overlay.OverlayLayoutConfiguration
import tv.twitch.android.shared.player.overlay.OverlayLayoutEvents
import tv.twitch.android.shared.player.overlay.stream.SingleStreamOverlayPresenter
import tv.twitch.android.shared.player.presenters.SingleStreamPlayerPresenter
import tv.twitch.android.shared.stream.pubsub.StreamUpdatePubSubClient
import tv.twitch.android.shared.stream.pubsub.model.StreamUpdatePubSubEvent
import tv.twitch.android.shared.ui.elements.util.TransitionHelper
import tv.twitch.android.shared.ui.gestures.RxTouchEvent
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.safeSubscribe

class PreviewTheatrePresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val streamPlayerPresenter: SingleStreamPlayerPresenter,
    private val experienceHelper: Experience.Helper,
    private val chatSource: LiveChatSource,
    private val chatConnectionController: ChatConnectionController,
    private val chatTracker: ChatTracker,
    private val toastUtil: ToastUtil,
    private val onboardingTracker: OnboardingTracker,
    private val gamesList: Array<String>?,
    private val followsManager: FollowsManager,
    private val streamOverlayPresenter: SingleStreamOverlayPresenter,
    private val followedRouter: FollowedRouter,
    private val discoveryRouter: DiscoveryRouter,
    private val theatreRouter: TheatreRouter,
    private val onboardingRouter: OnboardingRouter,
    private val dialogRouter: DialogRouter,
    private val streamApi: IStreamApi,
    private val streamUpdatePubSubClient: StreamUpdatePubSubClient,
    @Named("screenName") private val screenName: String
) : BasePresenter() {
    /**
     * Set together with stream in setup, but detachCurrent clears only stream, so channel keeps
     * naming the previous channel until the next stream loads; chat filters compare against it.
     */
    private var channel: ChannelModel? = null
    /**
     * Index of the shown entry in streamerList; skipStream lowers it by one before showNextStream
     * raises it, so it can be -1 for a moment.
     */
    private var currentStreamIndex = 0
    private var hasFollowedChannel = false
    private var interstitialShown = false
    private var stream: StreamModel? = null
    private var viewDelegate: PreviewTheatreViewDelegate? = null
    /**
     * -1 means no stream has been shown yet; detachCurrent relies on this to skip the exit
     * animation before the first stream.
     */
    private var maxSeenStreamIndex = -1
    private val streamerList: MutableList<StreamModel> = ArrayList()
    /**
     * Keyed by channel name and set to true only in the success callback of a follow made here;
     * setup reads it to pick the header text and bottom navigation state.
     */
    private val followMap: MutableMap<String, Boolean> = LinkedHashMap()
    /**
     * detachCurrent disposes this before each stream change, and onActive subscribes again for the
     * current stream.
     */
    private var streamUpdatesDisposable: Disposable? by AutoDisposeProperty(DisposeOn.INACTIVE)
    private var streamStateDisposable: Disposable? by AutoDisposeProperty(DisposeOn.DESTROY)

    /**
     * The player is put into preview theatre mode without saving a watch position, and both
     * sub-presenters are registered so they receive this presenter's lifecycle events.
     */
    init {
        streamPlayerPresenter.setPlayerType(VideoRequestPlayerType.PREVIEW_THEATRE_MODE)
        streamPlayerPresenter.setShouldSaveLastWatchedPosition(false)
        registerSubPresenterForLifecycleEvents(streamOverlayPresenter)
        registerSubPresenterForLifecycleEvents(streamPlayerPresenter)
    }

    /**
     * Each action reports its name and maxSeenStreamIndex to the tracker before acting.
     */
    private val clickListener = object : PreviewTheatreViewDelegate.ClickListener {
        override fun onFollow() {
            onboardingTracker.trackSurfAction("follow", maxSeenStreamIndex)
            channel?.let { channelModel ->
                followsManager.followChannelOrShowErrorToast(
                    FollowProperties(
                        channelModel.name,
                        channelModel.id,
                        channelModel.displayName,
                        screenName,
                        FollowLocation.Onboarding
                    )
                ).asyncSubscribe {
                    // Runs asynchronously after showNextStream has already moved on, so the
                    // followed header appears only if the user returns to this channel.
                    followMap[channelModel.name] = true
                    hasFollowedChannel = true
                }
            }
            showNextStream()
        }

        override fun onSkip() {
            onboardingTracker.trackSurfAction("skip", maxSeenStreamIndex)
            showNextStream()
        }

        override fun onExit() {
            onboardingTracker.trackSurfAction("exit_cta", maxSeenStreamIndex)
            exit()
        }

        override fun onNext() {
            onboardingTracker.trackSurfAction("move_r", maxSeenStreamIndex)
            showNextStream()
        }

        // Leaves onboarding and opens Following, then stacks the full theatre for the shown stream
        // on top; if no stream is loaded at that moment, it falls back to the error exit.
        override fun goToChannel() {
            onboardingTracker.trackSurfAction("exit_channel", maxSeenStreamIndex)
            onboardingTracker.finishOnboarding()
            onboardingRouter.popOnboarding(activity)
            theatreRouter.popPreviewTheatre(activity)
            followedRouter.showFollowing(activity, null)
            val currentStream = stream
            if (currentStream != null) {
                theatreRouter.show(activity, currentStream, tag = Onboarding)
            } else {
                exitWithError()
            }
        }
    }

    /**
     * Must run once the view exists: it connects taps to the overlay toggle, starts the overlay
     * hidden, animates show and hide transitions, subscribes to chat connection events and starts
     * the first load of recommendations.
     */
    fun attachViewDelegate(delegate: PreviewTheatreViewDelegate) {
        experienceHelper.setActivityRequestedOrientation(1)
        this.viewDelegate = delegate
        delegate.setListener(clickListener)
        streamPlayerPresenter.attachViewDelegate(delegate.playerViewDelegate)
        delegate.playerViewDelegate.userEventsObserver()
            .ofType(RxTouchEvent.TapConfirmed::class.java)
            .directSubscribe {
                streamOverlayPresenter.overlayLayoutController.toggleOverlay()
            }
        streamOverlayPresenter.inflateViewDelegate(delegate.overlayContainer)
        streamOverlayPresenter.overlayLayoutController.hideOverlay()
        streamOverlayPresenter.bindConfiguration(OverlayLayoutConfiguration.PreviewTheatre)
        streamOverlayPresenter.overlayLayoutController.getOverlayLayoutEvents().directSubscribe { event ->
            when (event) {
                is OverlayLayoutEvents.ShowOverlay -> TransitionHelper.beginDelayedTransition(
                    delegate.contentView,
                    TheatreR.string.transition_preview_show_overlay
                )
                is OverlayLayoutEvents.HideOverlay -> TransitionHelper.beginDelayedTransition(
                    delegate.contentView,
                    TheatreR.string.transition_preview_hide_overlay
                )
            }
        }
        // Subscribed here rather than in onActive; onChannelStateChanged drops events for any
        // channel other than the current one.
        chatConnectionController.observeChatConnectionEvents().asyncSubscribe { event ->
            onChannelStateChanged(event)
        }
        viewDelegate?.setMessageListAdapter(chatSource.adapter)
        viewDelegate?.showProgress()
        loadStreams(true)
    }

    /**
     * Clicks stay disabled until setup re-enables them. The first load asks for 10 streams and
     * later loads ask for 100. For example, with 10 streams held and the index moved to 10 by the
     * interstitial, a reply of 100 that contains 5 known ids adds 95, and index 10 is then shown;
     * if every id is already known, the size stays 10 and the flow exits.
     */
    private fun loadStreams(isInitialLoad: Boolean) {
        viewDelegate?.changeClickableState(false)
        val games = gamesList
        if (games == null) {
            exitWithError()
            return
        }
        streamApi.getRecommendedStreams(
            if (isInitialLoad) 10 else 100,
            RecommendedStreamsLocation.ONBOARDING,
            games.toList()
        ).asyncSubscribe({ streams ->
            // Only keep streams that are not already in the list
            val newStreams = streams.filter { newStream ->
                streamerList.firstOrNull { it.id == newStream.id } == null
            }
            streamerList.addAll(newStreams)
            // An index at or past the end, or an empty list, means nothing new can be shown, so
            // onboarding ends.
            if (streamerList.isNotEmpty() && currentStreamIndex < streamerList.size) {
                showStream(streamerList[currentStreamIndex], true)
            } else {
                exit()
            }
        }, {
            exitWithError()
        })
    }

    /**
     * Returns true in both branches so the host never handles back itself; at the first stream it
     * closes the preview, otherwise it steps back one stream.
     */
    fun onBackPressed(): Boolean {
        if (currentStreamIndex <= 0) {
            theatreRouter.popPreviewTheatre(activity)
        } else {
            onboardingTracker.trackSurfAction("move_l", maxSeenStreamIndex)
            showLastStream()
        }
        return true
    }

    /**
     * Subscriptions made here last only while the presenter is active, so each activation restarts
     * stream updates and playback for the current stream, if there is one.
     */
    override fun onActive() {
        super.onActive()
        onboardingTracker.pageview(screenName)
        chatTracker.register()
        stream?.let {
            connectToStreamUpdateEvents(it.channelId.toString())
            streamPlayerPresenter.play()
        }
        chatConnectionController.observeChannelUpdates()
            .ofType(ChatChannelUpdateEvents.BroadcasterInfoUpdatedEvent::class.java)
            .asyncSubscribe(DisposeOn.INACTIVE) { event ->
                chatTracker.setChatChannelInfo(event.channelInfo)
            }
        chatConnectionController.observeMessagesReceived().asyncSubscribe(DisposeOn.INACTIVE) { event ->
            val channelModel = channel
            // Messages are added only for the channel in channel, so late messages from a channel
            // already left are not shown.
            if (channelModel != null && event.channelId == channelModel.id) {
                chatSource.addMessages(event.channelId, event.messages, null, false, false, false, emptySet())
            }
        }
        // Any state other than Playing shows the stream's preview image behind the player.
        streamPlayerPresenter.playerPresenterStateFlowable.directSubscribe(DisposeOn.INACTIVE) { state ->
            if (state == PlayerPresenterState.Playing) {
                viewDelegate?.hidePlaceholderImage()
            } else {
                val streamModel = stream
                if (streamModel != null) {
                    viewDelegate?.setPlaceholderImage(streamModel.previewImageURL)
                }
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        chatTracker.deregister()
    }

    override fun onDestroy() {
        super.onDestroy()
        experienceHelper.resetOrientation()
    }

    /**
     * Reached only through a Loaded player state, so stream and channel are set only once the
     * player has the stream model. Clicks are re-enabled last, after the view is bound and
     * animated in.
     */
    private fun setup(streamModel: StreamModel, isForward: Boolean) {
        this.stream = streamModel
        this.channel = streamModel.channel
        streamPlayerPresenter.play()
        streamOverlayPresenter.updateViewerCount(streamModel.viewerCount)
        streamOverlayPresenter.overlayLayoutController.showOverlay()
        connectToStreamUpdateEvents(streamModel.channelId.toString())
        chatSource.clearMessages()
        chatTracker.startChatConnect(streamModel.channelId, streamModel.channelName)
        chatConnectionController.setActiveChannel(streamModel.channel, streamModel.streamType)
        // A channel missing from followMap counts as not followed, so the follow header is shown.
        val boolValue = followMap[streamModel.channelName] ?: false
        val textView: TextView? = viewDelegate?.followHeaderText
        if (textView != null) {
            textView.text = if (boolValue) {
                Html.fromHtml(activity.getString(R.string.preview_followed_header, streamModel.channelDisplayName))
            } else {
                Html.fromHtml(activity.getString(R.string.preview_follow_header, streamModel.channelDisplayName))
            }
        }
        viewDelegate?.bindMetadata(streamModel)
        viewDelegate?.toggleBottomNavigation(boolValue)
        viewDelegate?.hideProgress()
        viewDelegate?.animateStreamIn(isForward)
        viewDelegate?.changeClickableState(true)
    }

    /**
     * The previous stream is torn down before maxSeenStreamIndex updates, which is why the first
     * call still sees -1. Either an Error state or a failing state stream removes this entry
     * through skipStream.
     */
    private fun showStream(streamModel: StreamModel, isForward: Boolean) {
        detachCurrent(isForward)
        // For example, going back from index 5 to 4 keeps the value at 5.
        maxSeenStreamIndex = Math.max(maxSeenStreamIndex, currentStreamIndex)
        streamPlayerPresenter.initialize(streamModel)
        streamStateDisposable = streamPlayerPresenter.stateObservable.subscribe({ state ->
            when (state) {
                StreamPlayerState.Init -> Unit
                is StreamPlayerState.Loaded -> setup(state.streamModel, isForward)
                is StreamPlayerState.Error -> skipStream()
            }
        }, {
            skipStream()
        })
    }

    /**
     * Clearing stream first means goToChannel and onActive see no current stream during the
     * switch. Chat for the previous channel is disconnected at once, and its messages are cleared
     * before the next channel connects.
     */
    private fun detachCurrent(isForward: Boolean) {
        val previousStream = stream
        this.stream = null
        streamOverlayPresenter.overlayLayoutController.stopHideTimer()
        viewDelegate?.showProgress()
        streamPlayerPresenter.stop()
        streamUpdatesDisposable?.dispose()
        // Only the stream being shown may drive setup() or skipStream().
        streamStateDisposable?.dispose()
        if (previousStream != null) {
            chatConnectionController.disconnectWithTiming(previousStream.channel.id, ChatDisconnectTiming.IMMEDIATE)
        }
        chatSource.clearMessages()
        if (maxSeenStreamIndex != -1) {
            viewDelegate?.animateStreamOut(isForward)
        }
    }

    /**
     * The interstitial check comes before the bounds lookup, so it takes priority over both the
     * next stream and the finished dialog.
     */
    private fun showNextStream() {
        viewDelegate?.changeClickableState(false)
        // The interstitial is shown once, after the tenth stream
        if (maxSeenStreamIndex == 9 && !interstitialShown) {
            showInterstitial()
            return
        }
        // An index past the end means every loaded stream has been passed, so the finished dialog
        // is shown instead.
        val streamModel = streamerList.getOrNull(currentStreamIndex + 1)
        if (streamModel != null) {
            currentStreamIndex++
            showStream(streamModel, true)
        } else {
            showFinishedDialog()
        }
    }

    private fun showLastStream() {
        // From index 0 this lookup finds nothing and takes the error exit; onBackPressed closes
        // the preview itself at index 0.
        val streamModel = streamerList.getOrNull(currentStreamIndex - 1)
        if (streamModel != null) {
            currentStreamIndex--
            showStream(streamModel, false)
        } else {
            exitWithError()
        }
    }

    /**
     * Removing the entry shifts the later entries left, and the decrement makes showNextStream's
     * +1 land on the entry that moved into the slot. For example, [A, B, C] with B failing at
     * index 1 becomes [A, C] with index 0, and C is shown at index 1. If the first entry fails,
     * the index becomes -1 and the next call shows index 0.
     */
    private fun skipStream() {
        streamerList.removeAt(currentStreamIndex)
        currentStreamIndex--
        showNextStream()
    }

    /**
     * The index is advanced before the dialog so Continue shows the following entry. After the
     * first load of 10, index 9 becomes 10 and finds nothing, so Continue loads up to 100 more.
     */
    private fun showInterstitial() {
        interstitialShown = true
        currentStreamIndex++
        detachCurrent(true)
        viewDelegate?.hideProgress()
        dialogRouter.showTwitchAlertDialog(
            activity,
            activity.getString(R.string.preview_interstitial_title),
            Html.fromHtml(activity.getString(R.string.preview_interstitial_text)),
            TwitchAlertDialogButtonModel.Default(activity.getString(R.string.preview_interstitial_continue)) { dialog ->
                viewDelegate?.showProgress()
                val streamModel = streamerList.getOrNull(currentStreamIndex)
                if (streamModel != null) {
                    showStream(streamModel, true)
                } else {
                    loadStreams(false)
                }
                dialog.dismiss()
            },
            TwitchAlertDialogButtonModel.Default(activity.getString(R.string.preview_interstitial_exit)) {
                exit()
            },
            null,
            false
        )
    }

    /**
     * The dialog's only action ends onboarding.
     */
    private fun showFinishedDialog() {
        dialogRouter.showTwitchAlertDialog(
            activity,
            activity.getString(R.string.preview_interstitial_title),
            null,
            TwitchAlertDialogButtonModel.Default(activity.getString(R.string.preview_interstitial_exit)) { dialog ->
                exit()
                dialog.dismiss()
            },
            null,
            null,
            false
        )
    }

    /**
     * Shows the network error toast, then leaves as any exit does.
     */
    private fun exitWithError() {
        toastUtil.showToast(R.string.network_error)
        exit()
    }

    /**
     * Onboarding is marked finished and both screens are popped; the user goes to Following if any
     * follow made here succeeded, otherwise to Discover.
     */
    private fun exit() {
        onboardingTracker.finishOnboarding()
        onboardingRouter.popOnboarding(activity)
        theatreRouter.popPreviewTheatre(activity)
        if (hasFollowedChannel) {
            followedRouter.showFollowing(activity, null)
        } else {
            discoveryRouter.showDiscover(activity)
        }
    }

    /**
     * Connection events from other channels are ignored. Connecting and reconnecting are told
     * apart by whether the controller has connected to this channel before, and the event types
     * mapped to null add no system message.
     */
    private fun onChannelStateChanged(chatConnectionEvents: ChatConnectionEvents) {
        val channelModel = channel
        if (!(channelModel != null && channelModel.id == chatConnectionEvents.channelId)) {
            return
        }
        val string = when (chatConnectionEvents) {
            is ChatConnectionEvents.ChatConnectingEvent -> activity.getString(
                if (chatConnectionController.hasBeenConnected(chatConnectionEvents.channelId)) {
                    R.string.chat_reconnecting
                } else {
                    R.string.chat_connecting
                }
            )
            is ChatConnectionEvents.ChatConnectedEvent -> activity.getString(R.string.chat_connected)
            is ChatConnectionEvents.ChatDisconnectedEvent -> activity.getString(R.string.chat_disconnected)
            is ChatConnectionEvents.ChatAlreadyConnectedEvent,
            is ChatConnectionEvents.ChatDisconnectingEvent,
            is ChatConnectionEvents.ChatDisconnectedAfterAuthRefreshEvent -> null
        }
        if (string != null) {
            chatSource.addSystemMessage(string, true)
        }
    }

    /**
     * A stream-down event moves to the next stream as Next does, so it can also open the
     * interstitial or the finished dialog. Viewer count changes update the overlay, and the other
     * events are ignored.
     */
    private fun connectToStreamUpdateEvents(channelId: String) {
        streamUpdatesDisposable = streamUpdatePubSubClient.streamUpdates(channelId).safeSubscribe { event ->
            when (event) {
                is StreamUpdatePubSubEvent.StreamDownEvent -> showNextStream()
                is StreamUpdatePubSubEvent.StreamViewerCountChangedEvent ->
                    streamOverlayPresenter.updateViewerCount(event.viewerCount)
                is StreamUpdatePubSubEvent.StreamUpEvent,
                is StreamUpdatePubSubEvent.StreamReceivedWatchPartyUpdateEvent -> Unit
            }
        }
    }

    companion object
}
