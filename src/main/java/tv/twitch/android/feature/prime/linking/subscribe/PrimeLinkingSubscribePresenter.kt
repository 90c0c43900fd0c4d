/*
 * Drives the last step of prime linking. init pushes the first state from the optional linking
 * model: a model gives ChannelSpecified with its channel and product, and null gives
 * NoChannelSpecified. In both cases the button label depends on whether a Prime sub is available.
 * View events arrive through attach. The Prime subscribe click runs subscribe, which fetches the
 * channel's products, picks the one whose id matches the event's, and buys it with the Prime
 * purchaser. Success finishes the activity through the router; any failure is tracked and pushes
 * Error with the same button label.
 */
package tv.twitch.android.feature.prime.linking.subscribe

import androidx.fragment.app.FragmentActivity
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.feature.prime.linking.PrimeLinkingTracker
import tv.twitch.android.feature.prime.linking.dagger.PrimeLinkingSubscribeFragmentModule
import tv.twitch.android.feature.prime.linking.routers.InternalPrimeLinkingRouter
import tv.twitch.android.models.primelinking.PrimeLinkingModel
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.shared.subscriptions.SubscriptionProductFetcher
import tv.twitch.android.shared.subscriptions.purchasers.GooglePlaySubscriptionPurchaser
import tv.twitch.android.shared.subscriptions.purchasers.PrimeSubscriptionPurchaser
import tv.twitch.android.shared.subscriptions.purchasers.SubscriptionPurchaseResponse

/**
 * The last step of prime linking: the accounts are linked. With a channel to subscribe to (linking
 * was opened from its subscribe screen) the free Prime subscription can be spent on it here;
 * without one, the user is sent to find a channel. Either way the button is disabled when no
 * Prime subscription is available.
 */
class PrimeLinkingSubscribePresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val router: InternalPrimeLinkingRouter,
    private val primeLinkingModel: PrimeLinkingModel?,
    @Named(PrimeLinkingSubscribeFragmentModule.IS_PRIME_SUB_AVAILABLE) private val isPrimeSubAvailable: Boolean,
    private val subscriptionProductFetcher: SubscriptionProductFetcher,
    private val googlePlaySubscriptionPurchaser: GooglePlaySubscriptionPurchaser,
    private val primeSubscriptionPurchaser: PrimeSubscriptionPurchaser,
    private val browserRouter: BrowserRouter,
    private val tracker: PrimeLinkingTracker
) : RxPresenter<PrimeLinkingSubscribePresenter.State, PrimeLinkingSubscribeViewDelegate>() {

    /**
     * Every state carries the availability flag and both labels, so the view can render each one
     * the same way; only ChannelSpecified adds the channel and product data.
     */
    sealed class State : PresenterState, ViewDelegateState {
        abstract val isPrimeSubAvailable: Boolean
        abstract val primeSubButtonStringResource: StringResource
        abstract val closeButtonStringResource: StringResource

        data class ChannelSpecified(
            val channelId: Int,
            val channelName: String,
            val primeSubscriptionOfferId: String?,
            val productId: String,
            override val isPrimeSubAvailable: Boolean,
            override val primeSubButtonStringResource: StringResource,
            override val closeButtonStringResource: StringResource
        ) : State()

        data class NoChannelSpecified(
            override val isPrimeSubAvailable: Boolean,
            override val primeSubButtonStringResource: StringResource,
            override val closeButtonStringResource: StringResource
        ) : State()

        /** The subscription failed; the button is usable again (when a sub is available). */
        data class Error(
            override val isPrimeSubAvailable: Boolean,
            override val primeSubButtonStringResource: StringResource,
            override val closeButtonStringResource: StringResource
        ) : State()
    }

    /**
     * The close label is the same in every state this presenter pushes.
     */
    private val closeButtonStringResource = StringResource.fromStringId(StringsR.string.prime_linking_maybe_later)

    init {
        // Set up before the first pushState, so the initial state reaches the view as well as
        // later ones.
        renderViewOnStateChange()
        val model = primeLinkingModel
        pushState(
            if (model != null) {
                // Channel data is copied from the model into the state; the purchase itself reads
                // the channel and product ids from the click event.
                State.ChannelSpecified(
                    channelId = model.channelId,
                    channelName = model.channelName,
                    primeSubscriptionOfferId = model.primeSubscriptionOfferId,
                    productId = model.productId,
                    isPrimeSubAvailable = isPrimeSubAvailable,
                    primeSubButtonStringResource = subscribeButtonText(StringsR.string.prime_subscribe),
                    closeButtonStringResource = closeButtonStringResource
                )
            } else {
                State.NoChannelSpecified(
                    isPrimeSubAvailable = isPrimeSubAvailable,
                    primeSubButtonStringResource = subscribeButtonText(StringsR.string.prime_linking_find_channel_to_support),
                    closeButtonStringResource = closeButtonStringResource
                )
            }
        )
    }

    /**
     * The success page view is tracked when the presenter becomes active, not when it is
     * constructed.
     */
    override fun onActive() {
        super.onActive()
        tracker.trackPageViewLinkingSuccess()
    }

    override fun attach(viewDelegate: PrimeLinkingSubscribeViewDelegate) {
        super.attach(viewDelegate)
        // Find channel and close both finish the activity; of the two, only find channel is
        // tracked.
        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                is PrimeLinkingSubscribeViewDelegate.Event.FindChannelToSupportClicked -> {
                    tracker.trackTapFindChannelToSupport()
                    router.routeBackToPrimaryActivity()
                }
                is PrimeLinkingSubscribeViewDelegate.Event.PrimeSubscribeClicked -> subscribe(event)
                is PrimeLinkingSubscribeViewDelegate.Event.CloseButtonClicked -> router.routeBackToPrimaryActivity()
                is PrimeLinkingSubscribeViewDelegate.Event.TermsOfSaleClicked -> {
                    tracker.trackTapTermsOfSale()
                    // Opens the terms of sale URL, which comes from a string resource, in a
                    // browser.
                    browserRouter.launchBrowserWithUrl(activity, StringsR.string.subscription_terms_of_sale_url)
                }
            }
        }
    }

    /**
     * Always returns true, so the press is handled here and the activity finishes instead of
     * popping a fragment.
     */
    fun onBackPressed(): Boolean {
        router.routeBackToPrimaryActivity()
        return true
    }

    /**
     * Spends the Prime subscription on the channel's product (found among the channel's products
     * by id), then leaves linking; a failure is tracked and the button offered again.
     */
    private fun subscribe(event: PrimeLinkingSubscribeViewDelegate.Event.PrimeSubscribeClicked) {
        val purchase = subscriptionProductFetcher
            .fetchSubscriptionProducts(googlePlaySubscriptionPurchaser, event.channelId, false)
            .flatMap { response ->
                val product = (response as? SubscriptionProductFetcher.SubscriptionProductViewModelResponse.Success)
                    ?.products
                    ?.firstOrNull { it.model.id == event.productId }
                if (product != null) {
                    primeSubscriptionPurchaser.purchase(product)
                } else {
                    Single.just<SubscriptionPurchaseResponse>(SubscriptionPurchaseResponse.Error.Ineligible)
                }
            }
        // Disposed when the presenter is destroyed. Only Success leaves linking; the other two
        // outcomes push the error state.
        asyncSubscribe(purchase, { response ->
            when (response) {
                is SubscriptionPurchaseResponse.Success -> router.routeBackToPrimaryActivity()
                is SubscriptionPurchaseResponse.Error.Ineligible -> onSubscribeError(INELIGIBLE_ERROR, event.buttonStringRes)
                is SubscriptionPurchaseResponse.Error.UnexpectedError ->
                    onSubscribeError(response.description ?: UNEXPECTED_ERROR, event.buttonStringRes)
            }
        }, { throwable ->
            onSubscribeError(throwable.message ?: UNEXPECTED_ERROR, event.buttonStringRes)
        }, tv.twitch.android.core.mvp.rxutil.DisposeOn.DESTROY)
    }

    private fun onSubscribeError(errorCode: String, buttonStringRes: StringResource) {
        tracker.trackPrimeSubscribeError(errorCode)
        // The label comes from the click event, so the button reads as before the failure. The
        // availability flag is the injected one, so an unavailable sub stays unavailable.
        pushState(State.Error(isPrimeSubAvailable, buttonStringRes, closeButtonStringResource))
    }

    /**
     * Uses the given label when a Prime sub is available, else the unavailable label. For example,
     * with isPrimeSubAvailable false, both ChannelSpecified and NoChannelSpecified show
     * prime_linking_subscription_unavailable.
     */
    private fun subscribeButtonText(availableStringRes: Int): StringResource =
        StringResource.fromStringId(
            if (isPrimeSubAvailable) availableStringRes else StringsR.string.prime_linking_subscription_unavailable
        )

    /**
     * Codes sent to the tracker when a failure brings no description or message of its own.
     */
    companion object {
        private const val INELIGIBLE_ERROR = "ineligible"
        private const val UNEXPECTED_ERROR = "unexpected_error"
    }
}
