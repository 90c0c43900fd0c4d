/*
 * Shows and hides a paged subscription screen for a channel: a subscribe page, plus a community
 * gift page when the channel qualifies. Every step goes through a state machine whose actions
 * carry out the side effects. Channel updates that arrive after initialization tier 2 trigger a
 * product fetch, and its result moves the machine to Hidden. A show request then inflates the view
 * and starts purchase session tracking, and the view's attach builds the pager adapter and
 * announces the view. Each show, hide and layout change goes to the event observer and to either
 * the theatre overlay updater or the chat overlay updater, chosen from the current pager layout,
 * which is re-evaluated on configuration changes when the landscape experiment is enabled.
 */
package tv.twitch.android.shared.subscriptions.pager

import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.adapters.PresenterPagerAdapter
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.primelinking.PrimeLinkingModel
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.models.subscriptions.SubscriptionChannelModel
import tv.twitch.android.provider.experiments.helpers.SubModalLandscapeExperiment
import tv.twitch.android.provider.experiments.helpers.SubModalLandscapeExperimentVariants
import tv.twitch.android.routing.routers.PrimeLinkingRouter
import tv.twitch.android.shared.subscriptions.CommerceProductType
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker
import tv.twitch.android.shared.subscriptions.CommerceSessionTrackingData
import tv.twitch.android.shared.subscriptions.SubscriptionEligibilityUtil
import tv.twitch.android.shared.subscriptions.SubscriptionProductFetcher
import tv.twitch.android.shared.subscriptions.gift.CommunityGiftSubscriptionPresenter
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductPresenter
import tv.twitch.android.shared.subscriptions.models.SubscriptionProductViewModel
import tv.twitch.android.shared.subscriptions.pub.button.SubscriptionPageType
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductsResponse
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter
import tv.twitch.android.shared.theatre.data.pub.TheatreInitializationTierProvider
import tv.twitch.android.shared.theatre.data.pub.model.TheatreChatRequest
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest
import tv.twitch.android.shared.theatre.data.pub.model.TheatreInitializationTier
import tv.twitch.android.shared.theatre.data.pub.model.TheatreOverlayRequest
import tv.twitch.android.shared.ui.inapp.notification.InAppNotificationProvider
import tv.twitch.android.util.mainThread

