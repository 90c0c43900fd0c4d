/*
 * Loads the gift offer for one recipient on one channel, picks the offer to show, and runs the
 * gift purchase when the user taps. A state machine drives the flow. onActive pushes a fetch
 * request, and the fetch result arrives as SubscriptionDataLoaded, which moves Loading to Loaded.
 * Events from the attached view delegate then become purchase actions or anonymous-toggle updates.
 * Actions call the gift API, the purchaser and the tracker, and rendering is fed by distinct
 * view-and-state pairs. A failed load and any purchase response both call dismissListener, so the
 * host decides how the screen closes.
 */
package tv.twitch.android.shared.subscriptions.gift

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.Single
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.ViewAndState
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.shared.billing.postalcodecapture.PostalCodeCapturePresenter
import tv.twitch.android.shared.subscriptions.CommerceProductType
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker
import tv.twitch.android.shared.subscriptions.CommercePurchaseTrackingData
import tv.twitch.android.shared.subscriptions.OfferNotFoundException
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.subscriptions.dialog.SubscriptionAlertDialogFactory
import tv.twitch.android.shared.subscriptions.offer.getOfferWithPriceComparator
import tv.twitch.android.shared.subscriptions.pub.SubscriptionGiftApi
import tv.twitch.android.shared.subscriptions.pub.models.Offer
import tv.twitch.android.shared.subscriptions.pub.models.Price
import tv.twitch.android.shared.subscriptions.pub.models.gifts.StandardGiftSubscriptionResponse
import tv.twitch.android.shared.subscriptions.purchasers.GiftSubscriptionPurchaser
import tv.twitch.android.shared.subscriptions.purchasers.SubscriptionPurchaseResponse
import tv.twitch.android.util.async
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras

/**
 * Channel id and recipient names come from named injection; the two names seed the Loading state,
 * so the view can show the recipient before any offer is known.
 */
