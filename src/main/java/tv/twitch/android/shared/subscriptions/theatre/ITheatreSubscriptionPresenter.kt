/*
 * Declares the contract for a subscription presenter used in theatre mode, which also handles back
 * presses and lifecycle calls. Callers pass a channel to loadSubscriptionProducts, open or close
 * the UI with show and hide, and observe a Flowable of Shown, LayoutChanged and Hidden events.
 */
package tv.twitch.android.shared.subscriptions.theatre

import io.reactivex.Flowable
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.mvp.lifecycle.LifecycleAware
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.models.subscriptions.SubscriptionChannelModel
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerPresenter
import tv.twitch.android.shared.subscriptions.pub.button.SubscriptionPageType

interface ITheatreSubscriptionPresenter : BackPressListener, LifecycleAware {

    val eventObserver: Flowable<Event>

    fun inflateViewDelegate()

    fun isVisible(): Boolean

    fun loadSubscriptionProducts(channelModel: SubscriptionChannelModel)

    /**
     * The defaults open the subscribe page on the theatre-mode screen, so callers only have to
     * pass tracking metadata.
     */
    fun show(
        pageType: SubscriptionPageType = SubscriptionPageType.SubscribePageType,
        trackingMetadata: SubscribeButtonTrackingMetadata,
        screen: SubscriptionScreen = SubscriptionScreen.THEATRE_MODE
    )

    fun hide(animated: Boolean = true)

    sealed class Event {
        data class Shown(val viewInfo: SubscriptionPagerPresenter.SubscriptionViewDelegateInfo) : Event()
        data class LayoutChanged(val viewInfo: SubscriptionPagerPresenter.SubscriptionViewDelegateInfo) : Event()
        // Reports whether the view was full screen in landscape before it was hidden.
        data class Hidden(val previouslyWasDisplayedFullScreenInLandscapeMode: Boolean) : Event()
    }
}