@JvmSuppressWildcards
class SubscriptionPagerPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val pagerAdapterFactory: SubscriptionPagerAdapterFactory,
    private val viewDelegateFactory: SubscriptionPagerViewDelegateFactory,
    private val subscriptionProductFetcher: SubscriptionProductFetcher,
    private val eligibilityUtil: SubscriptionEligibilityUtil,
    private val inAppNotificationProvider: InAppNotificationProvider,
    private val primeLinkingRouter: PrimeLinkingRouter,
    private val purchaseTracker: CommercePurchaseTracker,
    private val eventDispatcher: EventDispatcher<ITheatreSubscriptionPresenter.Event>,
    private val subModalLandscapeExperiment: SubModalLandscapeExperiment,
    private val experience: Experience,
    @param:Named("overlaySubscriptionExperienceInLandscapeSupported") private val overlaySubscriptionExperienceInLandscapeSupported: Boolean,
    private val subscriptionChannelProvider: DataProvider<SubscriptionChannelModel>,
    private val theatreCommerceRequestProvider: DataProvider<TheatreCommerceRequest>,
    private val theatreChatRequestUpdater: DataUpdater<TheatreChatRequest>,
    private val theatreOverlayRequestUpdater: DataUpdater<TheatreOverlayRequest>,
    private val theatreInitTierProvider: TheatreInitializationTierProvider
) : RxPresenter<SubscriptionPagerPresenter.State, SubscriptionPagerViewDelegate>(), ITheatreSubscriptionPresenter {
    /**
     * Read only when the pager adapter is created, so it must be set before the pager is shown to
     * affect the pages.
     */
    var trackingScreen: SubscriptionScreen? = null
    /**
     * Passed to the adapter factory at adapter creation, so a change made while the pager is
     * displayed only affects the next adapter.
     */
    var multiStreamId: String? = null

    /**
     * Held between attach and detach; isVisible reads it, so it answers false once the view has
     * detached.
     */
    private var viewDelegate: SubscriptionPagerViewDelegate? = null
    /**
     * Starts in Initialized; the first lambda runs the side effects for each emitted action, and
     * the trailing lambda reduces (state, event) into a new state plus actions.
     */
    private val stateMachine = StateMachine<State, Event, Action>(State.Initialized, actionHandler = { action ->
        when (action) {
            is Action.InflateViewDelegateAndStartSessionTracking ->
                showPagerAndStartSessionTracking(action.channelId, action.isSubscribed, action.pageType, action.trackingMetadata, action.subscriptionScreen)
            // Detaching through the factory is expected to end in onViewDetached, which reaches
            // the Hidden branch below and sends the hide event.
            Action.HidePager -> viewDelegateFactory.detach()
            // Stops tracking for the combined subscription and gift group, whichever page type
            // started the session.
            Action.StopSessionTracking -> purchaseTracker.stopSessionTracking(CommercePurchaseTracker.ProductGroup.SubscriptionAndCommunityGift)
            is Action.NotifyLayoutChanged -> createSubscriptionViewDelegateInfo(action.viewDelegate).also {
                // The info's full-screen flag is computed from the layout at the time the action
                // runs, which matches the layout just stored in the state.
                eventDispatcher.pushEvent(ITheatreSubscriptionPresenter.Event.LayoutChanged(it))
                // Moves the view between the chat and theatre overlays if the full-screen flag
                // flipped, then shows it in the one that fits the new layout.
                onLayoutChanged(it)
            }
            is Action.CreatePagerAdapterAndSendShowEvent -> {
                // Stored so later actions (style updates, page-switch tracking) can reach the page
                // presenters; ObservePageSwitchForTracking is queued after this action so the
                // adapter exists by then.
                pagerAdapter = createAdapter(
                        action.viewDelegate,
                        action.pageTypes,
                        action.channelId,
                        action.channelDisplayName,
                        action.viewStyle
                )
                // The page type's enum ordinal is used as the pager position, e.g. a gift request
                // selects index 1 of [Subscribe, Gift].
                action.viewDelegate.setPosition(action.currentPageTypeOrdinal)
                val viewDelegateInfo = createSubscriptionViewDelegateInfo(action.viewDelegate)
                // Listeners on the event observer and the theatre updaters receive the same view
                // info, so both see the same full-screen decision.
                eventDispatcher.pushEvent(ITheatreSubscriptionPresenter.Event.Shown(viewDelegateInfo))
                onViewShown(viewDelegateInfo)
            }
            is Action.SendHideEvent -> {
                // Carries the flag chosen when the hide happened, so the overlay that gets the
                // hide request matches the layout in use at that time.
                eventDispatcher.pushEvent(ITheatreSubscriptionPresenter.Event.Hidden(action.shouldDisplayFullScreenInLandscapeMode))
                onViewHidden(action.shouldDisplayFullScreenInLandscapeMode)
            }
            is Action.NavigateToPrimeLinkingActivity -> {
                // The offer id is null when the product has no Prime offer model; the product id
                // always comes from the product's own model.
                primeLinkingRouter.showPrimeLinkingActivity(
                    activity,
                    PrimeLinkingModel(
                        action.channelId,
                        action.channelName,
                        action.product.primeSubscriptionOfferModel?.offerId,
                        action.product.model.id
                    )
                )
            }
            is Action.UpdateContentViewStyle -> {
                // Pages that do not implement the styled interface keep their style; a null
                // adapter means nothing is updated.
                pagerAdapter?.getPresenters()?.forEach {
                    if (it is SubscriptionPagerStyledPagePresenter) {
                        it.setViewStyle(action.viewStyle)
                    }
                }
            }
            // Re-subscribed on every attach because the subscription below is disposed when the
            // view detaches.
            Action.ObservePageSwitchForTracking -> {
                observePageSwitchForTracking()
            }
        }
    }) { state, event ->
        when (event) {
            is Event.SubscriptionProductsLoaded -> State.Hidden(event.subscriptionProductsInfo).noAction()
            is Event.NavigateToPrimeLinkingActivityRequested -> state.plus(
                Action.NavigateToPrimeLinkingActivity(
                    event.channelId,
                    event.channelName,
                    event.product
                )
            )
            else -> {
                // The remaining events are handled per state along the path Hidden to ViewInflated
                // (show) to Displayed (attach) and back to Hidden (hide); any pair not listed
                // keeps the state and emits no action.
                when (state) {
                    // Before products load, only a loading error changes anything; show and hide
                    // requests are dropped here.
                    State.Initialized -> when (event) {
                        // Error has no exit except a later SubscriptionProductsLoaded, which is
                        // handled for every state.
                        Event.SubscriptionProductsLoadingError -> State.Error.noAction()
                        else -> state.noAction()
                    }
                    is State.Hidden -> when (event) {
                        is Event.ShowPagerRequested -> State.ViewInflated(
                            state.subscriptionProductsInfo,
                            event.pageType,
                            getCurrentPagerLayout()
                        ).plus(
                            Action.InflateViewDelegateAndStartSessionTracking(
                                state.subscriptionProductsInfo.channelId,
                                state.subscriptionProductsInfo.isSubscribed,
                                event.pageType,
                                event.trackingMetadata,
                                event.subscriptionScreen
                            )
                        )
                        // The hide request moves the state to Hidden before the view detaches, so
                        // the detach arrives here and sends the hide event with the current
                        // layout's flag.
                        Event.OnViewDetached -> state.plus(
                            Action.SendHideEvent(
                                getCurrentPagerLayout().shouldDisplayFullScreenInLandscapeMode
                            )
                        )
                        else -> state.noAction()
                    }
                    is State.ViewInflated -> when (event) {
                        is Event.OnViewAttached -> State.Displayed(
                            state.subscriptionProductsInfo,
                            state.pageType,
                            state.pagerLayout
                        ).plus(
                            Action.CreatePagerAdapterAndSendShowEvent(
                                event.viewDelegate,
                                state.pageType.ordinal,
                                state.subscriptionProductsInfo.pageTypes,
                                state.subscriptionProductsInfo.channelId,
                                state.subscriptionProductsInfo.channelDisplayName,
                                state.pagerLayout.viewStyle
                            )
                        ).plus(
                            Action.ObservePageSwitchForTracking
                        )
                        else -> state.noAction()
                    }
                    is State.Displayed -> when (event) {
                        is Event.HidePagerRequested -> State.Hidden(state.subscriptionProductsInfo).plus(
                            mutableListOf<Action>(
                                Action.HidePager
                            ).apply {
                                // False keeps the purchase session alive across a hide, as used
                                // for the Google Play purchase flow and Prime linking.
                                if (event.stopSessionTracking) {
                                    add(Action.StopSessionTracking)
                                }
                            })
                        is Event.ConfigurationChanged -> {
                            // Recomputed from the activity's current orientation and the
                            // experiment variant, then compared with the layout stored when the
                            // view was shown.
                            val updatedPagerLayout = getCurrentPagerLayout()
                            // For example, DEFAULT to CENTERED keeps the DEFAULT view style and
                            // only notifies the layout change, while CENTERED to OVERLAY also
                            // restyles the pages first.
                            when {
                                // An unchanged layout emits nothing, so rotations that keep the
                                // same layout cause no overlay churn.
                                updatedPagerLayout == state.pagerLayout -> state.noAction()
                                // Only the stored layout and the overlay placement change here,
                                // because the page content already has the right style.
                                updatedPagerLayout.viewStyle == state.pagerLayout.viewStyle -> state.copy(pagerLayout = updatedPagerLayout).plus(
                                    Action.NotifyLayoutChanged(
                                        event.viewDelegate
                                    )
                                )
                                else -> state.copy(pagerLayout = updatedPagerLayout).plus(
                                    Action.UpdateContentViewStyle(
                                        updatedPagerLayout.viewStyle
                                    )
                                ).plus(
                                    Action.NotifyLayoutChanged(
                                        event.viewDelegate
                                    )
                                )
                            }
                        }
                        else -> state.noAction()
                    }
                    is State.Error -> state.noAction()
                }
            }
        }
    }
    /**
     * Replaced each time the view attaches and left as it is on hide.
     */
    private var pagerAdapter: PresenterPagerAdapter? = null
    /**
     * Emits the Shown, Hidden and LayoutChanged events pushed by the action handler.
     */
    override val eventObserver: Flowable<ITheatreSubscriptionPresenter.Event> = eventDispatcher.eventObserver()

    /**
     * The view factory and state machine are registered before any subscription can push events
     * into them.
     */
    init {
        registerViewFactory(viewDelegateFactory)
        registerStateMachine(stateMachine)
        // distinctUntilChanged skips re-rendering when the same view and state pair is emitted
        // again.
        directSubscribe(viewAndStateObserver().distinctUntilChanged()) { (view, state) -> view.render(state) }
        // Without both the injected landscape flag and the enabled experiment, configuration
        // changes are not observed and the layout chosen at show time stays fixed.
        if (overlaySubscriptionExperienceInLandscapeSupported && subModalLandscapeExperiment.isExperimentEnabled()) {
            directSubscribe(configurationChangedObserver) { stateMachine.pushEvent(Event.ConfigurationChanged(it)) }
        }
        observeChannelUpdates()
        observeRxSubscriptionRequests()
    }

    /**
     * The dismiss subscription is disposed on view detach, so each attach subscribes afresh
     * without stacking listeners.
     */
    override fun attach(viewDelegate: SubscriptionPagerViewDelegate) {
        super.attach(viewDelegate)
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) {
            if (it == Event.ViewEvent.DismissClicked) {
                hide()
            }
        }
        // Stored before OnViewAttached is pushed, so isVisible can use this delegate while that
        // event is handled.
        this.viewDelegate = viewDelegate
        stateMachine.pushEvent(Event.OnViewAttached(viewDelegate))
    }

    override fun onViewDetached() {
        // The detach event is pushed before the reference is cleared, matching the order of
        // attach.
        super.onViewDetached()
        stateMachine.pushEvent(Event.OnViewDetached)
        viewDelegate = null
    }

    /**
     * Runs for every channel model emitted, so each channel change fetches products again and, on
     * success, resets the state to Hidden.
     */
    override fun loadSubscriptionProducts(channelModel: SubscriptionChannelModel) {
        asyncSubscribe(
            subscriptionProductFetcher.fetchSubscriptionProducts(channelModel.id),
            {
                // Error responses and stream failures set State.Error directly through pushState;
                // only success goes through the state machine.
                when (it) {
                    is SubscriptionProductsResponse.Error -> pushState(State.Error)
                    is SubscriptionProductsResponse.Success -> {
                        // The subscribe page is always first; the gift page is appended only for
                        // eligible channels, giving [Subscribe] or [Subscribe, Gift].
                        val pageTypes: MutableList<SubscriptionPageType> = mutableListOf(SubscriptionPageType.SubscribePageType)
                        if (eligibilityUtil.isChannelEligibleForCommunityGiftPurchase(it)) {
                            pageTypes.add(SubscriptionPageType.GiftPageType)
                        }
                        stateMachine.pushEvent(Event.SubscriptionProductsLoaded(SubscriptionProductsInfo(channelModel.id, it.isSubscribed, channelModel.displayName, pageTypes)))
                    }
                }
            },
            {
                pushState(State.Error)
            })
    }

    /**
     * Acts only in the Hidden state; in any other state the request is dropped.
     */
    override fun show(pageType: SubscriptionPageType, trackingMetadata: SubscribeButtonTrackingMetadata, subscriptionScreen: SubscriptionScreen) {
        stateMachine.pushEvent(Event.ShowPagerRequested(pageType, trackingMetadata, subscriptionScreen))
    }

    /**
     * Acts only in the Displayed state; stopSessionTracking decides whether the purchase session
     * ends with the hide.
     */
    override fun hide(stopSessionTracking: Boolean) {
        stateMachine.pushEvent(Event.HidePagerRequested(stopSessionTracking))
    }

    /**
     * True only while a delegate is attached and has a parent view.
     */
    override fun isVisible(): Boolean {
        return viewDelegate?.hasParent() == true
    }

    /**
     * Consumes the back press only when the pager is visible, hiding it with the default tracking
     * behaviour of hide().
     */
    override fun onBackPressed(): Boolean {
        return if (isVisible()) {
            hide()
            true
        } else {
            false
        }
    }

    /**
     * Inflation happens through the view factory in the InflateViewDelegateAndStartSessionTracking
     * action, so nothing is done here.
     */
    override fun inflateViewDelegate() {}

    /**
     * Creates an adapter with a page for each pageType passed in. After creating the adapter, subscribes to events from
     * each presenter to update the screen as necessary.
     */
    private fun createAdapter(
        viewDelegate: SubscriptionPagerViewDelegate,
        pageTypes: List<SubscriptionPageType>,
        channelId: Int,
        channelDisplayName: String,
        viewStyle: ViewStyle
    ): PresenterPagerAdapter {
        // Uses the current multiStreamId and trackingScreen values, so changes to them only apply
        // to adapters created later.
        val adapter = pagerAdapterFactory.createPagerAdapter(
                pageTypes,
                channelId,
                channelDisplayName,
                multiStreamId,
                this.trackingScreen,
                viewStyle
        )

        adapter.getPresenters().forEach {
            // Every presenter from the factory is cast to SubscriptionPage; a presenter that does
            // not implement it throws ClassCastException here. Page events are delivered on the
            // main thread before any UI work.
            directSubscribe((it as SubscriptionPage).pageEventObserver().mainThread()) {
                when (it) {
                    is SubscriptionPageEvent.SubscriptionPurchased -> inAppNotificationProvider.inAppNotificationPresenter.showGenericNotification(activity, activity.getString(R.string.subscribed_to_channel, it.channelDisplayName), activity.getString(it.subtitleTextResId))
                    is SubscriptionPageEvent.CommunityGiftSubscriptionPurchased -> inAppNotificationProvider.inAppNotificationPresenter.showGenericNotification(activity, activity.resources.getQuantityString(R.plurals.multi_gift_confirmation, it.quantity, it.quantity.toString()), activity.getString(R.string.successful_subscription_purchase))
                    is SubscriptionPageEvent.StandardGiftSubscriptionPurchased -> inAppNotificationProvider.inAppNotificationPresenter.showGenericNotification(activity, activity.getString(R.string.single_gift_confirmation, it.recipientDisplayName), activity.getString(R.string.successful_subscription_purchase))
                    // Plain hide() uses its default for session tracking, unlike the Play purchase
                    // flow below, which keeps the session running.
                    SubscriptionPageEvent.DismissClicked -> this.hide()
                    // Passing false keeps session tracking alive while the user is in the Google
                    // Play purchase flow.
                    SubscriptionPageEvent.EnteringGooglePlayPurchaseFlow -> this.hide(false)
                    SubscriptionPageEvent.PurchaseProcessingInitiated -> inAppNotificationProvider.inAppNotificationPresenter.showGenericNotification(
                        activity,
                        activity.getString(R.string.sub_transaction_processing),
                        activity.getString(R.string.sub_transaction_processing_subtitle)
                    )
                    is SubscriptionPageEvent.ConnectAmazonClicked -> { navigateToPrimeLinking(
                        channelId,
                        channelDisplayName,
                        it.product
                    ) }
                }
            }
        }

        // Lets the adapter's page presenters follow this presenter's lifecycle events.
        registerInternalObjectForLifecycleEvents(adapter)
        viewDelegate.setAdapter(adapter)
        // The Displayed state was rendered before this adapter made the tabs: they get their titles now.
        viewDelegate.setupTabs(viewStyle, pageTypes)
        // The caller stores the result in pagerAdapter, which later style updates and page-switch
        // tracking depend on.
        return adapter
    }

    /**
     * Inflates the view delegate and starts session tracking
     * @param channelId    ID of the channel
     */
    private fun showPagerAndStartSessionTracking(channelId: Int, isSubscribed: Boolean, pageType: SubscriptionPageType, trackingMetadata: SubscribeButtonTrackingMetadata, subscriptionScreen: SubscriptionScreen) {
        // Inflation comes first; the view's later attach drives the ViewInflated to Displayed
        // transition.
        viewDelegateFactory.inflate()
        // The requested page type decides the tracked product type, e.g. GiftPageType starts a
        // CommunityGift session.
        val productType = when (pageType) {
            SubscriptionPageType.SubscribePageType -> CommerceProductType.Subscriptions
            SubscriptionPageType.GiftPageType -> CommerceProductType.CommunityGift
        }
        // The button text comes from the string resource in the tracking metadata of the button
        // that opened the pager.
        purchaseTracker.startSessionTracking(
                sessionData = CommerceSessionTrackingData(
                        source = subscriptionScreen,
                        productType = productType,
                        channelId = channelId,
                        isSubscribed = isSubscribed
                ),
                buttonText = trackingMetadata.buttonStringRes
        )
    }

    /**
     * Hiding first while keeping session tracking moves the state to Hidden before the navigation
     * request is reduced.
     */
    private fun navigateToPrimeLinking(channelId: Int, channelName: String, model: SubscriptionProductViewModel) {
        // False keeps the purchase session open while the user links Prime.
        hide(false)
        stateMachine.pushEvent(
            Event.NavigateToPrimeLinkingActivityRequested(
                channelId,
                channelName,
                model
            )
        )
    }

    /**
     * Built from a successful product fetch; pageTypes gives the page order used by the adapter
     * and tabs.
     */
    data class SubscriptionProductsInfo(val channelId: Int, val isSubscribed: Boolean, val channelDisplayName: String, val pageTypes: List<SubscriptionPageType>)

    /**
     * The flag selects the theatre overlay (true) or chat overlay (false) for show, hide and
     * layout changes.
     */
    data class SubscriptionViewDelegateInfo(
        val viewDelegate: BaseViewDelegate,
        val shouldDisplayFullScreenInLandscapeMode: Boolean
    )

    /**
     * Each layout pairs the overlay placement with the content style; DEFAULT is the only one not
     * shown full screen in landscape.
     */
    enum class PagerLayout(
        val shouldDisplayFullScreenInLandscapeMode: Boolean,
        val viewStyle: ViewStyle
    ) {
        DEFAULT(
            shouldDisplayFullScreenInLandscapeMode = false,
            viewStyle = ViewStyle.DEFAULT
        ),
        CENTERED(
            shouldDisplayFullScreenInLandscapeMode = true,
            viewStyle = ViewStyle.DEFAULT
        ),
        OVERLAY(
            shouldDisplayFullScreenInLandscapeMode = true,
            viewStyle = ViewStyle.OVERLAY
        )
    }

    /**
     * Passed to the adapter factory, the tabs and the styled page presenters; CENTERED and DEFAULT
     * both use DEFAULT.
     */
    enum class ViewStyle {
        DEFAULT,
        OVERLAY
    }

    /**
     * Also the render state sent to the view delegate through viewAndStateObserver.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Initialized : State()
        /**
         * Products are loaded and ready, but no pager view is shown.
         */
        data class Hidden(val subscriptionProductsInfo: SubscriptionProductsInfo) : State()
        /**
         * The view is inflated and waiting for attach; the layout chosen at show time is stored
         * for the adapter.
         */
        data class ViewInflated(val subscriptionProductsInfo: SubscriptionProductsInfo, val pageType: SubscriptionPageType, val pagerLayout: PagerLayout) : State()
        /**
         * Its pagerLayout is compared against configuration changes to decide whether to restyle
         * or move the view.
         */
        data class Displayed(val subscriptionProductsInfo: SubscriptionProductsInfo, val pageType: SubscriptionPageType, val pagerLayout: PagerLayout) : State()
        /**
         * Entered when the product fetch fails.
         */
        object Error : State()
    }

    /**
     * Events come from public calls, view callbacks, configuration changes and product loading.
     */
    sealed class Event : StateUpdateEvent {
        /**
         * Reduced to Hidden in every state.
         */
        data class SubscriptionProductsLoaded(val subscriptionProductsInfo: SubscriptionProductsInfo) : Event()
        object SubscriptionProductsLoadingError : Event()
        data class ShowPagerRequested(val pageType: SubscriptionPageType, val trackingMetadata: SubscribeButtonTrackingMetadata, val subscriptionScreen: SubscriptionScreen) : Event()
        /**
         * Handled only in Displayed.
         */
        data class HidePagerRequested(val stopSessionTracking: Boolean) : Event()
        /**
         * Handled only in ViewInflated, where it triggers adapter creation and the shown event.
         */
        data class OnViewAttached(val viewDelegate: SubscriptionPagerViewDelegate) : Event()
        /**
         * Handled only in Hidden, where it sends the hide event.
         */
        object OnViewDetached : Event()
        /**
         * Carries the view delegate to notify once the layout changes.
         */
        data class ConfigurationChanged(val viewDelegate: SubscriptionPagerViewDelegate) : Event()
        sealed class ViewEvent : Event(), ViewDelegateEvent {
            /**
             * Emitted by the pager view itself; attach maps it to hide().
             */
            object DismissClicked : ViewEvent()
        }
        /**
         * Handled in every state without a state change.
         */
        data class NavigateToPrimeLinkingActivityRequested(
            val channelId: Int,
            val channelName: String,
            val product: SubscriptionProductViewModel
        ): Event()
    }

    /**
     * Side effects run by the state machine's action handler in the order they were added.
     */
    sealed class Action : PresenterAction {
        /**
         * Runs when a show request arrives in Hidden.
         */
        data class InflateViewDelegateAndStartSessionTracking(val channelId: Int, val isSubscribed: Boolean, val pageType: SubscriptionPageType, val trackingMetadata: SubscribeButtonTrackingMetadata, val subscriptionScreen: SubscriptionScreen) : Action()
        object HidePager : Action()
        object StopSessionTracking : Action()
        /**
         * Queued after adapter creation so the adapter exists when page switches are observed.
         */
        object ObservePageSwitchForTracking : Action()
        data class UpdateContentViewStyle(val viewStyle: ViewStyle): Action()
        data class NavigateToPrimeLinkingActivity(
            val channelId: Int,
            val channelName: String,
            val product: SubscriptionProductViewModel
        ): Action()
        /**
         * Builds the adapter, selects the page at the given ordinal and announces the shown view.
         */
        data class CreatePagerAdapterAndSendShowEvent(val viewDelegate: SubscriptionPagerViewDelegate, val currentPageTypeOrdinal: Int, val pageTypes: List<SubscriptionPageType>, val channelId: Int, val channelDisplayName: String, val viewStyle: ViewStyle) : Action()
        /**
         * Carries the full-screen flag of the current layout to route the hide.
         */
        data class SendHideEvent(val shouldDisplayFullScreenInLandscapeMode: Boolean) : Action()
        /**
         * Sent after any restyle so the view is moved only once its content matches the new
         * layout.
         */
        data class NotifyLayoutChanged(val viewDelegate: SubscriptionPagerViewDelegate): Action()
    }

    /**
     * For example, with the flag on, landscape mode and the ENABLED_NO_25_SUBS variant, this gives
     * OVERLAY; portrait or a false flag always gives DEFAULT.
     */
    private fun getCurrentPagerLayout(): PagerLayout {
        return when (overlaySubscriptionExperienceInLandscapeSupported) {
            true -> {
                when (experience.isLandscapeMode(activity)) {
                    true -> when (subModalLandscapeExperiment.getCurrentExperimentVariant()) {
                        SubModalLandscapeExperimentVariants.ENABLED,
                        SubModalLandscapeExperimentVariants.ENABLED_NO_25_SUBS -> PagerLayout.OVERLAY
                        SubModalLandscapeExperimentVariants.DEFAULT_CENTERED -> PagerLayout.CENTERED
                        else -> PagerLayout.DEFAULT
                    }
                    else -> PagerLayout.DEFAULT
                }
            }
            else -> PagerLayout.DEFAULT
        }
    }

    /**
     * Nothing is fetched until initialization tier 2 is reached; after that every channel emission
     * starts a product load.
     */
    private fun observeChannelUpdates() = directSubscribe(
        theatreInitTierProvider.observerForTier(TheatreInitializationTier.TIER_2)
            .flatMapPublisher { subscriptionChannelProvider.dataObserver() },
        onNext = {
            loadSubscriptionProducts(it)
        }
    )

    /**
     * Only show-options requests are passed on; other commerce requests are filtered out by type.
     */
    private fun observeRxSubscriptionRequests() = directSubscribe(
        theatreCommerceRequestProvider.dataObserver()
            .ofType(TheatreCommerceRequest.ShowSubscriptionOptionsRequested::class.java),
        onNext = {
            show(it.subscriptionPageType, it.subscribeButtonTrackingMetadata, it.subscriptionScreen)
        }
    )

    /**
     * Full-screen layouts go to the theatre overlay, and the others go into the chat overlay.
     */
    private fun onViewShown(viewDelegateInfo: SubscriptionViewDelegateInfo) {
        when (viewDelegateInfo.shouldDisplayFullScreenInLandscapeMode) {
            true -> theatreOverlayRequestUpdater.pushUpdate(
                TheatreOverlayRequest.TheatreOverlayDisplayRequested(viewDelegateInfo.viewDelegate)
            )
            else -> theatreChatRequestUpdater.pushUpdate(
                TheatreChatRequest.ChatOverlayDisplayRequested(viewDelegateInfo.viewDelegate)
            )
        }
    }

    /**
     * Mirrors onViewShown so the hide request reaches the same updater that received the show.
     */
    private fun onViewHidden(shouldDisplayFullScreenInLandscapeMode: Boolean) {
        when (shouldDisplayFullScreenInLandscapeMode) {
            true -> theatreOverlayRequestUpdater.pushUpdate(
                TheatreOverlayRequest.TheatreOverlayHideRequested
            )
            else -> theatreChatRequestUpdater.pushUpdate(
                TheatreChatRequest.ChatOverlayHideRequested
            )
        }
    }

    // Hides the overlay used by the previous layout, then shows the view in the new one
    private fun onLayoutChanged(viewDelegateInfo: SubscriptionViewDelegateInfo) {
        // The old placement is inferred as the opposite of the new flag, e.g. moving to CENTERED
        // (true) sends ChatOverlayHideRequested and then TheatreOverlayDisplayRequested.
        onViewHidden(!viewDelegateInfo.shouldDisplayFullScreenInLandscapeMode)
        onViewShown(viewDelegateInfo)
    }

    /**
     * Reads the layout at call time, not the layout stored in the state.
     */
    private fun createSubscriptionViewDelegateInfo(viewDelegate: BaseViewDelegate): SubscriptionViewDelegateInfo {
        return SubscriptionViewDelegateInfo(
            viewDelegate,
            getCurrentPagerLayout().shouldDisplayFullScreenInLandscapeMode
        )
    }

    /**
     * Page switches emit presenter simple class names; names other than the two matched below are
     * ignored, and a null adapter skips the subscription.
     */
    private fun observePageSwitchForTracking() {
        pagerAdapter?.observePageSwitch()?.let {
            directSubscribe(it, DisposeOn.VIEW_DETACHED) { presenterName ->
                when (presenterName) {
                    // A switch to the subscribe page is tracked as a Subscriptions page select.
                    SubscriptionProductPresenter::class.simpleName -> purchaseTracker.trackPageSelect(
                        CommerceProductType.Subscriptions
                    )
                    // A switch to the gift page is tracked as a CommunityGift page select.
                    CommunityGiftSubscriptionPresenter::class.simpleName -> purchaseTracker.trackPageSelect(
                        CommerceProductType.CommunityGift
                    )
                }
            }
        }
    }
}
