/*
 * Drives a subscribe button for one channel by fetching its subscription products, turning the
 * response and a tier hint into a ButtonState, and rendering that state as a ViewState. bind
 * stores the channel and starts a fetch each time the presenter turns active. While active, status
 * changes reported for the bound channel trigger another fetch. combineLatest renders only after
 * the view-and-state stream and the style subject have both emitted, so one of the inflate methods
 * or updateButtonStyle must run first. Clicks are paired with the latest state, forwarded to click
 * observers and tracked, and the Error state is reported to the availability tracker.
 */
package tv.twitch.android.shared.subscriptions.button

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.shared.analytics.availbility.Availability
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.analytics.availbility.CommonUnavailabilityReason
import tv.twitch.android.shared.billing.ui.BillingUnavailableDialog
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.subscriptions.SubscriptionEligibilityUtil
import tv.twitch.android.shared.subscriptions.SubscriptionProductFetcher
import tv.twitch.android.shared.subscriptions.SubscriptionTracker
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager
import tv.twitch.android.shared.subscriptions.button.SubscribeButtonViewDelegate.ViewEvent
import tv.twitch.android.shared.subscriptions.button.SubscribeButtonViewDelegate.ViewState
import tv.twitch.android.shared.subscriptions.pub.SubscriptionErrorType
import tv.twitch.android.shared.subscriptions.pub.button.ISubscribeButtonPresenter
import tv.twitch.android.shared.subscriptions.pub.button.ISubscribeButtonPresenter.ButtonState
import tv.twitch.android.shared.subscriptions.pub.button.SubscribeButtonTierState
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionButtonClickEvent
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductsResponse
import tv.twitch.android.util.safeSubscribe