class StandardGiftSubscriptionPresenter @Inject constructor(
    private val activity: FragmentActivity,
    @Named(IntentExtras.IntegerChannelId) private val channelId: Int,
    @Named(IntentExtras.StringLoginUsername) private val recipientUsername: String,
    @Named(IntentExtras.StringDisplayName) private val recipientDisplayName: String,
    private val giftSubscriptionPurchaser: GiftSubscriptionPurchaser,
    private val giftApi: SubscriptionGiftApi,
    private val dialogFactory: SubscriptionAlertDialogFactory,
    private val purchaseTracker: CommercePurchaseTracker,
    private val crashReporter: CrashReporterUtil,
    private val buildConfig: BuildConfigUtil,
    private val postalCodeCapturePresenter: PostalCodeCapturePresenter,
) : RxPresenter<StandardGiftSubscriptionPresenter.State, StandardGiftSubscriptionViewDelegate>() {
    /**
     * Initialized before the init block below runs, because Kotlin runs property initializers and
     * init blocks in declaration order, so registerStateMachine receives a built machine.
     */
    private val stateMachine = createStateMachine()

    /**
     * Set by the host and invoked after a load failure and after every purchase response; while it
     * is null those paths simply skip the dismiss.
     */
    var dismissListener: (() -> Unit)? = null

    sealed class State : PresenterState, ViewDelegateState {
        data class Loading(val recipientUsername: String, val recipientDisplayName: String) : State()
        /**
         * The anonymous choice exists only in Loaded; it starts false on the first load and
         * survives reloads because reloads copy the state.
         */
        data class Loaded(val viewModel: StandardGiftSubscriptionViewModel, val isAnonymousGiftOptionSelected: Boolean) : State()
    }

    /**
     * Keeps the raw success response together with the chosen offer and its price, so tracking and
     * purchase use the same offer the view displayed.
     */
    data class StandardGiftSubscriptionViewModel(
        val response: StandardGiftSubscriptionResponse.Success,
        val displayOffer: Offer.Gift,
        val price: Price,
    )

    sealed class Event : StateUpdateEvent {
        object FetchStandardGiftOffersRequested : Event()
        data class SubscriptionDataLoaded(val viewModel: StandardGiftSubscriptionViewModel) : Event()

        sealed class View : Event(), ViewDelegateEvent {
            /**
             * The view model travels with the click instead of being read from state;
             * buttonStringRes is used only for purchase tracking.
             */
            data class GiftSubscriptionClicked(val viewModel: StandardGiftSubscriptionViewModel, val buttonStringRes: StringResource?) : View()
            data class GiftAnonymouslyToggled(val isSelected: Boolean) : View()
        }
    }

    sealed class Action : PresenterAction {
        object FetchStandardGiftOffers : Action()
        data class StartSubscriptionPurchaseProcess(
            val viewModel: StandardGiftSubscriptionViewModel,
            val buttonStringRes: StringResource?,
            val isAnonymousGiftOptionSelected: Boolean,
        ) : Action()

        object TrackProductLoadedEvent : Action()
    }

    /**
     * In Loading, only a fetch request or loaded data has an effect. In Loaded, a fetch can be
     * requested again, new data replaces the offer, and view events start a purchase or flip the
     * anonymous flag.
     */
    private fun createStateMachine() = StateMachine<State, Event, Action>(
        initialState = State.Loading(recipientUsername, recipientDisplayName),
        actionPerformer = { action ->
            when (action) {
                is Action.FetchStandardGiftOffers -> fetchStandardGiftOffers()
                is Action.StartSubscriptionPurchaseProcess -> {
                    // Tracking starts before the postal code prompt, with the view model and
                    // button string taken from the click.
                    startPurchaseTracking(action.viewModel, action.buttonStringRes)
                    // The purchase goes ahead whether the postal code prompt succeeds, fails or is skipped
                    directSubscribe(
                        postalCodeCapturePresenter.maybeShowPostalCodePrompt(CommerceProductType.StandardGift),
                        { purchaseGiftSubscription(action.viewModel, action.isAnonymousGiftOptionSelected) },
                        { purchaseGiftSubscription(action.viewModel, action.isAnonymousGiftOptionSelected) },
                        { purchaseGiftSubscription(action.viewModel, action.isAnonymousGiftOptionSelected) }
                    )
                }
                is Action.TrackProductLoadedEvent -> {
                    // Fired on every SubscriptionDataLoaded, so both the first load and each
                    // reload are tracked.
                    purchaseTracker.trackProductLoadedEvent(CommerceProductType.StandardGift)
                }
            }
        },
        eventToStateAndAction = { state, event ->
            when (state) {
                is State.Loading -> {
                    // While Loading, taps and toggles are dropped, because no offer has been shown
                    // that could be bought.
                    when (event) {
                        is Event.FetchStandardGiftOffersRequested -> state.plus(Action.FetchStandardGiftOffers)
                        is Event.SubscriptionDataLoaded -> State.Loaded(
                            viewModel = event.viewModel,
                            isAnonymousGiftOptionSelected = false
                        ).plus(Action.TrackProductLoadedEvent)
                        is Event.View -> state.noAction()
                    }
                }
                is State.Loaded -> {
                    when (event) {
                        is Event.SubscriptionDataLoaded -> {
                            // A reload swaps in the new view model but keeps the user's anonymous
                            // choice, for example true stays true after onActive refetches.
                            state.copy(
                                viewModel = event.viewModel
                            ).plus(Action.TrackProductLoadedEvent)
                        }
                        is Event.FetchStandardGiftOffersRequested -> state.plus(Action.FetchStandardGiftOffers)
                        is Event.View.GiftSubscriptionClicked -> {
                            // The anonymous flag is read from the current state at click time, not
                            // from the click event.
                            state.plus(
                                Action.StartSubscriptionPurchaseProcess(
                                    viewModel = event.viewModel,
                                    buttonStringRes = event.buttonStringRes,
                                    isAnonymousGiftOptionSelected = state.isAnonymousGiftOptionSelected
                                )
                            )
                        }
                        is Event.View.GiftAnonymouslyToggled -> {
                            state.copy(isAnonymousGiftOptionSelected = event.isSelected).noAction()
                        }
                    }
                }
            }
        }
    )

    init {
        // Registers the machine with the presenter base class; the render subscription below then
        // reads states through viewAndStateObserver.
        registerStateMachine(stateMachine)

        // distinctUntilChanged drops a pair equal to the previous one, so an equal data-class
        // state for the same view does not render twice.
        val distinctViewAndStates: Flowable<ViewAndState<StandardGiftSubscriptionViewDelegate, State>> =
            viewAndStateObserver().distinctUntilChanged()

        directSubscribe(distinctViewAndStates) { (viewDelegate, state) ->
            viewDelegate.render(state)
        }
    }

    override fun onActive() {
        super.onActive()
        // Every activation pushes a fetch, so returning to the screen reloads offers even when the
        // state is already Loaded.
        stateMachine.pushEvent(Event.FetchStandardGiftOffersRequested)
    }

    override fun attach(viewDelegate: StandardGiftSubscriptionViewDelegate) {
        super.attach(viewDelegate)

        // Tied to VIEW_DETACHED, so each attach gets its own event subscription and a detached
        // view stops feeding the machine.
        directSubscribe(
            viewDelegate.eventObserver(),
            DisposeOn.VIEW_DETACHED,
            { viewDelegateEvent ->
                stateMachine.pushEvent(viewDelegateEvent)
            }
        )
    }

    /**
     * An Error response becomes a stream error. A Success asks the purchaser for SKU data and
     * prices every gift offer, dropping offers for which getOfferWithPrice gives null. It then
     * sorts the rest with the shared comparator and keeps the first as the displayed offer.
     */
    private fun fetchStandardGiftOffers() {
        val standardGiftOffersObservable = giftApi.getStandardGiftOffers(
            channelId.toString(),
            recipientUsername
        )
            .async()
            .flatMap { standardGiftOffersResponse ->
                when (standardGiftOffersResponse) {
                    is StandardGiftSubscriptionResponse.Error -> {
                        // Turning the Error response into Single.error routes it to the same
                        // handler as network failures, with errorReason as the exception message.
                        Single.error<StandardGiftSubscriptionViewModel>(IllegalStateException(standardGiftOffersResponse.errorReason))
                    }
                    is StandardGiftSubscriptionResponse.Success -> {
                        // Only this response's single product model is sent for SKU lookup.
                        val skusObservable = giftSubscriptionPurchaser.getSkuData(listOf(standardGiftOffersResponse.giftProductModel))
                        skusObservable.map { skuDetailsWithOfferCodeMap ->
                            val normalGiftOffersWithPrice = standardGiftOffersResponse.giftProductModel.giftOffers.mapNotNull { offer ->
                                getOfferWithPrice(
                                    offer,
                                    standardGiftOffersResponse.giftProductModel,
                                    skuDetailsWithOfferCodeMap
                                )
                            }
                            // If no offer could be priced, the list is empty, and throwing inside
                            // map turns that into a stream error that the handler logs with its
                            // own message.
                            val displayOffer = normalGiftOffersWithPrice.sortedWith(getOfferWithPriceComparator()).firstOrNull() ?: throw OfferNotFoundException()
                            // The cast throws ClassCastException inside map if the chosen offer is
                            // not Offer.Gift, which also reaches the error handler.
                            StandardGiftSubscriptionViewModel(standardGiftOffersResponse, displayOffer.offer as Offer.Gift, displayOffer.price)
                        }
                    }
                }
            }

        // Success moves data into the state machine. The error path never pushes an event, so the
        // state stays where it was.
        directSubscribe(standardGiftOffersObservable, { viewModel ->
            stateMachine.pushEvent(Event.SubscriptionDataLoaded(viewModel))
        }, { error ->
            if (!buildConfig.isDebugConfigEnabled()) {
                if (error is OfferNotFoundException) {
                    crashReporter.logNonFatalException(error, R.string.failed_to_find_standard_gift_offer)
                } else {
                    crashReporter.logNonFatalException(error, R.string.failed_to_fetch_standard_gifts)
                }
            }
            purchaseTracker.trackProductLoadErrorEvent(CommerceProductType.StandardGift, error.localizedMessage)
            dialogFactory.createUnexpectedErrorDialog(activity).show()
            // Called after the dialog is shown, so the host can close the screen while the error
            // is displayed.
            dismissListener?.invoke()
        })
    }

    /**
     * Runs the purchase through asyncSubscribe. Success shows no dialog, Ineligible and
     * UnexpectedError show their own dialogs, and any other error response shows none. Every
     * response then calls dismissListener.
     */
    fun purchaseGiftSubscription(viewModel: StandardGiftSubscriptionViewModel, isAnonymous: Boolean) {
        val observable = giftSubscriptionPurchaser.purchase(activity, viewModel.response.giftProductModel, viewModel.displayOffer, isAnonymous)
        asyncSubscribe(
            observable,
            { response ->
                if (response !is SubscriptionPurchaseResponse.Success) {
                    when (response) {
                        is SubscriptionPurchaseResponse.Error.Ineligible -> {
                            dialogFactory.createIneligibleGiftDialog(activity).show()
                        }
                        is SubscriptionPurchaseResponse.Error.UnexpectedError -> {
                            dialogFactory.createUnexpectedErrorDialog(activity).show()
                        }
                        else -> {}
                    }
                }
                dismissListener?.invoke()
            },
            {
                // A stream error shows the unexpected-error dialog but does not call
                // dismissListener, unlike the response path above.
                dialogFactory.createUnexpectedErrorDialog(activity).show()
            }
        )
    }

    /**
     * Builds the billing data from the displayed offer. Quantity falls back to 1 when the offer
     * has none, and rawPrice is sent as its string form next to the normalized and display prices.
     */
    private fun startPurchaseTracking(viewModel: StandardGiftSubscriptionViewModel, buttonStringRes: StringResource?) {
        val billingData = CommercePurchaseTrackingData(
            viewModel.response.giftProductModel.productId,
            viewModel.displayOffer.quantity ?: 1,
            viewModel.price.currencyCode,
            viewModel.price.rawPrice.toString(),
            viewModel.price.normalizedPrice,
            viewModel.price.displayPrice,
        )
        purchaseTracker.startPurchaseTracking(
            billingData,
            CommerceProductType.StandardGift,
            null,
            buttonStringRes,
        )
    }

    /**
     * Public hook that lets the host end the StandardGift tracking session; nothing in this
     * presenter calls it.
     */
    fun stopSessionTracking() {
        purchaseTracker.stopSessionTracking(CommercePurchaseTracker.ProductGroup.StandardGift)
    }
}
