/*
 * Chooses how the subscriber badge section is shown, from the subscription product and the badge
 * experiment variant. At construction, when the experiment is enabled, it pairs the latest product
 * model with the latest container update. It wraps each pair in one event and pushes it into a
 * state machine that starts at Init. Each event is mapped to exactly one display state, which is
 * then rendered.
 */
package tv.twitch.android.shared.subscriptions.sections

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.chat.BadgeModel
import tv.twitch.android.provider.experiments.helpers.SubscriberBadgeExperiment
import tv.twitch.android.provider.experiments.helpers.SubscriberBadgeExperimentVariant
import tv.twitch.android.shared.subscriptions.models.SubscriberBadgeContainerUpdate
import tv.twitch.android.shared.subscriptions.models.SubscriptionPresenterModel
import tv.twitch.android.shared.subscriptions.models.SubscriptionProductViewModel
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerPresenter
import tv.twitch.android.shared.subscriptions.pub.models.SubscriberBadgeProgressModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductModel

class SubscriberBadgeSectionPresenter @Inject constructor(
    private val subscriptionProductDataProvider: DataProvider<SubscriptionPresenterModel>,
    private val subBadgeContainerUpdateProvider: DataProvider<SubscriberBadgeContainerUpdate>,
    private val subBadgeExperiment: SubscriberBadgeExperiment
) : RxPresenter<SubscriberBadgeSectionPresenter.State, SubscriberBadgeSectionViewDelegate>() {

    /**
     * Init is only the starting state; the reducer never returns it. Hidden still carries the
     * container and pager style, so a hidden section keeps its placement data.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Init : State()
        data class NoBackground(
            val badgeList: List<BadgeModel>,
            val container: ViewDelegateContainer,
            val pagerViewStyle: SubscriptionPagerPresenter.ViewStyle
        ) : State()

        data class Background(
            val badgeList: List<BadgeModel>,
            val container: ViewDelegateContainer,
            val pagerViewStyle: SubscriptionPagerPresenter.ViewStyle
        ) : State()

        data class Progress(
            val progressModel: SubscriberBadgeProgressModel,
            val container: ViewDelegateContainer,
            val pagerViewStyle: SubscriptionPagerPresenter.ViewStyle
        ) : State()

        data class Hidden(
            val container: ViewDelegateContainer,
            val pagerViewStyle: SubscriptionPagerPresenter.ViewStyle
        ) : State()

    }

    /**
     * The one event gathers fields from both data providers: the product and pager style from the
     * first, the container from the second.
     */
    sealed class Event : StateUpdateEvent {
        data class ProductAndContainerLoaded(
            val product: SubscriptionProductViewModel,
            val container: ViewDelegateContainer,
            val pagerViewStyle: SubscriptionPagerPresenter.ViewStyle
        ) : Event()
    }

    /**
     * The reducer ignores the current state, so each event alone decides the next state, with no
     * follow-up action.
     */
    private val stateMachine = StateMachine<State, Event, PresenterAction>(State.Init) { _, event ->
        when (event) {
            is Event.ProductAndContainerLoaded -> enterLoadedState(
                event.product.model,
                event.container,
                event.pagerViewStyle
            ).noAction()
        }
    }

    init {
        // The section is only wired up while the badge experiment is active
        if (subBadgeExperiment.isExperimentEnabled()) {
            // When the experiment is disabled at construction, none of these three calls run: the
            // state machine is not registered and no product updates are observed.
            registerStateMachine(
                stateMachine
            )
            renderViewOnStateChange()
            observeProductAndContainerUpdates()
        }
    }

    private fun observeProductAndContainerUpdates() {
        // combineLatest emits nothing until both providers have emitted once. After that, a new
        // value from either provider is paired with the other's latest. distinctUntilChanged drops
        // a pair that is equal (by Pair equality) to the previous one.
        Flowable.combineLatest(
            subscriptionProductDataProvider.dataObserver(),
            subBadgeContainerUpdateProvider.dataObserver(),
            { subscriptionProduct, subBadgeContainerUpdate ->
                Pair(subscriptionProduct, subBadgeContainerUpdate)
            }
        ).distinctUntilChanged().directSubscribe { pair ->
            val productModel = pair.first
            val containerUpdate = pair.second
            stateMachine.pushEvent(
                Event.ProductAndContainerLoaded(
                    productModel.product,
                    containerUpdate.container,
                    productModel.pagerViewStyle
                )
            )
        }
    }

    /**
     * Branches are tried in order. Example: not subscribed, two badges, variant BACKGROUND gives
     * Background. Not subscribed with an empty badge list gives Hidden whatever the variant.
     * Subscribed with null progress gives Hidden.
     */
    private fun enterLoadedState(
        model: SubscriptionProductModel,
        container: ViewDelegateContainer,
        style: SubscriptionPagerPresenter.ViewStyle
    ): SubscriberBadgeSectionPresenter.State {
        val isSubscribed = model.isSubscribed
        val badges = model.subscriberBadges
        val progressModel = model.subscriberBadgeProgress
        // The variant is read again on every event, so later events can pick a different badge
        // style.
        val currentExperimentVariant = subBadgeExperiment.getCurrentExperimentVariant()
        return when {
            // The two badge branches compare only the variant and do not call isExperimentEnabled.
            !isSubscribed && badges.isNotEmpty() && currentExperimentVariant == SubscriberBadgeExperimentVariant.NO_BACKGROUND ->
                SubscriberBadgeSectionPresenter.State.NoBackground(badges, container, style)
            !isSubscribed && badges.isNotEmpty() && currentExperimentVariant == SubscriberBadgeExperimentVariant.BACKGROUND ->
                SubscriberBadgeSectionPresenter.State.Background(badges, container, style)
            // The experiment is rechecked here on every event. If it has turned off since
            // construction, a subscriber falls through to Hidden.
            isSubscribed && progressModel != null && subBadgeExperiment.isExperimentEnabled() ->
                SubscriberBadgeSectionPresenter.State.Progress(progressModel, container, style)
            else ->
                SubscriberBadgeSectionPresenter.State.Hidden(container, style)
        }
    }

}
