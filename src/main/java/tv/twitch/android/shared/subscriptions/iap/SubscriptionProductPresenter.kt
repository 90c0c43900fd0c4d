/*
 * Runs the subscription product page for one channel. bind starts a cache-first fetch that zips
 * the channel's subscription products with a connection status, picks one product, and feeds the
 * result as events into a state machine whose Initialized, Loaded and Error states are rendered by
 * the view delegate. The reducer returns actions that push a SubscriptionPresenterModel to
 * subscriptionModelUpdater, hand section containers to the call-to-action and badge
 * sub-presenters, fire tracking, or request a refetch through fetchRequestDispatcher. User choices
 * arrive through subscriptionPageActionProvider and start the Google Play or prime purchase flows,
 * the cancel dialogs, or a terms web view. Outcomes go to the pager as SubscriptionPageEvents on
 * pageEventDispatcher. Nothing is fetched until bind is called, and fetching and status listening
 * are tied to the presenter being active with a view attached.
 */
package tv.twitch.android.shared.subscriptions.iap

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.core.user.LoggedInUserInfoProvider
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.dialog.IDismissableView
import tv.twitch.android.models.emotes.EmoteModelAssetType
import tv.twitch.android.models.login.LoginSource
import tv.twitch.android.models.subscriptions.SubscriptionProductTier
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.LoginRouter
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTrackable
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.analytics.availbility.AvailableState
import tv.twitch.android.shared.analytics.availbility.UnavailableState
import tv.twitch.android.shared.analytics.availbility.registerAvailabilityTracker
import tv.twitch.android.shared.billing.postalcodecapture.PostalCodeCapturePresenter
import tv.twitch.android.shared.billing.pub.models.InternalServerErrorException
import tv.twitch.android.shared.emotes.emotepicker.models.EmoteImageDescriptor
import tv.twitch.android.shared.emotes.lockedemoteupsellcard.models.ChannelEmoteUiModel
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesPresenterUtils
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesUrlUtil
import tv.twitch.android.shared.legal.kftc.KftcPresenter
import tv.twitch.android.shared.subscriptions.CommerceProductType
import tv.twitch.android.shared.subscriptions.CommercePurchaseEventType
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker
import tv.twitch.android.shared.subscriptions.CommercePurchaseTrackingData
import tv.twitch.android.shared.subscriptions.SubscriptionProductFetcher
import tv.twitch.android.shared.subscriptions.SubscriptionTracker
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager
import tv.twitch.android.shared.subscriptions.amazon.AmazonAccountConnectionFetcher
import tv.twitch.android.shared.subscriptions.dialog.SubscriptionAlertDialogFactory
import tv.twitch.android.shared.subscriptions.models.GoogleOfferModel
import tv.twitch.android.shared.subscriptions.models.SubscriberBadgeContainerUpdate
import tv.twitch.android.shared.subscriptions.models.SubscriptionCtaContainerUpdate
import tv.twitch.android.shared.subscriptions.models.SubscriptionPageAction
import tv.twitch.android.shared.subscriptions.models.SubscriptionPresenterModel
import tv.twitch.android.shared.subscriptions.models.SubscriptionProductViewModel
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPage
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPageEvent
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerPresenter
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerStyledPagePresenter
import tv.twitch.android.shared.subscriptions.pub.SubscriptionErrorType
import tv.twitch.android.shared.subscriptions.pub.models.AmazonConnectionStatus
import tv.twitch.android.shared.subscriptions.pub.models.Offer
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionBenefitModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionCancelResponse
import tv.twitch.android.shared.subscriptions.purchasers.GooglePlaySubscriptionPurchaser
import tv.twitch.android.shared.subscriptions.purchasers.PrimeSubscriptionPurchaser
import tv.twitch.android.shared.subscriptions.purchasers.SubscriptionPurchaseResponse
import tv.twitch.android.shared.subscriptions.purchasers.SubscriptionUpdateListener
import tv.twitch.android.shared.subscriptions.sections.SubscriberBadgeSectionPresenter
import tv.twitch.android.shared.subscriptions.sections.SubscriptionCtaSectionPresenter
import tv.twitch.android.shared.ui.elements.dialog.TwitchAlertDialog
import tv.twitch.android.util.LogArg
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.async
import tv.twitch.android.util.zipPair

/**
 * All collaborators are injected. screen is a var, so changing it changes the SubscriptionScreen
 * passed to every later tracking call, including calls from action handling and dialog callbacks.
 */
