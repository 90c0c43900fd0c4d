/*
 * Shows a channel's chat on the profile screen as an injected fragment, and routes the chat, Bits
 * purchase and community points presenters through one shared bottom sheet. onCreate listens for
 * chat connections. After each connection it waits for the chat presenter to report active, then
 * tracks a page view and can collapse the action bar. onCreateView inflates the layout, attaches
 * view delegates to the chat and Bits presenters and moves the bottom sheet's content into this
 * layout. Back presses try community points first, then the sheet, then chat.
 */
package tv.twitch.android.feature.profile.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.app.core.Device
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.feature.profile.ProfileFragmentsViewModel
import tv.twitch.android.feature.profile.R
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.commerce.BitsPurchaseScreen
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.models.subscriptions.toSubscriptionChannelModel
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.routing.routers.SubscriptionRouter
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.ProfileTrackerHelper
import tv.twitch.android.shared.bits.BitsPurchaseViewDelegate
import tv.twitch.android.shared.bits.BitsUiCallbacks
import tv.twitch.android.shared.bits.billing.BitsPurchasePresenter
import tv.twitch.android.shared.bits.infopanel.BitsBottomSheetViewDelegate
import tv.twitch.android.shared.chat.ChatViewConfiguration
import tv.twitch.android.shared.chat.ChatViewDelegate
import tv.twitch.android.shared.chat.ChatViewPresenter
import tv.twitch.android.shared.chat.events.ChatConnectionEvents
import tv.twitch.android.shared.chat.messageinput.chatrestrictions.ChatRestrictionsDisplayType
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.chat.tracking.ChatTracker
import tv.twitch.android.shared.chromecast.view.TwitchMiniControllerPresenter
import tv.twitch.android.shared.community.highlights.debug.CommunityHighlightConfig
import tv.twitch.android.shared.community.points.presenters.LiveChannelCommunityPointsPresenter
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionTracker
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.Optional
import tv.twitch.android.util.RandomUtil
import tv.twitch.android.util.addTo
import tv.twitch.android.util.async
import tv.twitch.android.core.strings.R as CoreStringsR

class ChannelChatViewFragment : TwitchDaggerFragment(), BackPressListener {

    @Inject internal lateinit var bottomSheetDelegate: BottomSheetBehaviorViewDelegate
    @Inject internal lateinit var bitsPurchasePresenter: BitsPurchasePresenter
    @Inject internal lateinit var browserRouter: BrowserRouter
    @Inject internal lateinit var chatConnectionController: ChatConnectionController
    @Inject internal lateinit var chatViewPresenter: ChatViewPresenter
    @Inject internal lateinit var chatViewConfiguration: ChatViewConfiguration
    @Inject internal lateinit var device: Device
    @Inject internal lateinit var hasCollapsibleActionBar: HasCollapsibleActionBar
    @Inject internal lateinit var liveChannelCommunityPointsPresenter: LiveChannelCommunityPointsPresenter
    @Inject internal lateinit var pageViewTracker: PageViewTracker
    @Inject internal lateinit var subscriptionRouter: SubscriptionRouter
    @Inject internal lateinit var subscriptionTracker: ISubscriptionTracker
    @Inject internal lateinit var twitchMinicontrollerPresenterOptional: Optional<TwitchMiniControllerPresenter>

    /**
     * Nullable here, but onCreateView throws when it is still null.
     */
    @Inject @JvmField var channel: ChannelInfo? = null
    @Inject @JvmField var chatTracker: ChatTracker? = null
    /**
     * When true, every time chat becomes active after a connection, the host's action bar is
     * collapsed.
     */
    @Inject @field:Named("collapseActionBar") @JvmField var collapseActionBar: Boolean = false
    @Inject @field:Named(ModelDependencyNames.ScreenName) lateinit var screenName: String
    @Inject @field:Named("chatSubScreenName") lateinit var subScreen: String

    @Inject lateinit var communityHighlightConfig: CommunityHighlightConfig
    @Inject lateinit var profileTrackerHelper: ProfileTrackerHelper
    @Inject lateinit var viewModel: ProfileFragmentsViewModel

