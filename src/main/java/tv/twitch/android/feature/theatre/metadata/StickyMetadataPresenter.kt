/*
 * Gathers every input a banner can come from into private fields: the bound stream, the sub-only
 * eligibility check, the localized redirect lookup, the squad and multi-view data from the launch
 * presenter, and the watch party state. Each input ends in updateBanner, which ranks the fields
 * through currentBanner and pushes a new State only when it changes. The view-and-state stream
 * hands each state to render, which draws it unless a multiplayer ad or guest star layout owns the
 * bar. updateVisibility then combines content, hide/show and video ads. Clicks are matched against
 * currentState, the last pushed state.
 */
package tv.twitch.android.feature.theatre.metadata

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringFormatter
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.feature.mads.MultiplayerAdsPresenter
import tv.twitch.android.feature.theatre.metadata.watchparty.WatchPartyStickyMetadataPresenter
import tv.twitch.android.models.ChannelSquadMetadata
import tv.twitch.android.models.MetadataLayoutState
import tv.twitch.android.models.ResourceRestriction
import tv.twitch.android.models.ads.MultiplayerAdViewStates
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.multiview.ChannelMultiViewMetadata
import tv.twitch.android.models.streams.MultiStreamLauncherModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.gueststar.GuestStarMetadataBarPresenter
import tv.twitch.android.shared.subscriptions.SubscriptionEligibilityFetcher
import tv.twitch.android.shared.subscriptions.pub.button.SubscriptionPageType
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest
import tv.twitch.android.watchparty.model.WatchPartyCoordinatorState
import tv.twitch.android.watchparty.model.WatchPartyMetadataModel

/**
 * The bar under the player (beside chat in landscape) that points the viewer somewhere else: a
 * running watch party, the sub-only stream's subscribe offer, the same stream in the viewer's
 * language, the channel's squad stream or multi-view. One banner shows at a time, in that order;
 * a dismissed banner stays away until another stream is bound. A multiplayer ad or a guest star
 * session takes the bar over with its own layout while it runs.
 */
