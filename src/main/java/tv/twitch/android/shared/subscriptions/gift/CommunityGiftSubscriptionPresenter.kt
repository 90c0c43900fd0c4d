/*
 * Runs the community gift subscription page inside the subscription pager and drives it with a
 * state machine. Bind, view-style, fetch-result and view-delegate events become a new State plus
 * side-effect Actions. The fetch starts the first time the presenter is active and attached after
 * bind. The result becomes a Loaded or Error state, which is rendered to the view delegate and
 * reported to availability tracking. A gift row click shows the postal code prompt and then starts
 * the purchase. Purchase responses and verification events are turned into pager page events or
 * alert dialogs.
 */
package tv.twitch.android.shared.subscriptions.gift

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.firstActiveAndAttached
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.provider.experiments.helpers.SubModalLandscapeExperiment
import tv.twitch.android.provider.experiments.helpers.SubModalLandscapeExperimentVariants
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTrackable
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.analytics.availbility.AvailableState
import tv.twitch.android.shared.analytics.availbility.UnavailableState
import tv.twitch.android.shared.analytics.availbility.registerAvailabilityTracker
import tv.twitch.android.shared.billing.postalcodecapture.PostalCodeCapturePresenter
import tv.twitch.android.shared.subscriptions.CommerceProductType
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker
import tv.twitch.android.shared.subscriptions.CommercePurchaseTrackingData
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.subscriptions.dialog.SubscriptionAlertDialogFactory
import tv.twitch.android.shared.subscriptions.models.gifts.CommunityGiftBundleResponse
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPage
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPageEvent
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerPresenter
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerStyledPagePresenter
import tv.twitch.android.shared.subscriptions.pub.models.CommunityGiftBundleModel
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftType
import tv.twitch.android.shared.subscriptions.purchasers.GiftSubscriptionPurchaseEvent
import tv.twitch.android.shared.subscriptions.purchasers.GiftSubscriptionPurchaser
import tv.twitch.android.shared.subscriptions.purchasers.SubscriptionPurchaseResponse

/**
 * Serves as one page of the subscription pager: it exposes page events through pageEventDispatcher
 * and accepts view-style changes from the pager.
 */
class CommunityGiftSubscriptionPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val pageEventDispatcher: EventDispatcher<SubscriptionPageEvent>,
    private val fetcher: CommunityGiftSubscriptionFetcher,
    private val giftSubscriptionPurchaser: GiftSubscriptionPurchaser,
    private val dialogFactory: SubscriptionAlertDialogFactory,
    private val purchaseTracker: CommercePurchaseTracker,
    private val crashReporter: CrashReporterUtil,
    availabilityTracker: AvailabilityTracker,
    private val postalCodeCapturePresenter: PostalCodeCapturePresenter,
    private val subModalLandscapeExperiment: SubModalLandscapeExperiment
) : RxPresenter<CommunityGiftSubscriptionPresenter.State, CommunityGiftSubscriptionViewDelegate>(),
    SubscriptionPage,
    SubscriptionPagerStyledPagePresenter {

    /**
     * The eventHandler is pure state logic: each event returns the next State, optionally joined
     * with Actions through plus. The actionHandler runs those Actions as side effects, which may
     * push further events back into this machine.
     */
    val stateMachine = StateMachine<State, Event, Action>(
        initialState = State.Initialized(
            viewStyle = SubscriptionPagerPresenter.ViewStyle.DEFAULT
        ),
        actionHandler = { action ->
            when (action) {
                is Action.FetchGiftSubscriptions -> fetchGiftSubscriptions(action.channelId, action.channelDisplayName)
                is Action.TrackProductLoadedEvent -> purchaseTracker.trackProductLoadedEvent(action.productType)
                is Action.TrackProductLoadErrorEvent -> purchaseTracker.trackProductLoadErrorEvent(
                    action.productType,
                    action.failureReason
                )
                is Action.StartPurchaseTracking -> startPurchaseTracking(action.gift, action.buttonStringRes)
                is Action.PurchaseCommunityGift -> {
                    // The purchase goes ahead however the postal code prompt ends
                    directSubscribe(
                        postalCodeCapturePresenter.maybeShowPostalCodePrompt(CommerceProductType.CommunityGift),
                        onSuccess = {
                            purchase(
                                action.gift,
                                action.isAnonymousGiftOptionSelected
                            )
                        },
                        onError = {
                            purchase(
                                action.gift,
                                action.isAnonymousGiftOptionSelected
                            )
                        },
                        onComplete = {
                            purchase(
                                action.gift,
                                action.isAnonymousGiftOptionSelected
                            )
                        }
                    )
                }
            }
        },
        eventHandler = { state, event ->
            when (event) {
                is Event.FetchGiftSubscriptions ->
                    state + Action.FetchGiftSubscriptions(event.channelId, event.channelDisplayName)
                is Event.GiftSubscriptionsLoaded ->
                    enterLoadedState(state, event) + Action.TrackProductLoadedEvent(CommerceProductType.CommunityGift)
                is Event.Error ->
                    State.Error(state.viewStyle, event.reason) + Action.TrackProductLoadErrorEvent(
                        CommerceProductType.CommunityGift,
                        event.reason
                    )
                is Event.View.GiftAnonymouslyOptionToggled -> when (state) {
                    is State.Initialized -> noAction(state)
                    is State.Loaded -> noAction(state.copy(isAnonymousGiftOptionSelected = event.isSelected))
                    is State.Error -> noAction(state)
                }
                is Event.View.GiftRowClicked ->
                    when (state) {
                        is State.Initialized -> noAction(state)
                        is State.Loaded -> {
                            // Clicks are acted on only in Loaded, because the anonymous flag lives
                            // only there; in Initialized or Error the click is dropped.
                            val loadedState = state
                            // One click yields two actions: the postal-code-then-purchase flow and
                            // the start of purchase tracking for the clicked bundle and button
                            // label.
                            loadedState + Action.PurchaseCommunityGift(
                                event.gift,
                                state.isAnonymousGiftOptionSelected
                            ) + Action.StartPurchaseTracking(event.gift, event.buttonStringRes)
                        }
                        is State.Error -> noAction(state)
                    }
                is Event.ViewStyleChanged -> noAction(updateViewStyleAndDisplayGift(state, event.viewStyle))
            }
        }
    )

    /**
     * Registers availability tracking and the state machine before any subscriptions, so every
     * state the machine emits is both tracked and rendered.
     */
    init {
        registerAvailabilityTracker(availabilityTracker)
        registerStateMachine(stateMachine)
        // Renders the latest state whenever the view or state changes; distinctUntilChanged skips
        // repeated identical (view, state) pairs, so equal data-class states are not re-rendered.
        directSubscribe(
            viewAndStateObserver().distinctUntilChanged(),
            onNext = {
                val (viewDelegate, state) = it
                viewDelegate.render(state)
            }
        )
        // Verification events from the purchaser are handled for as long as this subscription
        // lives, independent of whether a view is attached.
        directSubscribe(giftSubscriptionPurchaser.purchaseEventObserver) {
            handlePurchaseEvent(it)
        }
    }

    /**
     * Events are inputs to the state machine: pager and bind calls, fetch results, and View events
     * forwarded from the view delegate.
     */
    sealed class Event : StateUpdateEvent {
        data class ViewStyleChanged(val viewStyle: SubscriptionPagerPresenter.ViewStyle) : Event()
        data class FetchGiftSubscriptions(val channelId: Int, val channelDisplayName: String) : Event()
        /**
         * Pushed only by fetchGiftSubscriptions on a successful response; carries the full bundle
         * list before any view-style filtering.
         */
        data class GiftSubscriptionsLoaded(
            val channelId: Int,
            val channelDisplayName: String,
            val gifts: List<CommunityGiftBundleModel>,
            val emoteCount: Int
        ) : Event()

        /**
         * The reason may be null, for example when a thrown error has no localized message.
         */
        data class Error(val reason: String?) : Event()

        /**
         * Only these subtypes come from the view delegate; attach forwards them straight into the
         * state machine.
         */
        sealed class View : Event(), ViewDelegateEvent {
            data class GiftRowClicked(val gift: CommunityGiftBundleModel, val buttonStringRes: StringResource) :
                View()

            data class GiftAnonymouslyOptionToggled(val isSelected: Boolean) : View()
        }
    }

    /**
     * Every state carries a viewStyle, so a style change can arrive before, during or after
     * loading and is never lost.
     */
    sealed class State : PresenterState, ViewDelegateState, AvailabilityTrackable {
        abstract val viewStyle: SubscriptionPagerPresenter.ViewStyle

        data class Initialized(override val viewStyle: SubscriptionPagerPresenter.ViewStyle) : State()

        /**
         * availableGifts keeps every fetched bundle; displayedGifts is the subset shown for the
         * current viewStyle and experiment variant.
         */
        data class Loaded(
            override val viewStyle: SubscriptionPagerPresenter.ViewStyle,
            val channelId: Int,
            val channelDisplayName: String,
            val availableGifts: List<CommunityGiftBundleModel>,
            val displayedGifts: List<CommunityGiftBundleModel>,
            val emoteCount: Int,
            val isAnonymousGiftOptionSelected: Boolean
        ) : State(), AvailableState {
            /**
             * The anonymous-gift option is offered only in the DEFAULT style; in any other style
             * it is reported as unavailable even if the flag is true.
             */
            val isAnonymousGiftOptionAvailable = viewStyle == SubscriptionPagerPresenter.ViewStyle.DEFAULT
        }

        /**
         * Marks the page unavailable for availability tracking, carrying the same nullable reason
         * as the Error event.
         */
        data class Error(
            override val viewStyle: SubscriptionPagerPresenter.ViewStyle,
            override val reason: String?
        ) : State(), UnavailableState

        /**
         * All states report under the same availability component; only Loaded and Error add an
         * available or unavailable marker.
         */
        override val component = AvailabilityComponent.CommunitySubGifting
    }

    /**
     * Actions are the side effects the eventHandler asks for; each is handled by one branch of the
     * actionHandler.
     */
    sealed class Action : PresenterAction {
        data class FetchGiftSubscriptions(val channelId: Int, val channelDisplayName: String) : Action()
        data class TrackProductLoadedEvent(val productType: CommerceProductType) : Action()
        data class TrackProductLoadErrorEvent(val productType: CommerceProductType, val failureReason: String?) :
            Action()

        data class StartPurchaseTracking(val gift: CommunityGiftBundleModel, val buttonStringRes: StringResource) :
            Action()

        data class PurchaseCommunityGift(
            val gift: CommunityGiftBundleModel,
            val isAnonymousGiftOptionSelected: Boolean
        ) : Action()
    }

    override fun pageEventObserver(): Flowable<SubscriptionPageEvent> = pageEventDispatcher.eventObserver()

    /**
     * Routed through the state machine rather than set directly, so displayedGifts is recomputed
     * consistently with the new style.
     */
    override fun setViewStyle(viewStyle: SubscriptionPagerPresenter.ViewStyle) {
        stateMachine.pushEvent(Event.ViewStyleChanged(viewStyle))
    }

    /**
     * View events are disposed on VIEW_DETACHED, so a later attach starts a fresh subscription
     * instead of stacking another one.
     */
    override fun attach(viewDelegate: CommunityGiftSubscriptionViewDelegate) {
        super.attach(viewDelegate)
        directSubscribe(viewEventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            stateMachine.pushEvent(event)
        }
    }

    /**
     * The style is pushed at once, while the fetch waits for the first active-and-attached signal.
     * A bind before attach therefore still renders the right style once loading finishes.
     */
    fun bind(channelId: Int, channelDisplayName: String, viewStyle: SubscriptionPagerPresenter.ViewStyle) {
        // First time we bind and are attached, kick off the channel fetch
        directSubscribe(onActiveAndAttachedObservable().firstActiveAndAttached()) {
            stateMachine.pushEvent(Event.FetchGiftSubscriptions(channelId, channelDisplayName))
        }
        stateMachine.pushEvent(Event.ViewStyleChanged(viewStyle))
    }

    /**
     * Filters bundles with a quantity of exactly 25, but only in OVERLAY style under the
     * ENABLED_NO_25_SUBS variant. Example: quantities 1, 5, 10, 25, 50 become 1, 5, 10, 50; in
     * DEFAULT style all five stay. A null quantity is not equal to 25, so it is kept.
     */
    private fun getDisplayedGifts(
        viewStyle: SubscriptionPagerPresenter.ViewStyle,
        allGifts: List<CommunityGiftBundleModel>
    ) =
        if (viewStyle == SubscriptionPagerPresenter.ViewStyle.OVERLAY &&
            subModalLandscapeExperiment.getCurrentExperimentVariant() == SubModalLandscapeExperimentVariants.ENABLED_NO_25_SUBS) {
            val excluded25SubBundles = allGifts.filter { it.displayOffer.quantity != 25 }
            excluded25SubBundles
        } else {
            allGifts
        }

    /**
     * Keeps the current viewStyle and recomputes displayedGifts from the new bundles. Coming from
     * Initialized or Error, the anonymous flag starts false; a reload over Loaded keeps the user's
     * existing choice.
     */
    private fun enterLoadedState(
        state: State,
        loaded: Event.GiftSubscriptionsLoaded
    ): State {
        return when (state) {
            is State.Initialized, is State.Error -> State.Loaded(
                state.viewStyle,
                loaded.channelId,
                loaded.channelDisplayName,
                loaded.gifts,
                getDisplayedGifts(state.viewStyle, loaded.gifts),
                loaded.emoteCount,
                false
            )
            is State.Loaded -> State.Loaded(
                state.viewStyle,
                loaded.channelId,
                loaded.channelDisplayName,
                loaded.gifts,
                getDisplayedGifts(state.viewStyle, loaded.gifts),
                loaded.emoteCount,
                state.isAnonymousGiftOptionSelected
            )
        }
    }

    /**
     * Loaded filters from availableGifts, not from displayedGifts. Switching from OVERLAY back to
     * DEFAULT therefore brings back the 25-sub bundles removed earlier.
     */
    private fun updateViewStyleAndDisplayGift(
        state: State,
        newViewStyle: SubscriptionPagerPresenter.ViewStyle
    ): State {
        return when (state) {
            is State.Initialized -> state.copy(viewStyle = newViewStyle)
            is State.Loaded -> state.copy(
                viewStyle = newViewStyle,
                displayedGifts = getDisplayedGifts(newViewStyle, state.availableGifts)
            )
            is State.Error -> state.copy(viewStyle = newViewStyle)
        }
    }

    /**
     * A Success response becomes GiftSubscriptionsLoaded and then the Loaded state; an Error
     * response becomes Event.Error. A thrown error is first logged as non-fatal and then also
     * becomes Event.Error, with its localized message as the reason.
     */
    private fun fetchGiftSubscriptions(channelId: Int, channelDisplayName: String) {
        asyncSubscribe(fetcher.fetch(channelId), onSuccess = { response ->
            when (response) {
                is CommunityGiftBundleResponse.Success ->
                    stateMachine.pushEvent(
                        Event.GiftSubscriptionsLoaded(
                            channelId,
                            channelDisplayName,
                            response.bundles,
                            response.emoteCount
                        )
                    )

                is CommunityGiftBundleResponse.Error ->
                    stateMachine.pushEvent(Event.Error(response.reason))
            }
        },
            onError = { error ->
                crashReporter.logNonFatalException(error, R.string.failed_to_fetch_community_gifts)
                stateMachine.pushEvent(Event.Error(error.localizedMessage))
            })
    }

    /**
     * Builds tracking data from the clicked bundle. A null offer quantity is recorded as 1, and
     * rawPrice is converted to a string; the third argument is passed as null.
     */
    private fun startPurchaseTracking(model: CommunityGiftBundleModel, buttonStringRes: StringResource) {
        val product = model.giftProduct
        val price = model.price

        purchaseTracker.startPurchaseTracking(
            CommercePurchaseTrackingData(
                productId = product.productId,
                quantity = model.displayOffer.quantity ?: 1,
                currencyCode = price.currencyCode,
                rawPrice = price.rawPrice.toString(),
                normalizedPrice = price.normalizedPrice,
                displayPrice = price.displayPrice
            ),
            CommerceProductType.CommunityGift,
            null,
            buttonStringRes
        )
    }

    /**
     * @param model The gift bundle to buy for the user.
     * @param isAnonymousGiftOptionSelected Whether we want this purchase done anonymously
     * */
    internal fun purchase(model: CommunityGiftBundleModel, isAnonymousGiftOptionSelected: Boolean) {
        // Checks eligibility before calling the purchaser, so an ineligible bundle only shows the
        // dialog and starts no purchase.
        if (!model.canCommunityGift) {
            dialogFactory.createIneligibleGiftDialog(activity).show()
            return
        }

        // A Success response only signals that the Play purchase flow is starting; the completed
        // purchase is reported later through handlePurchaseEvent. Both error responses and a
        // thrown error show a dialog.
        asyncSubscribe(
            giftSubscriptionPurchaser.purchase(
                activity,
                model.giftProduct,
                model.displayOffer,
                isAnonymousGiftOptionSelected
            ),
            onSuccess = {
                when (it) {
                    is SubscriptionPurchaseResponse.Success -> pageEventDispatcher.pushEvent(
                        SubscriptionPageEvent.EnteringGooglePlayPurchaseFlow
                    )
                    is SubscriptionPurchaseResponse.Error.Ineligible -> dialogFactory.createIneligibleGiftDialog(
                        activity
                    ).show()
                    is SubscriptionPurchaseResponse.Error.UnexpectedError -> dialogFactory.createUnexpectedErrorDialog(
                        activity
                    ).show()
                }
            },
            onError = {
                dialogFactory.createUnexpectedErrorDialog(activity).show()
            }
        )
    }

    /**
     * Turns verification events from the purchaser into pager page events, or into an error dialog
     * when verification fails.
     */
    private fun handlePurchaseEvent(event: GiftSubscriptionPurchaseEvent) {
        when (event) {
            is GiftSubscriptionPurchaseEvent.OnVerificationStarted -> pageEventDispatcher.pushEvent(
                SubscriptionPageEvent.PurchaseProcessingInitiated
            )
            is GiftSubscriptionPurchaseEvent.OnVerificationCompleted -> {
                // The when evaluates to a page event or null, and only a non-null result is
                // pushed; gift types other than Community and Standard push nothing.
                when (event.giftType) {
                    // A null purchased quantity is reported as 1, matching the quantity default
                    // used in purchase tracking.
                    GiftType.Community -> SubscriptionPageEvent.CommunityGiftSubscriptionPurchased(
                        quantity = event.quantity ?: 1
                    )
                    GiftType.Standard -> SubscriptionPageEvent.StandardGiftSubscriptionPurchased(
                        event.message
                    )
                    else -> null
                }?.let {
                    pageEventDispatcher.pushEvent(it)
                }
            }
            is GiftSubscriptionPurchaseEvent.OnVerificationFailed -> dialogFactory.createUnexpectedErrorDialog(activity)
                .show()
        }
    }
}
