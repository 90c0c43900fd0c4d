/*
 * Implements the theatre subscription presenter with no in-app view: it stores the last channel
 * given to loadSubscriptionProducts and, on show, asks SubscriptionRouter to open that channel's
 * subscription options in the browser. Show runs on direct calls and also on each
 * ShowSubscriptionOptionsRequested request from the commerce request provider, which is subscribed
 * as soon as the presenter is built. inflateViewDelegate and hide do nothing, and isVisible is
 * always false. Events come from the injected dispatcher.
 */
package tv.twitch.android.shared.subscriptions.web

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.models.subscriptions.SubscriptionChannelModel
import tv.twitch.android.routing.routers.SubscriptionRouter
import tv.twitch.android.shared.subscriptions.pub.button.SubscriptionPageType
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest

@JvmSuppressWildcards
class BrowserSubscriptionPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val subscriptionRouter: SubscriptionRouter,
    private val theatreCommerceRequestProvider: DataProvider<TheatreCommerceRequest>,
    eventDispatcher: EventDispatcher<ITheatreSubscriptionPresenter.Event>
) : BasePresenter(), ITheatreSubscriptionPresenter {

    /**
     * Returns false, so the back press is never consumed here, because there is no on-screen view
     * to close.
     */
    override fun onBackPressed(): Boolean = false

    /**
     * Stays null until loadSubscriptionProducts runs. While it is null, show opens nothing.
     */
    private var channel: SubscriptionChannelModel? = null

    /**
     * Subscribing in the constructor means requests are handled from creation on, without waiting
     * for a later setup call.
     */
    init {
        observeRxSubscriptionRequests()
    }

    override val eventObserver: Flowable<ITheatreSubscriptionPresenter.Event> = eventDispatcher.eventObserver()

    override fun inflateViewDelegate() = Unit

    override fun isVisible() = false

    override fun loadSubscriptionProducts(channelModel: SubscriptionChannelModel) {
        channel = channelModel
    }

    override fun show(
        pageType: SubscriptionPageType,
        trackingMetadata: SubscribeButtonTrackingMetadata,
        subscriptionScreen: SubscriptionScreen
    ) {
        // A request that arrives before any channel is loaded is dropped, not queued.
        channel?.let {
            subscriptionRouter.showSubscriptionsInBrowser(activity, it, subscriptionScreen, trackingMetadata)
        }
    }

    override fun hide(animated: Boolean) = Unit

    private fun observeRxSubscriptionRequests() {
        // ofType keeps only ShowSubscriptionOptionsRequested, so other commerce requests are
        // ignored. Each request's page type, tracking metadata and screen are passed straight to
        // show.
        directSubscribe(theatreCommerceRequestProvider.dataObserver()
            .ofType(TheatreCommerceRequest.ShowSubscriptionOptionsRequested::class.java), onNext = { requested ->
            show(
                pageType = requested.subscriptionPageType,
                trackingMetadata = requested.subscribeButtonTrackingMetadata,
                subscriptionScreen = requested.subscriptionScreen
            )
        })
    }
}