@JvmSuppressWildcards
class StickyMetadataPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val theatreRouter: TheatreRouter,
    private val profileRouter: ProfileRouter,
    private val multiStreamLaunchPresenter: MultiStreamLaunchPresenter,
    private val analyticsTracker: AnalyticsTracker,
    private val pageViewTracker: PageViewTracker,
    private val subscriptionEligibilityFetcher: SubscriptionEligibilityFetcher,
    private val localizedStreamRedirectPresenter: LocalizedStreamRedirectPresenter,
    private val localizedStreamTracker: LocalizedStreamTracker,
    private val theatreAdsStateProvider: TheatreAdsStateProvider,
    private val watchPartyStickyMetadataPresenter: WatchPartyStickyMetadataPresenter,
    private val multiplayerAdsPresenter: MultiplayerAdsPresenter,
    private val stringFormatter: StringFormatter,
    private val guestStarMetadataBarPresenter: GuestStarMetadataBarPresenter,
    private val theatreCommerceRequestUpdater: DataUpdater<TheatreCommerceRequest>,
    private val watchPartyState: DataProvider<WatchPartyCoordinatorState>
) : RxPresenter<StickyMetadataPresenter.State, StickyMetadataViewDelegate>() {

    /**
     * The payload each banner needs to render and to answer a click; which one wins is decided in
     * currentBanner, not by this order.
     */
    sealed class Banner {
        data class WatchParty(val metadata: WatchPartyMetadataModel) : Banner()
        data class SubOnlyLive(val stream: StreamModel) : Banner()
        data class LocalizedStream(val stream: StreamModel, val localizedStream: StreamModel) : Banner()
        data class Squad(val stream: StreamModel, val squad: ChannelSquadMetadata.Supported) : Banner()
        data class MultiView(val stream: StreamModel) : Banner()
    }

    /**
     * Equality of these values is what lets updateBanner skip pushing a state that did not change.
     */
    sealed class State : PresenterState {
        object NoBanner : State()
        data class Showing(val banner: Banner) : State()
    }

    /**
     * Carries only the subscribe click out to metadataViewEventObserver; other banner clicks route
     * directly through theatreRouter.
     */
    private val viewEventDispatcher = EventDispatcher<MetadataViewEvent>()

    /**
     * Bound stream; async results for a channel are dropped unless this still holds that channel's
     * id.
     */
    private var stream: StreamModel? = null
    private var watchPartyMetadata: WatchPartyMetadataModel? = null
    private var subOnlyLiveStream: StreamModel? = null
    private var localizedStream: StreamModel? = null
    private var squadMetadata: ChannelSquadMetadata = ChannelSquadMetadata.Unsupported
    private var multiViewMetadata: ChannelMultiViewMetadata = ChannelMultiViewMetadata.Unsupported
    /**
     * Set by a Dismiss click and cleared only when a different channel is bound, so it hides every
     * banner, watch party included.
     */
    private var isDismissed = false
    /**
     * The last state pushed; onClickEvent and observeCustomLayouts read it instead of recomputing
     * the banner.
     */
    private var currentState: State = State.NoBanner

    private var viewDelegate: StickyMetadataViewDelegate? = null
    /**
     * Set by show() and hide(); updateVisibility keeps the bar gone while true.
     */
    private var isHidden = false
    private var isVideoAdActive = false
    /**
     * Both flags are written only in observeCustomLayouts; at most one is true, and while either
     * is, render draws nothing.
     */
    private var isMultiplayerAdShown = false
    private var isGuestStarShown = false
    /**
     * Starts true, so the bar counts as below the player until layoutMetadataForState reports
     * landscape.
     */
    private var stickyMetadataBelowPlayer = true

    init {
        // Ties these presenters' lifecycle to this one's.
        registerSubPresentersForLifecycleEvents(
            multiStreamLaunchPresenter,
            localizedStreamRedirectPresenter,
            watchPartyStickyMetadataPresenter,
            multiplayerAdsPresenter,
            guestStarMetadataBarPresenter
        )
        // Seeds a state so the view-and-state stream can render as soon as a view attaches, before
        // any banner data arrives.
        pushState(State.NoBanner)
        multiplayerAdsPresenter.attachPlayerMetadata()
        // The same entry point is public, so another watch party source can also be fed in.
        observeWatchPartyMetadata(watchPartyState.dataObserver())

        // The squad and multi-view fields change only through these two streams, besides the reset
        // in bindStickyMetadataIfNeeded.
        multiStreamLaunchPresenter.channelSquadMetadataObservable.asyncSubscribe {
            squadMetadata = it
            updateBanner()
        }
        multiStreamLaunchPresenter.channelMultiViewMetadataObservable.asyncSubscribe {
            multiViewMetadata = it
            updateBanner()
        }
        // A playing video ad only hides the bar; the banner state is kept and reappears when the
        // ad ends.
        theatreAdsStateProvider.isVideoAdActive().directSubscribe {
            isVideoAdActive = it
            updateVisibility()
        }

        // Every view or state change is drawn; render itself decides whether a custom layout
        // blocks it.
        viewAndStateObserver().directSubscribe { (viewDelegate, state) ->
            render(viewDelegate, state)
        }
        // Started last, after the banner state and render subscription exist, so a custom layout
        // ending can fall back to currentState.
        observeCustomLayouts()
    }

    override fun attach(viewDelegate: StickyMetadataViewDelegate) {
        this.viewDelegate = viewDelegate
        // The field is set first so that updateVisibility, which reads it, already sees the view
        // if rendering starts during super.attach.
        super.attach(viewDelegate)
        guestStarMetadataBarPresenter.setViewDelegateContainer(viewDelegate.customLayoutContainer)
        // Bound to VIEW_DETACHED so the click subscription ends with this view and a re-attached
        // view gets a fresh one.
        viewDelegate.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
            onClickEvent(event)
        }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // With no view, updateVisibility returns early until the next attach.
        viewDelegate = null
    }

    /** Emits true while a multiplayer ad fills the bar, when the player metadata must stay away. */
    fun lockStickyMetadata(): Flowable<Boolean> {
        // Only the FullScreen ad state counts; distinctUntilChanged keeps repeated equal values
        // from reaching subscribers.
        return multiplayerAdsPresenter.isMultiplayerAdActive()
            .map { it == MultiplayerAdViewStates.FullScreen }
            .distinctUntilChanged()
    }

    fun metadataViewEventObserver(): Flowable<MetadataViewEvent> = viewEventDispatcher.eventObserver()

    /**
     * Looks up the banners of a newly bound channel; binding the same channel again keeps what is
     * shown (and what was dismissed).
     */
    fun bindStickyMetadataIfNeeded(streamModel: StreamModel) {
        // Rebinding channel 12345 after a quality or stream refresh returns here, so a dismissed
        // banner stays dismissed.
        if (stream?.channelId == streamModel.channelId) {
            return
        }
        stream = streamModel
        subOnlyLiveStream = null
        localizedStream = null
        // Cleared before the new lookups so the previous channel's squad or multi-view banner
        // cannot show for this one.
        squadMetadata = ChannelSquadMetadata.Unsupported
        multiViewMetadata = ChannelMultiViewMetadata.Unsupported
        isDismissed = false
        // Pushes at once what is left, e.g. only a running watch party or NoBanner, before any
        // lookup returns.
        updateBanner()

        // Requests this channel's squad and multi-view data; the answers come back only through
        // the observables subscribed in init.
        multiStreamLaunchPresenter.refresh(streamModel.channelId)
        // The eligibility check runs only for sub-only live channels; its error handler does
        // nothing, so a failure leaves no subscribe banner.
        if (streamModel.channel.restriction.type == ResourceRestriction.Type.SUB_ONLY_LIVE) {
            subscriptionEligibilityFetcher.isEligibleForSubscription(streamModel.channelId).asyncSubscribe(
                { isEligible ->
                    if (isEligible && stream?.channelId == streamModel.channelId) {
                        subOnlyLiveStream = streamModel
                        updateBanner()
                    }
                },
                { }
            )
        }
        // The Maybe completes empty when no redirect applies, so this callback and the page-view
        // tracking run only when a localized stream exists.
        localizedStreamRedirectPresenter.localizedStreamFor(streamModel).asyncSubscribe { localized ->
            if (stream?.channelId == streamModel.channelId) {
                localizedStream = localized
                localizedStreamTracker.trackPageView(streamModel.channelId.toString())
                updateBanner()
            }
        }
    }

    fun observeWatchPartyMetadata(watchPartyState: Flowable<WatchPartyCoordinatorState>) {
        watchPartyState.directSubscribe { state ->
            watchPartyMetadata = (state as? WatchPartyCoordinatorState.Active)?.metadata
            updateBanner()
        }
    }

    fun removeSubOnlyLiveBanner() {
        subOnlyLiveStream = null
        updateBanner()
    }

    fun isStickyMetadataBelowPlayer(): Boolean = stickyMetadataBelowPlayer

    /** In portrait the bar sits below the player; in landscape the coordinator places it. */
    fun layoutMetadataForState(metadataLayoutState: MetadataLayoutState) {
        // Landscape sets this false; only the portrait case moves the view here.
        stickyMetadataBelowPlayer = !metadataLayoutState.isLandscape
        if (stickyMetadataBelowPlayer) {
            viewDelegate?.addToPortraitContainer()
        }
    }

    fun show() {
        isHidden = false
        updateVisibility()
    }

    fun hide() {
        isHidden = true
        updateVisibility()
    }

    /**
     * Priority: watch party, then sub-only, localized, squad, multi-view. Watch party is checked
     * before the null stream test, so it can show before any stream is bound; with both a
     * localized stream and a squad, only LocalizedStream is returned.
     */
    private fun currentBanner(): Banner? {
        val stream = stream
        if (isDismissed) return null
        watchPartyMetadata?.let { return Banner.WatchParty(it) }
        if (stream == null) return null
        subOnlyLiveStream?.let { return Banner.SubOnlyLive(it) }
        localizedStream?.let { return Banner.LocalizedStream(stream, it) }
        (squadMetadata as? ChannelSquadMetadata.Supported)?.let { return Banner.Squad(stream, it) }
        if (multiViewMetadata == ChannelMultiViewMetadata.Supported) return Banner.MultiView(stream)
        return null
    }

    /**
     * Rebuilding an equal banner, e.g. the same squad data emitted twice, yields an equal state
     * and pushes nothing.
     */
    private fun updateBanner() {
        val state = currentBanner()?.let { State.Showing(it) } ?: State.NoBanner
        if (state != currentState) {
            currentState = state
            pushState(state)
        }
    }

    private fun render(viewDelegate: StickyMetadataViewDelegate, state: State) {
        // While an ad or guest star layout owns the bar the state is not drawn;
        // observeCustomLayouts renders currentState again when both end.
        if (!isMultiplayerAdShown && !isGuestStarShown) {
            when (state) {
                State.NoBanner -> viewDelegate.hide()
                is State.Showing -> when (val banner = state.banner) {
                    is Banner.WatchParty -> watchPartyStickyMetadataPresenter.bindMetadata(viewDelegate, banner.metadata)
                    else -> viewDelegate.render(StickyMetadataViewDelegate.State.DismissableBanner(viewModelFor(banner)))
                }
            }
        }
        // Runs even when drawing was skipped, so visibility always follows the latest state.
        updateVisibility()
    }

    private fun viewModelFor(banner: Banner): StickyMetadataViewModel {
        val watch = activity.getString(R.string.watch)
        return when (banner) {
            is Banner.SubOnlyLive -> StickyMetadataViewModel(
                nameText = activity.getString(R.string.sub_only_banner_title, banner.stream.channelDisplayName),
                actionButtonText = activity.getString(R.string.subscribe),
                actionButtonResType = StringResource.fromStringId(R.string.subscribe)
            )
            is Banner.LocalizedStream -> StickyMetadataViewModel(
                nameText = banner.localizedStream.channelDisplayName,
                metadataText = activity.getString(R.string.sticky_metadata_localized_stream),
                actionButtonText = watch
            )
            is Banner.Squad -> StickyMetadataViewModel(
                nameText = activity.getString(R.string.sticky_metadata_squad_stream),
                metadataText = stringFormatter.localizedList(activity, banner.squad.streamMetadatas.map { it.displayName }),
                actionButtonText = watch
            )
            is Banner.MultiView -> StickyMetadataViewModel(
                nameText = activity.getString(R.string.sticky_metadata_multi_view),
                metadataText = banner.stream.channelDisplayName,
                actionButtonText = watch
            )
            is Banner.WatchParty -> StickyMetadataViewModel()
        }
    }

    private fun onClickEvent(event: StickyMetadataViewDelegate.StickyMetadataClickEvent) {
        // Clicks that arrive when no banner is showing are ignored.
        val banner = (currentState as? State.Showing)?.banner ?: return
        when (event) {
            StickyMetadataViewDelegate.StickyMetadataClickEvent.Dismiss -> {
                if (banner is Banner.LocalizedStream) {
                    localizedStreamTracker.trackDismissClicked(banner.stream.channelId.toString())
                }
                // Hides this banner and every lower-priority one until another channel is bound.
                isDismissed = true
                updateBanner()
            }
            is StickyMetadataViewDelegate.StickyMetadataClickEvent.Click -> when (banner) {
                is Banner.SubOnlyLive -> {
                    // Records which button text was tapped for the subscribe tracking.
                    val trackingMetadata = SubscribeButtonTrackingMetadata(event.buttonStringRes)
                    // The click goes both to metadata observers and, as a commerce request, to
                    // whatever opens the subscription options.
                    viewEventDispatcher.pushEvent(
                        MetadataViewEvent.SubscribeButtonClicked(
                            SubscriptionPageType.SubscribePageType, trackingMetadata, SubscriptionScreen.THEATRE_MODE
                        )
                    )
                    theatreCommerceRequestUpdater.pushUpdate(
                        TheatreCommerceRequest.ShowSubscriptionOptionsRequested(
                            SubscriptionPageType.SubscribePageType, trackingMetadata, SubscriptionScreen.THEATRE_MODE
                        )
                    )
                }
                is Banner.LocalizedStream -> {
                    localizedStreamTracker.trackWatchClicked(banner.stream.channelId.toString())
                    theatreRouter.show(activity = activity, model = banner.localizedStream)
                }
                is Banner.Squad -> theatreRouter.show(
                    activity = activity,
                    model = MultiStreamLauncherModel(banner.stream, MultiStreamLauncherModel.Type.Squad(banner.squad.squadId))
                )
                is Banner.MultiView -> theatreRouter.show(
                    activity = activity,
                    model = MultiStreamLauncherModel(banner.stream, MultiStreamLauncherModel.Type.MultiView)
                )
                // The watch party presenter handles its own banner's clicks.
                is Banner.WatchParty -> {}
            }
        }
    }

    /** A multiplayer ad, then a guest star session, replace the banner with their own layout. */
    private fun observeCustomLayouts() {
        // combineLatest emits only after every source has emitted; startWith(false) keeps a silent
        // guest star source from blocking the multiplayer ad layout.
        Flowable.combineLatest(
            viewObserver(),
            multiplayerAdsPresenter.isMultiplayerAdActive(),
            guestStarMetadataBarPresenter.shouldShowGuestStarMetadata().startWith(false)
        ) { view, adState, showGuestStar -> Triple(view, adState, showGuestStar) }
            .directSubscribe { (optionalView, adState, showGuestStar) ->
                val viewDelegate = optionalView.get() ?: return@directSubscribe
                // Any ad state but Inactive counts, and an ad overrides guest star: with both
                // active, only the ad is shown.
                isMultiplayerAdShown = adState != MultiplayerAdViewStates.Inactive
                isGuestStarShown = !isMultiplayerAdShown && showGuestStar
                if (isMultiplayerAdShown) {
                    // The ad presenter is attached only when the view returns a newly created ad
                    // view.
                    viewDelegate.createMultiplayerAdsViewDelegateIfDetached()?.let { multiplayerAdsPresenter.attach(it) }
                } else {
                    viewDelegate.detachMultiplayerAdsView()
                }
                if (isGuestStarShown) guestStarMetadataBarPresenter.show() else guestStarMetadataBarPresenter.hide()
                if (isMultiplayerAdShown || isGuestStarShown) {
                    viewDelegate.showCustomLayout()
                    updateVisibility()
                } else {
                    // Both custom layouts are gone, so the stored banner state is drawn again.
                    render(viewDelegate, currentState)
                }
            }
    }

    private fun updateVisibility() {
        val viewDelegate = viewDelegate ?: return
        val hasContent = isMultiplayerAdShown || isGuestStarShown || currentState is State.Showing
        // Shows the bar only when it has content, was not hidden by hide(), and no video ad is
        // playing.
        viewDelegate.setVisible(hasContent && !isHidden && !isVideoAdActive)
    }
}