    private val compositeDisposable = CompositeDisposable()
    /**
     * Set when the fragment becomes visible before channel or chatTracker is available, so
     * onCreateView starts the chat-load tracking instead. Becoming hidden clears it.
     */
    private var trackChatStartLoadInOnCreateView = false
    /**
     * Kept outside compositeDisposable because each connection event replaces it, so onDestroy
     * disposes it on its own.
     */
    private var onActiveDisposable: Disposable? = null
    /**
     * Lives only as long as the view: it is reassigned on each onCreateView and disposed in
     * onDestroyView.
     */
    private var communityPointsDisposable: Disposable? = null
    /**
     * Given to the chat presenter in onCreate. Both requests below open the same bottom sheet that
     * community points uses.
     */
    private val bitsUiCallbacks = object : BitsUiCallbacks {
        override fun onBottomSheetRequested(viewDelegate: BitsBottomSheetViewDelegate) {
            // Closing the Bits info panel hides the shared sheet rather than leaving it open and
            // empty.
            viewDelegate.closeListener = hideBottomSheetListener
            bottomSheetDelegate.showFullScreen(viewDelegate)
        }

        override fun onBitsPurchaseListRequested(buttonText: StringResource, sourceScreen: BitsPurchaseScreen) {
            activity?.let { activity ->
                if (device.isAmazonDevice()) {
                    browserRouter.launchBrowserWithUrl(activity, CoreStringsR.string.bits_purchase_url)
                } else {
                    bottomSheetDelegate?.let { bottomSheetDelegate ->
                        channel?.let { channel ->
                            bitsPurchasePresenter.loadBundles(channel.id, buttonText, sourceScreen)
                            bitsPurchasePresenter.setOnCloseListener(hideBottomSheetListener)

                            bottomSheetDelegate.show(bitsPurchasePresenter.getViewDelegate())
                        }
                    }
                }
            }
        }
    }

