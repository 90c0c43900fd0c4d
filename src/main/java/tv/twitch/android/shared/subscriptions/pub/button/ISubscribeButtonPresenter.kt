/*
 * Describes a subscribe-button presenter that follows the lifecycle and observes ButtonState
 * values. It is given a view container, bound to a channel with a tier state, and inflated for the
 * default case. Its button clicks are exposed as a Flowable stream.
 */
package tv.twitch.android.shared.subscriptions.pub.button

import io.reactivex.Flowable
import tv.twitch.android.core.mvp.lifecycle.LifecycleAware
import tv.twitch.android.core.mvp.presenter.IStateObserver
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionButtonClickEvent

interface ISubscribeButtonPresenter : LifecycleAware,
    IStateObserver<ISubscribeButtonPresenter.ButtonState> {
    fun setViewDelegateContainer(viewDelegateContainer: ViewDelegateContainer)

    /**
     * tier2PlusState defaults to NOT_TIER_2_PLUS, so callers that ignore tiers only need to pass a
     * channel id.
     */
    fun bind(channelId: Int, tier2PlusState: SubscribeButtonTierState = SubscribeButtonTierState.NOT_TIER_2_PLUS)
    fun inflateForDefault()

    fun subscriptionButtonClickEventObserver(): Flowable<SubscriptionButtonClickEvent>

    enum class ButtonState : PresenterState {
        Ineligible,
        NotSubscribed,
        NotSubscribedToTier2PlusSubOnlyStream,
        SubscribedToTier2PlusSubOnlyStream,
        Subscribed,
        GiftASub,
        Error;

        // Counts GiftASub as subscribed along with the two subscribed states. Ineligible, Error
        // and both not-subscribed states return false.
        fun isSubscribed(): Boolean = this == SubscribedToTier2PlusSubOnlyStream || this == Subscribed || this == GiftASub
    }
}