class SubscribeButtonPresenter @Inject constructor(
    private val subscriptionProductFetcher: SubscriptionProductFetcher,
    private val subscriptionsManager: UserSubscriptionsManager,
    private val subscriptionTracker: SubscriptionTracker,
    private val eligibilityUtil: SubscriptionEligibilityUtil,
    availabilityTracker: AvailabilityTracker,
    private val crashReporter: CrashReporterUtil,
    private val billingUnavailableDialog: BillingUnavailableDialog,
    private val subscribeButtonViewDelegateFactories: SubscribeButtonViewDelegateFactories
) : RxPresenter<ButtonState, SubscribeButtonViewDelegate>(), ISubscribeButtonPresenter {

    /**
     * Null until bind. While null, status-change events match nothing and click tracking is
     * skipped.
     */
    private var channelId: Int? = null
    /**
     * Passed unchanged to click tracking and never read otherwise.
     */
    private var multiStreamId: String? = null
    /**
     * Set in attach. Until then show and hide do nothing, and click tracking falls back to the
     * THEATRE_MODE screen.
     */
    private var viewDelegate: SubscribeButtonViewDelegate? = null

    /**
     * Holds the activation subscription from bind and is reassigned through AutoDisposeProperty on
     * each bind call.
     */
    private var fetchDisposable: Disposable? by AutoDisposeProperty()

    private val clickEventDispatcher = EventDispatcher<SubscriptionButtonClickEvent>()

    /**
     * A BehaviorSubject with no initial value, so combineLatest gets its latest style but nothing
     * renders until a style is pushed.
     */
    private val buttonStyleSubject = BehaviorSubject.create<SubscribeButtonStyle>()

    init {
        // Called in init so the availability stream is subscribed before any state is pushed.
        registerAvailabilityTracker(availabilityTracker)

        // Re-render whenever the view, the button state or the button style changes
        Flowable.combineLatest(
            viewAndStateObserver(),
            buttonStyleSubject.toFlowable(BackpressureStrategy.LATEST)
        ) { (viewDelegate, state), buttonStyle ->
            Triple(viewDelegate, state, buttonStyle)
        }.directSubscribe { (viewDelegate, state, buttonStyle) ->
            val subscriptionPurchasingAvailable = subscriptionsManager.isSubscriptionPurchasingAvailable()
            // Error, Ineligible and NotSubscribedToTier2PlusSubOnlyStream all hide the button.
            // Subscribed and GiftASub are disabled when purchasing is unavailable. That flag is
            // read once per emission, so a change to it only shows after the next view, state or
            // style emission.
            val viewState =
                when (state) {
                    ButtonState.Error,
                    ButtonState.Ineligible,
                    ButtonState.NotSubscribedToTier2PlusSubOnlyStream -> ViewState.Hidden
                    ButtonState.NotSubscribed -> ViewState.Subscribe(
                        buttonStyle = buttonStyle
                    )
                    ButtonState.SubscribedToTier2PlusSubOnlyStream -> ViewState.SubscribedToTier2PlusSubOnlyStream(
                        buttonStyle = buttonStyle
                    )
                    ButtonState.Subscribed -> ViewState.Subscribed(
                        isEnabled = subscriptionPurchasingAvailable,
                        buttonStyle = buttonStyle
                    )
                    ButtonState.GiftASub -> ViewState.GiftASub(
                        isEnabled = subscriptionPurchasingAvailable,
                        buttonStyle = buttonStyle
                    )
                }
            viewDelegate.render(viewState)
        }
    }

    fun setMultiStreamId(multiStreamId: String?) {
        this.multiStreamId = multiStreamId
    }

    private fun registerAvailabilityTracker(availabilityTracker: AvailabilityTracker) {
        // Only Error maps to Unavailable with the ApiError reason, and distinctUntilChanged
        // reports transitions only. For example, Subscribed followed by GiftASub sends nothing
        // new, because both are Available.
        stateObserver()
            .map {
                when (it) {
                    ButtonState.Error -> Availability.Unavailable(reason = CommonUnavailabilityReason.ApiError.reason)
                    else -> Availability.Available
                }
            }
            .distinctUntilChanged()
            .directSubscribe { availability ->
                availabilityTracker.trackAvailability(
                    component = AvailabilityComponent.SubButton,
                    availability = availability
                )
            }
    }

    override fun onActive() {
        super.onActive()

        // Disposed on INACTIVE and re-created on each onActive, so status changes are heard only
        // while active. These refetches use the default NOT_TIER_2_PLUS tier state.
        subscriptionsManager.observeSubscriptionStatusChanges()
            .asyncSubscribe(DisposeOn.INACTIVE) {
                if (channelId == it.channelId) {
                    fetchSubscriptionStatus(channelId = it.channelId)
                }
            }
    }

    /**
     * The delegate is registered and inflated before the style is pushed, so the first render gets
     * both a view and a style.
     */
    override fun inflateForDefault() {
        registerAndInflateViewDelegate(subscribeButtonViewDelegateFactories.defaultViewDelegateFactory)
        buttonStyleSubject.onNext(SubscribeButtonStyle.Default)
    }

    /**
     * Same order as inflateForDefault, but with the overlay factory and the Overlay style.
     */
    fun inflateForSquadsOverlay() {
        registerAndInflateViewDelegate(subscribeButtonViewDelegateFactories.squadsOverlayViewDelegateFactory)
        buttonStyleSubject.onNext(SubscribeButtonStyle.Overlay)
    }

    override fun subscriptionButtonClickEventObserver(): Flowable<SubscriptionButtonClickEvent> =
        clickEventDispatcher.eventObserver()

    override fun attach(viewDelegate: SubscribeButtonViewDelegate) {
        super.attach(viewDelegate)

        // withLatestFrom drops any click that arrives before the first state has been pushed.
        viewDelegate.eventObserver()
            .ofType(ViewEvent.Clicked::class.java)
            .withLatestFrom(stateObserver()) { event: ViewEvent.Clicked, buttonState: ButtonState ->
                event to buttonState
            }
            .asyncSubscribe { (event: ViewEvent.Clicked, buttonState: ButtonState) ->
                clickEventDispatcher.pushEvent(
                    SubscriptionButtonClickEvent(
                        pageType = event.pageType,
                        subscribeButtonTrackingMetadata = event.subscribeButtonTrackingMetadata
                    )
                )
                // Uses the isSubscribed() result of the state current at click time, not at render
                // time.
                trackSubscribeButtonClick(
                    subscribed = buttonState.isSubscribed()
                )
            }

        this.viewDelegate = viewDelegate

        // The returned stream's items are ignored, and its subscription ends when the view
        // detaches.
        billingUnavailableDialog.maybeShowBillingUnavailableDialog()
            .directSubscribe(DisposeOn.VIEW_DETACHED) { }
    }

    override fun bind(channelId: Int, subscribeButtonTierState: SubscribeButtonTierState) {
        this.channelId = channelId

        // Refetch the subscription status each time the presenter becomes active
        fetchDisposable = onActiveObserver()
            .filter { it }
            .safeSubscribe {
                fetchSubscriptionStatus(channelId = channelId, state = subscribeButtonTierState)
            }
    }

    fun show() {
        viewDelegate?.show()
    }

    fun hide() {
        viewDelegate?.hide()
    }

    fun updateButtonStyle(buttonStyle: SubscribeButtonStyle) {
        buttonStyleSubject.onNext(buttonStyle)
    }

    /**
     * Callers that omit state, such as the status-change path, get NOT_TIER_2_PLUS. That skips the
     * two tier-2 branches in the mapping below.
     */
    private fun fetchSubscriptionStatus(
        channelId: Int,
        state: SubscribeButtonTierState = SubscribeButtonTierState.NOT_TIER_2_PLUS
    ) {
        // Handles errors raised by the fetch stream itself: it logs a non-fatal exception and
        // shows the Error state.
        fun logErrorMetrics(throwable: Throwable) {
            crashReporter.logNonFatalException(throwable, R.string.error_fetching_subscription_products_for_sub_button)
            pushState(ButtonState.Error)
        }

        subscriptionProductFetcher.fetchSubscriptionProducts(channelId).asyncSubscribe({ response ->
            when (response) {
                is SubscriptionProductsResponse.Error -> {
                    // Error types other than GENERIC and SUBSCRIPTION_NOT_AVAILABLE push nothing,
                    // so the previous state stays on screen.
                    when (response.type) {
                        SubscriptionErrorType.GENERIC -> pushState(ButtonState.Error)
                        SubscriptionErrorType.SUBSCRIPTION_NOT_AVAILABLE -> pushState(ButtonState.Ineligible)
                        else -> {}
                    }
                }
                is SubscriptionProductsResponse.Success -> {
                    val channelEligibleForSubscription =
                        eligibilityUtil.isChannelEligibleForSubscription(response = response)
                    val channelEligibleForCommunityGiftPurchase =
                        eligibilityUtil.isChannelEligibleForCommunityGiftPurchase(response = response)

                    // The first match wins. A tier-2 hint overrides the response entirely.
                    // Otherwise, subscribed plus gift-eligible gives GiftASub, subscribed alone
                    // gives Subscribed, and not subscribed on an ineligible channel gives
                    // Ineligible.
                    val buttonState = when {
                        state == SubscribeButtonTierState.TIER_2_PLUS_SUBSCRIBED -> ButtonState.SubscribedToTier2PlusSubOnlyStream
                        state == SubscribeButtonTierState.TIER_2_PLUS_NOT_SUBSCRIBED -> ButtonState.NotSubscribedToTier2PlusSubOnlyStream
                        response.isSubscribed && channelEligibleForCommunityGiftPurchase -> ButtonState.GiftASub
                        response.isSubscribed -> ButtonState.Subscribed
                        channelEligibleForSubscription.not() -> ButtonState.Ineligible
                        else -> ButtonState.NotSubscribed
                    }
                    pushState(buttonState)
                }
            }
        }, ::logErrorMetrics)
    }

    private fun trackSubscribeButtonClick(subscribed: Boolean) {
        // Before attach there is no delegate, so THEATRE_MODE is reported.
        val screen = viewDelegate?.screen ?: SubscriptionScreen.THEATRE_MODE
        channelId?.let { channelId ->
            subscriptionTracker.trackTapSubscribe(
                screen = screen,
                channelId = channelId,
                isSubscribed = subscribed,
                multiStreamId = multiStreamId
            )
        }
    }

    /**
     * Registration happens before inflate so the factory is known to the container when its view
     * is created.
     */
    private fun registerAndInflateViewDelegate(factory: ViewDelegateFactory<SubscribeButtonViewDelegate>) {
        registerWithContainer(factory)
        factory.inflate()
    }
}
