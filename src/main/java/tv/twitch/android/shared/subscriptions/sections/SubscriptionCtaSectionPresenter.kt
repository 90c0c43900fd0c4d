/*
 * Presents the subscribe call-to-action section of a subscription page and turns its button taps
 * into page actions and tracking calls. Orientation changes, CTA container updates and
 * subscription product data are merged into one stream; each new combination becomes a load event
 * for a state machine. The reducer builds or rebuilds the section view model from that event and
 * from the view's clicks and toggles, and it emits actions. The action handler forwards those
 * actions to the page action updater or to the purchase tracker. Rendered output follows the
 * current state, and view events only take effect once a product has loaded.
 */
package tv.twitch.android.shared.subscriptions.sections

import android.app.Activity
import io.reactivex.Flowable
import io.reactivex.functions.Function3
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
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
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.shared.subscriptions.CommerceProductType
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker
import tv.twitch.android.shared.subscriptions.cta.SubsCtaPosition
import tv.twitch.android.shared.subscriptions.experiments.MultiMonthSubsExperiment
import tv.twitch.android.shared.subscriptions.helpers.SubscriptionConfigHelper
import tv.twitch.android.shared.subscriptions.helpers.UserProductSubscriptionStatusHelper
import tv.twitch.android.shared.subscriptions.models.GoogleOfferModel
import tv.twitch.android.shared.subscriptions.models.ProductSubscriptionStatus
import tv.twitch.android.shared.subscriptions.models.SubscriptionCtaContainerUpdate
import tv.twitch.android.shared.subscriptions.models.SubscriptionPageAction
import tv.twitch.android.shared.subscriptions.models.SubscriptionPresenterModel
import tv.twitch.android.shared.subscriptions.models.SubscriptionProductViewModel
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerPresenter
import tv.twitch.android.shared.subscriptions.pub.models.AmazonConnectionStatus
import tv.twitch.android.shared.subscriptions.pub.models.Offer

/**
 * Presenter whose state is either Init or Loaded with a section view model; wildcard suppression
 * keeps the injected generic provider and updater types as declared for the injector.
 */