@JvmSuppressWildcards
class SubscriptionProductPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val subscriptionFetcher: SubscriptionProductFetcher,
    private val mainPurchaser: GooglePlaySubscriptionPurchaser,
    private val primePurchaser: PrimeSubscriptionPurchaser,
    private val dialogFactory: SubscriptionAlertDialogFactory,
    private val subscriptionTracker: SubscriptionTracker,
    private val localeUtil: LocaleUtil,
    private val pageEventDispatcher: EventDispatcher<SubscriptionPageEvent>,
    private val twitchAccountManager: TwitchAccountManager,
    private val loginRouter: LoginRouter,
    var screen: SubscriptionScreen,
    private val purchaseTracker: CommercePurchaseTracker,
    private val webViewRouter: WebViewRouter,
    private val userSubscriptionsManager: UserSubscriptionsManager,
    private val amazonAccountConnectionFetcher: AmazonAccountConnectionFetcher,
    private val animatedEmotesUrlUtil: AnimatedEmotesUrlUtil,
    private val animatedEmotesPresenterUtils: AnimatedEmotesPresenterUtils,
    availabilityTracker: AvailabilityTracker,
    private val postalCodeCapturePresenter: PostalCodeCapturePresenter,
    private val loggedInUserInfoProvider: LoggedInUserInfoProvider,
    private val ctaSectionPresenter: SubscriptionCtaSectionPresenter,
    private val subscriptionModelUpdater: DataUpdater<SubscriptionPresenterModel>,
    private val subscriptionPageActionProvider: DataProvider<SubscriptionPageAction>,
    private val ctaContainerUpdater: DataUpdater<SubscriptionCtaContainerUpdate>,
    private val subBadgeSectionPresenter: SubscriberBadgeSectionPresenter,
    private val subBadgeContainerUpdater: DataUpdater<SubscriberBadgeContainerUpdate>
) : RxPresenter<SubscriptionProductPresenter.State, SubscriptionProductViewDelegate>(),
    SubscriptionPage, SubscriptionPagerStyledPagePresenter {
    // Optional id that is passed only to purchase-tap tracking and prime-success tracking. It
    // stays null unless a caller sets it.
    var multiStreamId: String? = null

    // Registered on mainPurchaser in init and removed in onDestroy. It turns purchase verification
    // callbacks into page events or the error dialog. None of the callbacks checks channelId, so a
    // verification that mainPurchaser reports for any channel is handled here.
    private val mainPurchaserUpdateListener = object : SubscriptionUpdateListener {
        override fun onPurchaseVerificationStarted(channelId: Int, channelDisplayName: String) {
            pageEventDispatcher.pushEvent(SubscriptionPageEvent.PurchaseProcessingInitiated)
        }

        // The success message uses the display name that the purchaser supplies, and the Google
        // Play color and icon from mainPurchaser.
        override fun onPurchaseVerificationCompleted(channelId: Int, channelDisplayName: String) {
            pageEventDispatcher.pushEvent(
                SubscriptionPageEvent.SubscriptionPurchased(
                    channelDisplayName,
                    R.string.successful_subscription_purchase,
                    mainPurchaser.colorResId,
                    mainPurchaser.iconResId
                )
            )
        }

        override fun onPurchaseVerificationFailed(channelId: Int, channelDisplayName: String) {
            showUnexpectedErrorDialog()
        }

        // Cancellation results are handled from the response inside cancel, which refetches on a
        // non-gift success.
        override fun onSubscriptionCanceled(channelId: Int) {
            // no-op
        }
    }

    // Starts Initialized in DEFAULT style. reduceState maps each event to a new state plus zero or
    // more actions. handleAction runs the side effects for those actions, so dispatching, tracking
    // and refetching never happen inside the reducer itself.
    private val stateMachine = StateMachine<State, Event, Action>(
        State.Initialized(SubscriptionPagerPresenter.ViewStyle.DEFAULT),
        handleAction = { action ->
            when (action) {
                is Action.UpdateSubscriptionPresenterModel -> {
                    // Publishes the model that the other page sections read. It is pushed on every
                    // product load, and on every view-style change while Loaded.
                    subscriptionModelUpdater.pushUpdate(action.subscriptionPresenterModel)
                }
                is Action.UpdateSectionContainers -> {
                    // Only the Loaded branch of ContentAttached produces this action, so the
                    // sub-presenters get their containers only once there is a product.
                    updateSectionContainers(action.ctaContainer, action.subBadgeContainer)
                }
                Action.DismissPage -> {
                    pageEventDispatcher.pushEvent(SubscriptionPageEvent.DismissClicked)
                }
                // ForceNetwork makes the next fetch in bind skip the cache. The switchMap there
                // drops any fetch that is still in flight.
                Action.Refetch -> {
                    fetchRequestDispatcher.pushEvent(FetchRequest.ForceNetwork)
                }
                Action.TrackProductLoad -> {
                    purchaseTracker.trackProductLoadedEvent(CommerceProductType.Subscriptions)
                }
                is Action.TrackProductLoadError -> {
                    // Tracking is deferred until a subscription status lookup finishes; see
                    // trackSubscriptionLoadError.
                    trackSubscriptionLoadError(action.error)
                }
                is Action.TrackSubscriptionProductView -> {
                    // Reads screen when the action runs, not when the product was loaded. The tier
                    // string is localized through the activity.
                    subscriptionTracker.trackSubscriptionProductView(
                        screen,
                        action.product.model.channelId,
                        action.product.model.tier.toReadableString(activity),
                        action.product.model.benefit
                    )
                }
            }
        },
        reduceState = { state, event ->
            when (event) {
                is Event.ProductLoaded -> {
                    // Both halves receive the old state. enterLoadedState keeps its viewStyle, and
                    // updateModelAndMaybeTrackProductLoad uses its type to decide whether load
                    // tracking fires. For example, a cache-first load from Initialized tracks the
                    // load, but a status-triggered reload while already Loaded only republishes
                    // the model.
                    enterLoadedState(state, event) + updateModelAndMaybeTrackProductLoad(state, event)
                }
                is Event.Error -> {
                    // Every error event is tracked, including a repeated one while the state is
                    // already Error.
                    enterErrorState(state, event) + Action.TrackProductLoadError(event)
                }
                is Event.ViewStyleChanged -> {
                    // A style change keeps the current state type; only Loaded also republishes
                    // the model with the new style.
                    copyViewStyleAndUpdatePresenterModel(state, event)
                }
                is Event.View.ContentAttached -> when(state) {
                    is State.Initialized -> noAction(state)
                    is State.Loaded -> state + Action.UpdateSectionContainers(
                        event.ctaContainer,
                        event.subBadgeContainer
                    )
                    is State.Error -> noAction(state)
                }
                is Event.AnimatedEmotesSettingsChanged -> when (state) {
                    is State.Initialized -> noAction(state)
                    is State.Loaded -> noAction(
                        state.copy(
                            emotes = animatedEmotesUrlUtil
                                .updateEmoteUrlsWithAnimationSettings(state.emotes)
                        )
                    )
                    is State.Error -> noAction(state)
                }
                // The ContentAttached and emote-setting branches above change nothing unless the
                // state is Loaded. A ContentAttached seen in Initialized or Error is not stored
                // for later. Dismissal leaves the state as it is and only forwards the event to
                // the pager.
                Event.View.DismissClicked -> {
                    state + Action.DismissPage
                }
                // Retry forces a network fetch, unlike the cache-first request that bind starts
                // with.
                Event.View.RetryClicked -> {
                    // Back to Initialized, so a retry that fails the same way renders its error
                    // again.
                    State.Initialized(state.viewStyle) + Action.Refetch
                }
            }
        }
    )

    // Both subscriptions are stored so that a later bind call replaces them, and
    // AutoDisposeProperty clears them on DESTROY.
    private var fetchDisposable by AutoDisposeProperty(DisposeOn.DESTROY)
    private var pubsubDisposable by AutoDisposeProperty(DisposeOn.DESTROY)

    // CacheFirst is the first request of each fetch stream and the one sent after a subscription
    // status change. ForceNetwork comes from retry and from a successful non-gift cancel.
    private enum class FetchRequest {
        ForceNetwork,
        CacheFirst
    }

    // It is read only from the stateMachine action lambda and from bind. The machine is registered
    // in init after all property initializers have run, so the later declaration does not leave it
    // uninitialized there.
    private val fetchRequestDispatcher = EventDispatcher<FetchRequest>()

    // The state machine is registered before rendering is wired up. distinctUntilChanged relies on
    // data-class equality of the view and state pair, so an event that leaves the state unchanged
    // does not re-render.
    init {
        registerStateMachine(stateMachine)
        viewAndStateObserver()
            .distinctUntilChanged()
            .directSubscribe { (view, state) ->
                view.render(state)
            }
        // Availability follows State: Loaded implements AvailableState, Error implements
        // UnavailableState with its reason, and Initialized is neither.
        registerAvailabilityTracker(availabilityTracker)
        // These sub-presenters receive this presenter's lifecycle events. attach also binds two of
        // them to their parts of the view.
        registerSubPresentersForLifecycleEvents(
            postalCodeCapturePresenter,
            ctaSectionPresenter,
            subBadgeSectionPresenter
        )
        // Paired with the removal in onDestroy, so verification callbacks reach this presenter
        // only while it lives.
        mainPurchaser.addSubscriptionUpdateListener(mainPurchaserUpdateListener)
    }

    // Prepares the page for one channel in three steps: status listening, then the view style,
    // then the fetch stream. The style event is pushed before any fetch can finish, so the Loaded
    // state built later already carries it. The fetch runs inside switchMapFlowable over
    // onActiveAndAttachedObservable, so each new active-and-attached emission builds a fresh
    // request chain.
    fun bind(
        channelId: Int,
        channelDisplayName: String,
        viewStyle: SubscriptionPagerPresenter.ViewStyle = SubscriptionPagerPresenter.ViewStyle.DEFAULT
    ) {
        observeSubscriptionStatusUpdates(channelId)
        stateMachine.pushEvent(Event.ViewStyleChanged(viewStyle))
        // startWith makes every new subscription begin with a cache-first fetch. The inner
        // switchMap cancels an older fetch when a newer request arrives, so only the latest
        // response reaches the state machine. Results are observed on the main thread before
        // events are pushed.
        fetchDisposable = onActiveAndAttachedObservable()
            .switchMapFlowable(
                fetchRequestDispatcher.eventObserver()
                    .startWith(FetchRequest.CacheFirst)
                    .switchMap { requestType ->
                        val forceNetwork = requestType == FetchRequest.ForceNetwork
                        // Both the product fetch and the Amazon connection status must emit before
                        // anything is shown; if either fails, the generic error state is shown
                        // and later requests are still handled.
                        zipPair(
                            subscriptionFetcher.fetchSubscriptionProducts(
                                mainPurchaser,
                                channelId,
                                forceNetwork
                            ),
                            amazonAccountConnectionFetcher.fetchAmazonConnectionStatus()
                        ).toFlowable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError { onFetchError(it, channelId, channelDisplayName) }
                            .onErrorResumeNext(Flowable.empty())
                    }
            )
            .async()
            .subscribe({ (response, amazonConnectionStatus) ->
                when (response) {
                    is SubscriptionProductFetcher.SubscriptionProductViewModelResponse.Success -> {
                        // Show the first product the user is subscribed to or can purchase
                        val sub = response.products.firstOrNull {
                            // A product qualifies if it is already subscribed or if either
                            // purchaser accepts it; list order decides among them. For example,
                            // with products listed as A then B, where A is purchasable and B is
                            // subscribed, A is shown.
                            it.model.isSubscribed ||
                                    mainPurchaser.isEligibleForPurchase(it.model) ||
                                    primePurchaser.isEligibleForPurchase(it.model)
                        }
                        // Emotes are gathered from every returned product up to the chosen
                        // product's tier, not only from the chosen product.
                        if (sub != null) {
                            stateMachine.pushEvent(
                                Event.ProductLoaded(
                                    sub,
                                    combineEmotesForTier(sub.model.tier, response.products),
                                    amazonConnectionStatus
                                )
                            )
                        } else {
                            // A successful response with nothing showable becomes a GENERIC error
                            // with a fixed reason instead of the type name.
                            stateMachine.pushEvent(
                                Event.Error(
                                    SubscriptionErrorType.GENERIC,
                                    channelId,
                                    channelDisplayName,
                                    "No product to display"
                                )
                            )
                        }
                    }
                    is SubscriptionProductFetcher.SubscriptionProductViewModelResponse.Error -> {
                        // Errors reported by the fetcher keep their own type. reason is left to
                        // its default, which is the type's string.
                        stateMachine.pushEvent(
                            Event.Error(
                                response.errorType,
                                channelId,
                                channelDisplayName
                            )
                        )
                    }
                }
            }, {
                // Any other failure in the stream is logged as non-fatal and turned into the
                // generic error state.
                onFetchError(it, channelId, channelDisplayName)
            })
    }

    // Shared by the inner doOnError and the outer subscribe error callback. It logs a non-fatal
    // report, then moves to a GENERIC Error whose reason is the throwable's localized message,
    // which can be null.
    private fun onFetchError(error: Throwable, channelId: Int, channelDisplayName: String) {
        CrashReporterUtil.logNonFatalException(
            error,
            tv.twitch.android.shared.subscriptions.R.string.error_fetching_subscription_products
        )
        stateMachine.pushEvent(
            Event.Error(
                SubscriptionErrorType.GENERIC,
                channelId,
                channelDisplayName,
                error.localizedMessage
            )
        )
    }

    // Called by the pager. The reducer recomputes the subscribed color only when the state is
    // Loaded.
    override fun setViewStyle(viewStyle: SubscriptionPagerPresenter.ViewStyle) {
        stateMachine.pushEvent(Event.ViewStyleChanged(viewStyle))
    }

    // The sub-presenters are attached to their view parts before super.attach. Page actions and
    // view events are debounced by DEBOUNCE_MILLIS on the main thread and disposed when the view
    // detaches, so taps that come within 300 ms of each other collapse into the last one.
    override fun attach(viewDelegate: SubscriptionProductViewDelegate) {
        ctaSectionPresenter.attach(viewDelegate.ctaSectionViewDelegate)
        subBadgeSectionPresenter.attach(viewDelegate.subBadgeSectionViewDelegate)
        observeSubscriptionAction()
        viewDelegate.eventObserver()
            .debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .directSubscribe(DisposeOn.VIEW_DETACHED) {
                // View events are pushed straight into the machine because Event.View types are
                // state events as well as view events.
                stateMachine.pushEvent(it)
            }
        super.attach(viewDelegate)
    }

    // Subscribed on every activation and disposed on INACTIVE. Each emission only signals a
    // change; the reducer rewrites the emote URLs when the state is Loaded.
    override fun onActive() {
        super.onActive()
        loggedInUserInfoProvider.animatedEmotesEnabledSettingObservable.asyncSubscribe(DisposeOn.INACTIVE) {
            stateMachine.pushEvent(Event.AnimatedEmotesSettingsChanged)
        }
    }

    // Unregisters the listener added in init, after the base class has done its own destroy work.
    override fun onDestroy() {
        super.onDestroy()
        mainPurchaser.removeSubscriptionUpdateListener(mainPurchaserUpdateListener)
    }

    // Every state carries viewStyle, so a style change survives loading, errors and retries. All
    // states report the SubModal availability component.
    sealed class State : PresenterState, ViewDelegateState, AvailabilityTrackable {
        abstract val viewStyle: SubscriptionPagerPresenter.ViewStyle
        override val component: AvailabilityComponent = AvailabilityComponent.SubModal

        /**
         * The state before any result arrives, and again after a retry.
         */
        data class Initialized(
            override val viewStyle: SubscriptionPagerPresenter.ViewStyle
        ) : State()
        /**
         * A rendering snapshot. googlePlayPurchasesEnabled, isKftcEnabled and the subscribed icon
         * are computed once when Loaded is entered. Only a view-style change recomputes
         * subscribedColorResId.
         */
        data class Loaded(
            override val viewStyle: SubscriptionPagerPresenter.ViewStyle,
            val product: SubscriptionProductViewModel,
            val emotes: List<ChannelEmoteUiModel>,
            val amazonConnectionStatus: AmazonConnectionStatus,

            val googlePlayPurchasesEnabled: Boolean,
            val isKftcEnabled: Boolean,

            @ColorRes
            val subscribedColorResId: Int,

            @DrawableRes
            val subscribedDrawableResId: Int
            ) : State(), AvailableState
        /**
         * Keeps the channel so that the view can name it and error tracking can look up its
         * status. reason feeds UnavailableState.
         */
        data class Error(
            override val viewStyle: SubscriptionPagerPresenter.ViewStyle,
            val errorType: SubscriptionErrorType,
            val channelId: Int,
            val channelDisplayName: String,
            override val reason: String?
        ) : State(), UnavailableState
    }

    // Inputs to the reducer. View subtypes come from the view delegate, and the rest come from the
    // fetch stream, bind, setViewStyle and the settings observer.
    sealed class Event : StateUpdateEvent {
        sealed class View : Event(), ViewDelegateEvent {
            /**
             * Carries the containers that the view delegate offers for the call-to-action and
             * badge sections.
             */
            data class ContentAttached(
                val ctaContainer: ViewDelegateContainer,
                val subBadgeContainer: ViewDelegateContainer
            ) : View()
            object RetryClicked : View()
            object DismissClicked : View()
        }
        /**
         * emotes is already combined across tiers and mapped to UI models before the event is
         * pushed.
         */
        data class ProductLoaded(
            val product: SubscriptionProductViewModel,
            val emotes: List<ChannelEmoteUiModel>,
            val amazonConnectionStatus: AmazonConnectionStatus
        ) : Event()
        data class ViewStyleChanged(
            val viewStyle: SubscriptionPagerPresenter.ViewStyle
        ) : Event()
        /**
         * reason defaults to errorType.toString(). onFetchError overrides it with a possibly null
         * localized message, and the no-product case overrides it with fixed text.
         */
        data class Error(
            val errorType: SubscriptionErrorType,
            val channelId: Int,
            val channelDisplayName: String,
            val reason: String? = errorType.toString()
        ) : Event()
        /**
         * Carries no value. The reducer asks animatedEmotesUrlUtil to apply the current setting to
         * the stored emotes.
         */
        object AnimatedEmotesSettingsChanged : Event()
    }

    // Side effects requested by the reducer and run in handleAction, in the order they are
    // returned.
    sealed class Action : PresenterAction {
        data class UpdateSubscriptionPresenterModel(
            val subscriptionPresenterModel: SubscriptionPresenterModel
        ) : Action()
        data class UpdateSectionContainers(
            val ctaContainer: ViewDelegateContainer,
            val subBadgeContainer: ViewDelegateContainer
        ) : Action()

        object DismissPage : Action()
        object Refetch : Action()
        object TrackProductLoad : Action()
        /**
         * Wraps the whole error event so tracking has both channelId and reason.
         */
        data class TrackProductLoadError(val error: Event.Error) : Action()
        data class TrackSubscriptionProductView(
            val product: SubscriptionProductViewModel
        ) : Action()

    }

    // The pager listens here for purchase, dismissal, processing and connection events pushed from
    // the listener, actions and dialogs.
    override fun pageEventObserver() = pageEventDispatcher.eventObserver()

    // Keeps only viewStyle from the previous state and recomputes the rest. For example, DEFAULT
    // style with a prime benefit uses primePurchaser's color and icon, while OVERLAY with the same
    // benefit uses white and the prime icon.
    private fun enterLoadedState(state: State, action: Event.ProductLoaded) = with(action) {
        State.Loaded(
            viewStyle = state.viewStyle,
            product = product,
            emotes = emotes,
            amazonConnectionStatus = amazonConnectionStatus,
            googlePlayPurchasesEnabled = mainPurchaser.isAvailable(),
            isKftcEnabled = KftcPresenter.isKftcEnabled(localeUtil),
            subscribedColorResId =
                getSubscribedColorResId(product.model.benefit, state.viewStyle),
            subscribedDrawableResId =
            getSubscribedDrawableResId(product.model.benefit)
        )
    }

    // Keeps only viewStyle from the previous state; everything else comes from the event.
    private fun enterErrorState(state: State, action: Event.Error): State.Error = with(action) {
        State.Error(
            viewStyle = state.viewStyle,
            errorType = errorType,
            channelId = channelId,
            channelDisplayName = channelDisplayName,
            reason = reason
        )
    }

    // Only Loaded emits an action, because only then is there a product to build a
    // SubscriptionPresenterModel from. The icon is not recomputed because it does not depend on
    // style.
    private fun copyViewStyleAndUpdatePresenterModel(
        state: State,
        action: Event.ViewStyleChanged
    ): StateAndAction<State, Action> = with(action) {
        when(state) {
            is State.Initialized -> {
                noAction(state.copy(viewStyle = viewStyle))
            }
            is State.Loaded -> {
                state.copy(
                    viewStyle = viewStyle,
                    subscribedColorResId =
                        getSubscribedColorResId(state.product.model.benefit, viewStyle)
                ) + Action.UpdateSubscriptionPresenterModel(
                    SubscriptionPresenterModel(
                        state.product,
                        state.amazonConnectionStatus,
                        viewStyle
                    )
                )
            }
            is State.Error -> {
                noAction(state.copy(viewStyle = viewStyle))
            }
        }
    }

    // Returns actions only. Tracking fires when the old state is Initialized or Error, so the
    // first load and a load after a retry are tracked. A reload while already Loaded, such as
    // after a status change or a cancel, only republishes the model. The model uses the old
    // state's viewStyle, which matches the Loaded state being entered.
    private fun updateModelAndMaybeTrackProductLoad(
        state: State,
        action: Event.ProductLoaded
    ): List<Action> = with(action) {
        if (state is State.Initialized || state is State.Error) {
            listOf(
                Action.UpdateSubscriptionPresenterModel(
                    SubscriptionPresenterModel(
                        product,
                        amazonConnectionStatus,
                        state.viewStyle
                    )
                ),
                Action.TrackProductLoad,
                Action.TrackSubscriptionProductView(product)
            )
        } else {
            listOf(
                Action.UpdateSubscriptionPresenterModel(
                    SubscriptionPresenterModel(
                        product,
                        amazonConnectionStatus,
                        state.viewStyle
                    )
                )
            )
        }
    }

    // Any subscription status change for this channel asks for a cache-first refetch. Changes for
    // other channels are filtered out. The push reaches a fetch only while the stream in bind is
    // listening.
    private fun observeSubscriptionStatusUpdates(channelId: Int) {
        pubsubDisposable = onActiveAndAttachedObservable()
            .switchMapFlowable(userSubscriptionsManager.observeSubscriptionStatusChanges())
            .filter { it.channelId == channelId }
            .subscribe {
                fetchRequestDispatcher.pushEvent(FetchRequest.CacheFirst)
            }
    }

    // Subscribed on each attach and disposed on detach, with the same debounce as view events.
    private fun observeSubscriptionAction() {
        subscriptionPageActionProvider.dataObserver()
            .debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .directSubscribe(DisposeOn.VIEW_DETACHED) {
                when(it) {
                    is SubscriptionPageAction.Subscribe -> {
                        // Prime purchases take no offer, while the regular path forwards the
                        // selected Google Play offer.
                        if(it.isPrime) {
                            subscribeWithPrime(it.product, it.buttonStringRes)
                        } else {
                            subscribe(it.product, it.selectedOffer, it.buttonStringRes)
                        }
                    }
                    is SubscriptionPageAction.CancelSubscription -> {
                        showCancelConfirmationDialog(it.product)
                    }
                    is SubscriptionPageAction.ConnectAmazonClicked -> {
                        connectAmazon(it.product)
                    }
                    SubscriptionPageAction.TermsOfSaleClicked -> {
                        directToWebViewForTos()
                    }
                }
            }
    }

    // The pager handles the navigation through the page event. This only tracks the tap.
    private fun connectAmazon(model: SubscriptionProductViewModel) {
        pageEventDispatcher.pushEvent(SubscriptionPageEvent.ConnectAmazonClicked(model))
        subscriptionTracker.trackTapActivatePrime(screen)
    }

    // Opens the terms of sale page from a string resource URL, then tracks the click.
    private fun directToWebViewForTos() {
        webViewRouter.showWebViewActivity(
            activity,
            tv.twitch.android.shared.subscriptions.R.string.subscription_terms_of_sale_url,
            R.string.subscription_terms_of_sale,
        )
        purchaseTracker.trackTermsOfSaleClickedEvent(CommerceProductType.Subscriptions)
    }

    // Both outcomes of the status lookup lead to the same tracking call, using the error's reason.
    private fun trackSubscriptionLoadError(error: Event.Error) {
        userSubscriptionsManager.getSubscriptionStatus(error.channelId)
            .asyncSubscribe({
                purchaseTracker.trackProductLoadErrorEvent(CommerceProductType.Subscriptions, error.reason)
            }, {
                purchaseTracker.trackProductLoadErrorEvent(CommerceProductType.Subscriptions, error.reason)
            })
    }

    // Example: in DEFAULT style, a benefit that is null or not prime gives
    // mainPurchaser.colorResId. In OVERLAY style the color is always white, whatever the benefit.
    @ColorRes
    private fun getSubscribedColorResId(
        model: SubscriptionBenefitModel?,
        style: SubscriptionPagerPresenter.ViewStyle
    ): Int {
        return when (style) {
            SubscriptionPagerPresenter.ViewStyle.DEFAULT -> {
                if(model?.isPrime == true) primePurchaser.colorResId else mainPurchaser.colorResId
            }
            SubscriptionPagerPresenter.ViewStyle.OVERLAY -> {
                tv.twitch.android.core.resources.R.color.white
            }
        }
    }

    // Unlike the color, the icon does not depend on view style; a null benefit gives the main
    // purchaser's icon.
    @DrawableRes
    private fun getSubscribedDrawableResId(model: SubscriptionBenefitModel?) =
        if (model?.isPrime == true) primePurchaser.iconResId else mainPurchaser.iconResId

    // Emotes of the given tier and all lower tiers, animated ones first
    private fun combineEmotesForTier(
        tier: SubscriptionProductTier,
        list: List<SubscriptionProductViewModel>
    ): List<ChannelEmoteUiModel> =
        animatedEmotesPresenterUtils.moveAnimatedEmotesToFront(
            list.map { it.model }
                .sortedByDescending { it.tier.tierNumber }
                .filter { it.tier.tierNumber <= tier.tierNumber }
                .mapNotNull { product -> product.emotes }
                .flatten()
        )
            .map {
                // Example: for a chosen tier 2 with products of tiers 1, 2 and 3, the tier 2
                // emotes come first, then the tier 1 emotes, before animated reordering; a product
                // with null emotes adds nothing. Each emote becomes a UI model whose URL is built
                // with the application context, not the activity.
                ChannelEmoteUiModel(
                    it.id,
                    getEmoteDescriptorBasedOnAssetType(it.assetType),
                    animatedEmotesUrlUtil.getEmoteUrl(
                        activity.applicationContext,
                        it.id
                    ),
                    it.assetType
                )
            }

    // A logged-out user gets a login prompt whose bundle carries the stream name and the
    // Destinations.Stream ordinal, and no purchase starts. A logged-in user has purchase tracking
    // started before the postal code prompt, and all three callbacks of that prompt call purchase,
    // so however the prompt ends, the purchase still proceeds.
    private fun subscribe(
        product: SubscriptionProductViewModel,
        selectedOffer: GoogleOfferModel<Offer.Subscription>?,
        buttonStringRes: StringResource?
    ) {
        if (!twitchAccountManager.isLoggedIn) {
            val bundle = Bundle().apply {
                putString(
                    "streamName",
                    product.model.channelDisplayName
                )
                putInt(
                    "destinationOrdinal",
                    Destinations.Stream.ordinal
                )
            }
            loginRouter.showLoginPromptDialog(activity, LoginSource.SubscribeButton, bundle)
        } else {
            startPurchaseTracking(product, selectedOffer, buttonStringRes)
            postalCodeCapturePresenter.maybeShowPostalCodePrompt(CommerceProductType.Subscriptions)
                .directSubscribe(
                    {
                        purchase(product, selectedOffer)
                    },
                    {
                        purchase(product, selectedOffer)
                    },
                    {
                        purchase(product, selectedOffer)
                    }
                )
        }
    }

    // Success here means the Google Play flow was entered, not that the subscription is verified.
    // Verification results arrive later through mainPurchaserUpdateListener. Both an Error
    // response and a thrown error show the generic dialog, and only the thrown error is also
    // logged.
    private fun purchase(
        product: SubscriptionProductViewModel,
        selectedOffer: GoogleOfferModel<Offer.Subscription>?,
    ) {
        val disposable = mainPurchaser.purchase(activity, product, selectedOffer)
            .async()
            .subscribe({ response ->
                when (response) {
                    SubscriptionPurchaseResponse.Success -> {
                        pageEventDispatcher.pushEvent(
                            SubscriptionPageEvent.EnteringGooglePlayPurchaseFlow
                        )
                    }
                    is SubscriptionPurchaseResponse.Error -> {
                        showUnexpectedErrorDialog()
                    }
                }
            }, {
                CrashReporterUtil.logNonFatalException(
                    it,
                    tv.twitch.android.shared.subscriptions.R.string.failed_to_purchase_subscription
                )
                showUnexpectedErrorDialog()
            })
        addDisposable(disposable)
    }

    // A gift is canceled through subscriptionFetcher and only when both originId and productId are
    // non-null. If either is null, no request is made and the dialog is not dismissed. A gift
    // success does not refetch, while a non-gift success forces a network refetch before showing
    // the success dialog.
    private fun cancel(model: SubscriptionProductViewModel, view: IDismissableView) {
        if (model.isGift()) {
            NullableUtils.ifNotNull(
                model.model.benefit?.originId,
                model.model.benefit?.productId
            ) { originId, productId ->
                subscriptionFetcher.cancelGiftSubscription(originId, productId)
                    .asyncSubscribe(
                        {
                            view.dismiss()
                            showCancelSuccessDialog(model)
                        },
                        {
                            handleCancelError(it, model, view)
                        }
                    )
            }
        } else {
            mainPurchaser.cancel(model)
                .asyncSubscribe({ response ->
                    when (response) {
                        SubscriptionCancelResponse.Success -> {
                            fetchRequestDispatcher.pushEvent(FetchRequest.ForceNetwork)
                            view.dismiss()
                            showCancelSuccessDialog(model)
                        }
                        is SubscriptionCancelResponse.Failure -> {
                            handleCancelFailure(response, model, view)
                        }
                    }
                }, {
                    handleCancelError(it, model, view)
                })
        }
    }

    // Handles thrown errors from both cancel paths. It logs the product id and gift flag, tracks
    // the error, dismisses the confirmation dialog, then shows the generic error dialog.
    @VisibleForTesting
    internal fun handleCancelError(
        error: Throwable,
        model: SubscriptionProductViewModel,
        view: IDismissableView
    ) {
        CrashReporterUtil.logNonFatalException(
            error,
            tv.twitch.android.shared.subscriptions.R.string.failed_to_cancel_subscription_product_x_is_gift_y,
            LogArg.Unsafe(model.model.id),
            LogArg.Unsafe(model.model.benefit?.isGift.toString())
        )

        subscriptionTracker.trackTapCancelError(screen, model.model.channelId)
        view.dismiss()
        showUnexpectedErrorDialog()
    }

    // Handles a failure response rather than a thrown error. It logs an
    // InternalServerErrorException with the failure description, then follows the same track,
    // dismiss and dialog steps.
    private fun handleCancelFailure(
        failure: SubscriptionCancelResponse.Failure,
        model: SubscriptionProductViewModel,
        view: IDismissableView
    ) {
        CrashReporterUtil.logNonFatalException(
            InternalServerErrorException(),
            tv.twitch.android.shared.subscriptions.R.string.failed_to_cancel_subscription_product,
            LogArg.Unsafe(failure.description)
        )

        subscriptionTracker.trackTapCancelError(screen, model.model.channelId)
        view.dismiss()
        showUnexpectedErrorDialog()
    }

    // Unlike subscribe, the login prompt gets no bundle and there is no postal code step. Every
    // outcome closes the page: DismissClicked is pushed after a success, after an Error, after any
    // other response, and on a thrown error.
    private fun subscribeWithPrime(
        product: SubscriptionProductViewModel,
        buttonStringRes: StringResource?
    ) {
        if (!twitchAccountManager.isLoggedIn) {
            loginRouter.showLoginPromptDialog(activity, LoginSource.SubscribeButton)
        } else {
            subscriptionTracker.trackTapPrimeSubscribe(screen, product.model.channelId)
            purchaseTracker.startPrimePurchaseTracking(buttonStringRes)

            val disposable = primePurchaser.purchase(product)
                .async()
                .subscribe({ response ->
                    if (response is SubscriptionPurchaseResponse.Success) {
                        pageEventDispatcher.pushEvent(
                            SubscriptionPageEvent.SubscriptionPurchased(
                                product.model.channelDisplayName,
                                R.string.successful_subscription_prime,
                                primePurchaser.colorResId,
                                primePurchaser.iconResId
                            )
                        )
                        subscriptionTracker.trackPrimeSubscribeSuccess(
                            screen,
                            product.model.channelId,
                            multiStreamId
                        )
                        purchaseTracker.trackPrimePurchaseEvent(CommercePurchaseEventType.Purchase.PrimePurchaseSuccess)
                    } else if (response is SubscriptionPurchaseResponse.Error) {
                        showUnexpectedErrorDialog()
                        // Only UnexpectedError carries a description; other Error subtypes are
                        // tracked with null.
                        val error =
                            (response as? SubscriptionPurchaseResponse.Error.UnexpectedError)?.description
                        purchaseTracker.trackPrimePurchaseEvent(
                            CommercePurchaseEventType.Purchase.PrimePurchaseFailure(
                                error
                            )
                        )
                    }
                    pageEventDispatcher.pushEvent(SubscriptionPageEvent.DismissClicked)
                }, {
                    pageEventDispatcher.pushEvent(SubscriptionPageEvent.DismissClicked)
                    purchaseTracker.trackPrimePurchaseEvent(
                        CommercePurchaseEventType.Purchase.PrimePurchaseFailure(
                            it.localizedMessage
                        )
                    )
                    showUnexpectedErrorDialog()
                })
            addDisposable(disposable)
        }
    }

    // The tap is tracked before the gift check. A non-gift subscription with no renewsAt shows no
    // dialog.
    private fun showCancelConfirmationDialog(model: SubscriptionProductViewModel) {
        subscriptionTracker.trackTapCancel(screen, model.model.channelId)
        if (model.isGift()) {
            val dialog = dialogFactory.createCancelGiftConfirmationDialog(
                activity,
                model.model.channelDisplayName
            ) { view ->
                handleCancelRequestConfirmed(model, view)
            }
            dialog.show()
        } else {
            model.model.benefit?.renewsAt?.let { renewsAt ->
                val dialog = dialogFactory.createCancelConfirmationDialog(
                    activity,
                    model.model.channelDisplayName,
                    renewsAt
                ) { view ->
                    handleCancelRequestConfirmed(model, view)
                }
                dialog.show()
            }
        }
    }

    // The progress indicator appears only when the view is a TwitchAlertDialogViewDelegate, but
    // cancel runs either way.
    private fun handleCancelRequestConfirmed(
        model: SubscriptionProductViewModel,
        view: IDismissableView
    ) {
        subscriptionTracker.trackTapCancelConfirmation(screen, model.model.channelId)
        (view as? TwitchAlertDialog.TwitchAlertDialogViewDelegate)?.showProgress()
        cancel(model, view)
    }

    // Closing either success dialog also dismisses the page. The non-gift dialog needs renewsAt
    // and offers a more-info action that is only tracked.
    @VisibleForTesting
    internal fun showCancelSuccessDialog(model: SubscriptionProductViewModel) {
        if (model.isGift()) {
            val dialog = dialogFactory.createGiftCanceledSuccessDialog(
                activity, model.model.channelDisplayName
            ) { view ->
                pageEventDispatcher.pushEvent(SubscriptionPageEvent.DismissClicked)
                view.dismiss()
            }
            dialog.show()
        } else {
            model.model.benefit?.renewsAt?.let { renewsAt ->
                val dialog = dialogFactory.createCanceledSuccessDialog(
                    activity,
                    model.model.channelDisplayName,
                    renewsAt,
                    { view ->
                        pageEventDispatcher.pushEvent(SubscriptionPageEvent.DismissClicked)
                        view.dismiss()
                    },
                    { subscriptionTracker.trackTapCancelSuccessMoreInfo(screen, model.model.channelId) }
                )
                dialog.show()
            }
        }
    }

    // Creates and shows a new dialog on every call.
    private fun showUnexpectedErrorDialog() {
        dialogFactory.createUnexpectedErrorDialog(activity).show()
    }

    // With no selected offer, every price field is null, except that
    // priceData?.rawPrice.toString() yields the text null. The quantity is fixed at 1, and
    // duration comes from the offer's interval.
    private fun startPurchaseTracking(
        product: SubscriptionProductViewModel,
        selectedOffer: GoogleOfferModel<Offer.Subscription>?,
        buttonStringResId: StringResource?
    ) {
        val priceData = selectedOffer?.price?.skuPrice
        subscriptionTracker.trackTapPurchase(
            screen, product.model.channelId, priceData?.displayPrice, multiStreamId
        )

        val data = CommercePurchaseTrackingData(
            product.model.id,
            1,
            priceData?.currencyCode,
            priceData?.rawPrice.toString(),
            priceData?.normalizedPrice,
            priceData?.displayPrice
        )

        val type = CommerceProductType.Subscriptions
        val duration = selectedOffer?.interval?.duration

        purchaseTracker.startPurchaseTracking(data, type, duration, buttonStringResId)
    }

    // ANIMATED when shouldDisplayAnimationIcon accepts the asset type, otherwise NONE.
    private fun getEmoteDescriptorBasedOnAssetType(
        type: EmoteModelAssetType
    ): EmoteImageDescriptor {
        return if (animatedEmotesPresenterUtils.shouldDisplayAnimationIcon(type)) EmoteImageDescriptor.ANIMATED
        else EmoteImageDescriptor.NONE
    }

    // Wraps each container in its update type and publishes it through its own DataUpdater.
    private fun updateSectionContainers(
        ctaContainer: ViewDelegateContainer,
        subBadgeContainer: ViewDelegateContainer
    ) {
        ctaContainerUpdater.pushUpdate(SubscriptionCtaContainerUpdate(ctaContainer))
        subBadgeContainerUpdater.pushUpdate(SubscriberBadgeContainerUpdate(subBadgeContainer))
    }

    // A 300 ms window shared by view events and page actions.
    companion object {
        private const val DEBOUNCE_MILLIS = 300L
    }
}