    /**
     * Declared after bitsUiCallbacks but only read when a callback runs, so it is initialized by
     * the time it is used.
     */
    private val hideBottomSheetListener: () -> Unit = {
        bottomSheetDelegate.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set, along with the Bits callbacks, before the presenter is registered for lifecycle
        // events below.
        chatViewPresenter.disconnectFromRaidsOnInactive = true
        chatViewPresenter.bitsUiCallbacks = bitsUiCallbacks

        chatConnectionController.observeChatConnectionEvents()
            .ofType(ChatConnectionEvents.ChatConnectedEvent::class.java)
            .async()
            .subscribe {
                // Each new ChatConnectedEvent drops the previous active subscription. Without
                // this, reconnects would stack subscribers and track the same activation more than
                // once.
                onActiveDisposable?.dispose()
                // Only true emissions pass the filter. For example, an active/inactive/active
                // sequence after one connection tracks two page views.
                onActiveDisposable = chatViewPresenter.onActiveObserver()
                    .filter { it }
                    .async()
                    .subscribe {
                        // Each call adds one follow-status subscription to compositeDisposable,
                        // and those last until onDestroy.
                        trackEvents()

                        if (collapseActionBar) {
                            hasCollapsibleActionBar.collapseActionBar(true)
                        }
                    }
            }.addTo(compositeDisposable)

        registerForLifecycleEvents(liveChannelCommunityPointsPresenter)
        registerForLifecycleEvents(chatViewPresenter)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The mini controller presenter is registered only when the injected Optional holds one.
        twitchMinicontrollerPresenterOptional.ifPresent {
            registerForLifecycleEvents(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = activity ?: throw IllegalStateException("activity is null")
        val channel = channel ?: throw IllegalStateException("channel is null")

        // Catches up on a visibility hint that arrived before channel or chatTracker was set; see
        // setUserVisibleHint.
        if (trackChatStartLoadInOnCreateView) {
            (chatTracker ?: throw IllegalStateException("chatTracker is null"))
                .startChatLoading(channel.id, channel.name)
        }

        val root = inflater.inflate(R.layout.channel_chat_view_fragment, container, false)
        val widgetContainer: ViewGroup = root.findViewById(R.id.widget_container)
        val chatView: View = root.findViewById(R.id.chat_view_delegate)
        // Binds the chat delegate to the view already in the inflated layout instead of creating a
        // new one.
        val chatViewDelegate = ChatViewDelegate.createFromExistingView(
            activity,
            chatView,
            chatViewConfiguration.shouldShowComposeBar,
            false
        )
        chatViewDelegate.setWidgetContainer(widgetContainer)

        chatViewPresenter.apply {
            attachViewDelegate(chatViewDelegate)
            // Each view creation passes a fresh random 32-character hex string along with the
            // channel.
            setChannel(channel, RandomUtil.generateRandomHexadecimal32Characters(), null)
            directSubscribe(chatViewDelegate.chatRestrictionsBottomSheetViewDelegate.onActionTaken()) {
                // Only the subscriber restriction action is handled here. It tracks the subscribe
                // tap, then opens the subscription dialog.
                if (it == ChatRestrictionsDisplayType.SUBSCRIBER) {
                    NullableUtils.ifNotNull(channel, activity) { channelInfo: ChannelInfo, activity: FragmentActivity ->
                        subscriptionTracker.trackTapSubscribe(
                            SubscriptionScreen.PROFILE_OTHER,
                            channel.id,
                            false
                        )
                        subscriptionRouter.showSubscriptionDialog(
                            activity,
                            channelInfo.toSubscriptionChannelModel(),
                            SubscriptionScreen.PROFILE_OTHER,
                            false,
                            SubscribeButtonTrackingMetadata(it.ctaTextResId?.let(StringResource.Companion::fromStringId))
                        )
                    }
                }
            }
        }

        // Inflate and bind community points overlay
        inflateAndBindCommunityPoints()

        val bottomSheetContainer: ViewGroup = root.findViewById(R.id.bottom_sheet_container)
        // Moves the shared sheet's content view out of its current parent and into this layout.
        // The Bits purchase view is then built inside that content view.
        bottomSheetDelegate.getContentView().removeFromParentAndAddTo(bottomSheetContainer)

        val bitsPurchaseViewDelegate = BitsPurchaseViewDelegate.create(
            activity,
            bottomSheetDelegate.getContentView() as ViewGroup
        )

        // Must run before any Bits list request, which shows this presenter's view delegate.
        bitsPurchasePresenter.attachViewDelegate(bitsPurchaseViewDelegate)

        return root
    }

    /**
     * Inflates the community points overlay and sends its show/hide events to the shared bottom
     * sheet. Tray visibility changes are ignored here.
     */
    private fun inflateAndBindCommunityPoints() {
        liveChannelCommunityPointsPresenter.inflateAndBindCommunityPoints()

        communityPointsDisposable = liveChannelCommunityPointsPresenter.viewEventObserver()
            .subscribe {
                when (it) {
                    is LiveChannelCommunityPointsPresenter.ViewEvent.ChatTrayVisibilityChanged -> {}
                    is LiveChannelCommunityPointsPresenter.ViewEvent.ShowCommunityPointsOverlayRequested ->
                        bottomSheetDelegate.show(it.viewDelegate)
                    is LiveChannelCommunityPointsPresenter.ViewEvent.HideCommunityPointsOverlayRequested ->
                        bottomSheetDelegate.hide()
                }
            }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            val channel = channel
            val chatTracker = chatTracker
            // If both are set, loading starts now. If, say, channel is still null, only the flag
            // is set and onCreateView starts loading once the view is created.
            if (channel != null && chatTracker != null) {
                chatTracker.startChatLoading(channel.id, channel.name)
            } else {
                trackChatStartLoadInOnCreateView = true
            }
        } else {
            // Hiding cancels any deferred start, so a later onCreateView while hidden does not
            // track a load.
            trackChatStartLoadInOnCreateView = false
        }
        // The parent call comes after the flag is updated.
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Reads the latest follow status once per activation. An error still tracks the page view,
     * just without follow status.
     */
    private fun trackEvents() {
        channel?.let { channel ->
            viewModel.latestFollowStatus
                .subscribe(
                    { trackPageView(channel, it) },
                    {
                        trackPageView(channel)
                    }
                ).addTo(compositeDisposable)
        }
    }

    override fun supportsMultiWindow(): Boolean {
        return true
    }

    override fun onBackPressed(): Boolean {
        // Short-circuits on the first handler that consumes the press: community points, then the
        // bottom sheet, then chat. Returns false only if none of them consume it.
        return liveChannelCommunityPointsPresenter.onBackPressed()
                || bottomSheetDelegate.handleBackPress()
                || chatViewPresenter.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed here rather than in onDestroy because onCreateView resubscribes for every new
        // view.
        communityPointsDisposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        onActiveDisposable?.dispose()
        // Ends the connection listener and every follow-status subscription that trackEvents
        // added.
        compositeDisposable.dispose()
    }

    /**
     * Feature and screen are both "channel_chat". isFollowing stays null when the follow status
     * could not be read.
     */
    private fun trackPageView(
        channel: ChannelInfo,
        isFollowing: Boolean? = null
    ) {
        pageViewTracker.pageView(
            feature = "channel_chat",
            channelId = channel.id,
            channelName = channel.name,
            screen = "channel_chat",
            isFollowing = isFollowing
        )
    }
}