@JvmSuppressWildcards
class SubscriptionCtaSectionPresenter @Inject constructor(
    private val activity: Activity,
    private val subscriptionProductDataProvider: DataProvider<SubscriptionPresenterModel>,
    private val subscriptionPageActionUpdater: DataUpdater<SubscriptionPageAction>,
    private val ctaContainerUpdateProvider: DataProvider<SubscriptionCtaContainerUpdate>,
    private val userProductSubscriptionStatusHelper: UserProductSubscriptionStatusHelper,
    private val commercePurchaseTracker: CommercePurchaseTracker,
    private val subscriptionConfigHelper: SubscriptionConfigHelper,
    private val multiMonthSubsExperiment: MultiMonthSubsExperiment,
    private val screen: SubscriptionScreen,
    private val experience: Experience
) : RxPresenter<SubscriptionCtaSectionPresenter.State, SubscriptionCtaSectionViewDelegate>() {

    /**
     * Init holds no data, so every view event reduces to no change and no action until the first
     * product load moves the state to Loaded.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Init : State()
        data class Loaded(val viewModel: SubsCtaSectionViewModel) : State()
    }

    /**
     * Events come from two sources: the product and position stream inside this presenter, and the
     * view delegate through the View subtype.
     */
    sealed class Event : StateUpdateEvent {
        /**
         * Pushed by observeProductAndPositionUpdates each time the combined orientation, container
         * and product triple changes.
         */
        data class ProductAndPositionLoaded(
            val product: SubscriptionProductViewModel,
            val amazonConnectionStatus: AmazonConnectionStatus,
            val pagerViewStyle: SubscriptionPagerPresenter.ViewStyle,
            val ctaPosition: SubsCtaPosition
        ) : Event()

        sealed class View : Event(), ViewDelegateEvent {
            data class OfferClicked(val offerModel: GoogleOfferModel<Offer.Subscription>) : Event.View()
            data class SubClicked(val isPrimePurchase: Boolean) : Event.View()
            data class AccordionExpandClose(val isExpanded: Boolean) : Event.View()
            data class PrimeToggled(val primeSelected: Boolean) : Event.View()
            object CancelSubClicked : Event.View()
            object ConnectAmazonClicked : Event.View()
            object TermsOfSaleClicked : Event.View()
        }
    }

    /**
     * Side effects that the reducer returns; the state machine runs each one through actionHandler
     * after reducing.
     */
    sealed class Action : PresenterAction {
        data class UpdateSubscriptionPageAction(val pageAction: SubscriptionPageAction) : Action()
        data class TrackOfferSelect(val chargeIntervalMonth: Int) : Action()
        data class TrackAccordionExpandCollapse(val isExpanded: Boolean) : Action()
        data class TrackPrimeToggle(val primeSelected: Boolean) : Action()
    }

    /**
     * Page actions go to the shared updater that the rest of the subscription page listens to, and
     * every tracking call is tagged with the Subscriptions product type.
     */
    private val stateMachine = StateMachine<State, Event, Action>(
        initialState = State.Init,
        actionHandler = { action ->
            when (action) {
                is Action.UpdateSubscriptionPageAction ->
                    subscriptionPageActionUpdater.pushUpdate(action.pageAction)
                is Action.TrackOfferSelect ->
                    commercePurchaseTracker.trackMultiMonthOfferSelect(CommerceProductType.Subscriptions, action.chargeIntervalMonth)
                is Action.TrackAccordionExpandCollapse ->
                    commercePurchaseTracker.trackMultiMonthOfferAccordionExpandCollapse(CommerceProductType.Subscriptions, action.isExpanded)
                is Action.TrackPrimeToggle ->
                    commercePurchaseTracker.trackPrimeToggle(CommerceProductType.Subscriptions, action.primeSelected)
            }
        },
        reducer = { state, event ->
            when (event) {
                is Event.ProductAndPositionLoaded -> {
                    // The first load starts with Prime unselected and the accordion expanded;
                    // later loads keep the user's Prime and accordion choices but rebuild
                    // everything else, so the selected offer returns to the initial choice from
                    // getInitialSelectedOffer.
                    when (state) {
                        is State.Init -> noAction(
                            State.Loaded(
                                createViewModel(
                                    model = event.product,
                                    status = event.amazonConnectionStatus,
                                    style = event.pagerViewStyle,
                                    position = event.ctaPosition,
                                    primeSelected = false,
                                    expandAccordion = true
                                )
                            )
                        )
                        is State.Loaded -> noAction(
                            State.Loaded(
                                createViewModel(
                                    model = event.product,
                                    status = event.amazonConnectionStatus,
                                    style = event.pagerViewStyle,
                                    position = event.ctaPosition,
                                    primeSelected = state.viewModel.primeSelected,
                                    expandAccordion = state.viewModel.expandAccordion
                                )
                            )
                        )
                    }
                }
                is Event.View.OfferClicked -> {
                    // Stores the tapped offer and rewrites only the subscribe button text for it
                    // under the current Prime choice, then tracks the offer's interval duration in
                    // months, for example 3 for a three month offer.
                    when (state) {
                        is State.Init -> noAction(state)
                        is State.Loaded -> plus(
                            state.copy(
                                viewModel = state.viewModel.copy(
                                    selectedOffer = event.offerModel,
                                    sectionConfig = subscriptionConfigHelper.updateTextInSubscribeButtonConfig(
                                        state.viewModel.sectionConfig,
                                        state.viewModel.primeSelected,
                                        event.offerModel
                                    )
                                )
                            ),
                            Action.TrackOfferSelect(event.offerModel.interval.duration)
                        )
                    }
                }
                is Event.View.SubClicked -> {
                    // The Prime flag comes from the click event rather than from the stored
                    // primeSelected, while the product, selected offer and button text resource
                    // come from the loaded view model.
                    when (state) {
                        is State.Init -> noAction(state)
                        is State.Loaded -> plus(
                            state,
                            Action.UpdateSubscriptionPageAction(
                                SubscriptionPageAction.Subscribe(
                                    isPrime = event.isPrimePurchase,
                                    product = state.viewModel.product,
                                    selectedOffer = state.viewModel.selectedOffer,
                                    buttonStringRes = state.viewModel.sectionConfig.subscribeButtonConfig.subscribeButtonText
                                )
                            )
                        )
                    }
                }
                is Event.View.CancelSubClicked -> {
                    // Cancelling only needs the product; the page action updater's listener
                    // carries out the cancellation flow.
                    when (state) {
                        is State.Init -> noAction(state)
                        is State.Loaded -> plus(
                            state,
                            Action.UpdateSubscriptionPageAction(
                                SubscriptionPageAction.CancelSubscription(
                                    product = state.viewModel.product
                                )
                            )
                        )
                    }
                }
                is Event.View.ConnectAmazonClicked -> {
                    // Forwards the product so the page can start linking an Amazon account for it.
                    when (state) {
                        is State.Init -> noAction(state)
                        is State.Loaded -> plus(
                            state,
                            Action.UpdateSubscriptionPageAction(
                                SubscriptionPageAction.ConnectAmazonClicked(
                                    product = state.viewModel.product
                                )
                            )
                        )
                    }
                }
                is Event.View.AccordionExpandClose -> {
                    // Both the stored flag and the section config change, so a later reload
                    // through ProductAndPositionLoaded keeps this expanded or collapsed state.
                    when (state) {
                        is State.Init -> noAction(state)
                        is State.Loaded -> plus(
                            state.copy(
                                viewModel = state.viewModel.copy(
                                    expandAccordion = event.isExpanded,
                                    sectionConfig = subscriptionConfigHelper.updateAccordionConfigExpandClose(
                                        state.viewModel.sectionConfig,
                                        event.isExpanded
                                    )
                                )
                            ),
                            Action.TrackAccordionExpandCollapse(event.isExpanded)
                        )
                    }
                }
                is Event.View.PrimeToggled -> {
                    // The whole subscribe button config is rebuilt here, not just its text, using
                    // the new Prime flag together with the stored offer, subscription status and
                    // CTA position.
                    when (state) {
                        is State.Init -> noAction(state)
                        is State.Loaded -> plus(
                            state.copy(
                                viewModel = state.viewModel.copy(
                                    primeSelected = event.primeSelected,
                                    sectionConfig = subscriptionConfigHelper.updateSubscribeButtonConfig(
                                        state.viewModel.sectionConfig,
                                        event.primeSelected,
                                        state.viewModel.selectedOffer,
                                        state.viewModel.productSubscriptionStatus,
                                        state.viewModel.subsCtaPosition
                                    )
                                )
                            ),
                            Action.TrackPrimeToggle(event.primeSelected)
                        )
                    }
                }
                is Event.View.TermsOfSaleClicked -> {
                    // The page action carries no product, so it only needs a Loaded state to be
                    // accepted.
                    when (state) {
                        is State.Init -> noAction(state)
                        is State.Loaded -> plus(
                            state,
                            Action.UpdateSubscriptionPageAction(
                                SubscriptionPageAction.TermsOfSaleClicked
                            )
                        )
                    }
                }
            }
        }
    )

    /**
     * The state machine is registered before any subscription, so state is available for rendering
     * and events have a machine to receive them.
     */
    init {
        registerStateMachine(stateMachine)
        // The view is rendered only when the view or the state differs from the previous pair,
        // which avoids redrawing for repeated identical states.
        directSubscribe(viewAndStateObserver().distinctUntilChanged()) { (view, state) ->
            view.render(state)
        }
        // Every view delegate event goes straight to the reducer; clicks that arrive while the
        // state is Init are dropped there.
        directSubscribe(viewEventObserver()) { event ->
            stateMachine.pushEvent(event)
        }
        // Started last, so a load event pushed during subscription finds the machine and the view
        // stream already wired.
        observeProductAndPositionUpdates()
    }

    /**
     * Builds the complete view model for a load event; the CTA position passed in is mapped again
     * here, using the orientation read from the activity at this moment and the container held
     * inside that position.
     */
    private fun createViewModel(
        model: SubscriptionProductViewModel,
        status: AmazonConnectionStatus,
        style: SubscriptionPagerPresenter.ViewStyle,
        position: SubsCtaPosition,
        primeSelected: Boolean,
        expandAccordion: Boolean
    ): SubsCtaSectionViewModel {
        // Recomputed on every load, which is why a reload resets any offer the user tapped.
        val selectedOffer = getInitialSelectedOffer(model.offerModels)
        // Subscription status comes from the product model and the Amazon connection status, and
        // it also drives the CTA position and section config below.
        val productSubscriptionStatus = userProductSubscriptionStatusHelper.getProductSubscriptionStatus(
            model.model,
            status
        )
        val mappedPosition = this.getCtaPosition(experience.isLandscapeMode(activity), position.inPageContainer, productSubscriptionStatus)
        // The offer passed here is recomputed by the same lookup as selectedOffer, so with the
        // experiment flag unchanged it equals selectedOffer.
        val sectionConfig = subscriptionConfigHelper.getSectionConfig(
            productSubscriptionStatus,
            model,
            mappedPosition,
            expandAccordion,
            primeSelected,
            getInitialSelectedOffer(model.offerModels),
            style
        )
        // primeSelected and expandAccordion are stored so the reducer can carry them into later
        // loads and into button config updates.
        return SubsCtaSectionViewModel(
            product = model,
            amazonConnectionStatus = status,
            subsCtaPosition = mappedPosition,
            pagerViewStyle = style,
            selectedOffer = selectedOffer,
            productSubscriptionStatus = productSubscriptionStatus,
            primeSelected = primeSelected,
            expandAccordion = expandAccordion,
            sectionConfig = sectionConfig
        )
    }

    // Prefers the one month offer; the longer offers are only considered when multi month subs are enabled.
    private fun getInitialSelectedOffer(offers: Map<String, GoogleOfferModel<Offer.Subscription>?>): GoogleOfferModel<Offer.Subscription>? {
        // The experiment flag is read on each call, so a change is picked up at the next load.
        val multiSubsMonthEnabled = multiMonthSubsExperiment.isMultiMonthSubsEnabled()
        // Example: offers holding only "three_months_offer" and "six_months_offer" give null when
        // the experiment is off and the three month offer when it is on; a present one month offer
        // always wins.
        return offers["one_month_offer"] ?: (if (multiSubsMonthEnabled) offers["three_months_offer"] else null)
            ?: if (multiSubsMonthEnabled) offers["six_months_offer"] else null
    }

    /**
     * Emits a load event only when all three sources have produced at least one value, and again
     * whenever any of them changes.
     */
    private fun observeProductAndPositionUpdates() {
        // startWith seeds the orientation with its current value, since combineLatest would
        // otherwise wait for a configuration change before emitting anything; distinctUntilChanged
        // drops triples equal to the previous one.
        directSubscribe(
            Flowable.combineLatest(
                configurationChangedObserver.map { experience.isLandscapeMode(activity) }.startWith(experience.isLandscapeMode(activity)),
                ctaContainerUpdateProvider.dataObserver(),
                subscriptionProductDataProvider.dataObserver(),
                Function3<Boolean, SubscriptionCtaContainerUpdate, SubscriptionPresenterModel, Triple<Boolean, SubscriptionCtaContainerUpdate, SubscriptionPresenterModel>> { t1, t2, t3 -> Triple(t1, t2, t3) }
            ).distinctUntilChanged()
        ) { (isLandscape, ctaContainerUpdate, subscriptionProduct) ->
            val status = userProductSubscriptionStatusHelper.getProductSubscriptionStatus(
                productModel = subscriptionProduct.product.model,
                amazonConnectionStatus = subscriptionProduct.amazonConnectionStatus,
            )
            // Subscription status is computed here only to pick the CTA position; createViewModel
            // computes it again from the same product and connection status.
            stateMachine.pushEvent(
                Event.ProductAndPositionLoaded(
                    product = subscriptionProduct.product,
                    amazonConnectionStatus = subscriptionProduct.amazonConnectionStatus,
                    pagerViewStyle = subscriptionProduct.pagerViewStyle,
                    ctaPosition = getCtaPosition(
                        isLandscape = isLandscape,
                        container = ctaContainerUpdate.container,
                        status = status
                    ),
                )
            )
        }
    }

    /**
     * Maps screen, experiment group, orientation and subscription status to a CTA position type,
     * always keeping the given container.
     */
    private fun getCtaPosition(
        isLandscape: Boolean,
        container: ViewDelegateContainer,
        status: ProductSubscriptionStatus
    ): SubsCtaPosition {
        // Read before the screen check, although the Your Subscriptions screen ignores it.
        val multiMonthSubsGroup = multiMonthSubsExperiment.multiMonthSubsGroup
        // The Your Subscriptions screen always gets the single month position, whatever the
        // experiment group.
        return if (screen == SubscriptionScreen.YOUR_SUBSCRIPTIONS) {
            SubsCtaPosition.SubPageSingleMonth(container)
        } else {
            when (multiMonthSubsGroup) {
                MultiMonthSubsExperiment.MultiMonthSubsGroup.ENABLED_BOTTOM_SHEET -> {
                    // Example: a viewer who is not subscribed gets the multi month position in
                    // landscape and the bottom position in portrait, while subscribed or
                    // ineligible products get the single month position.
                    when (status) {
                        is ProductSubscriptionStatus.Subscribed -> SubsCtaPosition.SubPageSingleMonth(container)
                        is ProductSubscriptionStatus.NotSubscribed -> if (isLandscape) SubsCtaPosition.SubPageMultiMonth(container) else SubsCtaPosition.SubPageBottom(container)
                        is ProductSubscriptionStatus.ProductNotEligible -> SubsCtaPosition.SubPageSingleMonth(container)
                    }
                }
                // In this group the multi month position applies regardless of orientation or
                // subscription status.
                MultiMonthSubsExperiment.MultiMonthSubsGroup.ENABLED_SUB_PAGE -> {
                    SubsCtaPosition.SubPageMultiMonth(container)
                }
                else -> {
                    // Every other experiment group falls back to the single month position.
                    SubsCtaPosition.SubPageSingleMonth(container)
                }
            }
        }
    }
}
