/*
 * Drives a paged list of the viewer's subscriptions. After a view delegate is attached, activation
 * starts an initial fetch, scrolling requests more pages, and each page is split into Android,
 * gifted and other groups for the adapter binder. Fetches run asynchronously in disposables held
 * by the presenter. Failures log and show a retry notice that restarts from the initial fetch.
 * Tapping an item logs a tracking event and opens that channel's subscription product screen; view
 * calls are skipped while no delegate is attached.
 */
package tv.twitch.android.shared.subscriptions.list

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.routing.routers.IntentRouter
import tv.twitch.android.routing.routers.SubscriptionRouter
import tv.twitch.android.shared.subscriptions.SubscriptionTracker
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionBenefitNodeModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionPlatform
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.NoContentConfig
import tv.twitch.android.util.Logger
import tv.twitch.android.util.async

class SubscriptionListPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val adapterBinder: SubscriptionListAdapterBinder,
    private val fetcher: SubscriptionBenefitFetcher,
    private val tracker: SubscriptionTracker,
    private val subscriptionRouter: SubscriptionRouter,
    private val intentRouter: IntentRouter,
) : BasePresenter() {
    private var viewDelegate: ContentListViewDelegate? = null

    /**
     * Shared by all three groups. The channel id is converted with toInt because the router takes
     * an Int id.
     */
    private val subscriptionClickListener: (SubscriptionBenefitNodeModel) -> Unit =
        { subscription ->
            tracker.trackTapYourSubscriptionItem(subscription)
            subscriptionRouter.showSubscriptionProductFragment(
                activity,
                channelId = subscription.channelId.toInt(),
                channelName = subscription.channelDisplayName,
                subScreen = SubscriptionScreen.YOUR_SUBSCRIPTIONS,
            )
        }

    override fun onActive() {
        super.onActive()
        // Runs on every activation, but the early return in the initial fetch keeps an existing
        // list unless the fetcher reports a refresh is due.
        initialFetchAndBindSubscriptions()
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        viewDelegate?.onConfigurationChanged()
    }

    fun attachViewDelegate(viewDelegate: ContentListViewDelegate) {
        viewDelegate.setAdapter(adapterBinder.getAdapter())
        // Each scroll callback starts a fetchMore request; whether more pages exist is decided by
        // the fetcher.
        viewDelegate.setOnScrollListener { fetchAndBindSubscriptions() }
        this.viewDelegate = viewDelegate
    }

    internal fun initialFetchAndBindSubscriptions() {
        // The adapter is cleared and the fetcher reset only after a refresh is confirmed, so old
        // rows never mix with the new first page.
        if (!fetcher.shouldRefresh()) return
        adapterBinder.clear()
        viewDelegate?.showProgress()
        fetcher.reset()
        addDisposable(
            fetcher.initialFetch()
                .async()
                .subscribe({ bindSubscriptions(it) }, {
                    Logger.e("Failed to load initial subscription benefits", it)
                    viewDelegate?.hideProgress()
                    showErrorWithRetry { initialFetchAndBindSubscriptions() }
                }, {})
        )
    }

    private fun fetchAndBindSubscriptions() {
        addDisposable(
            fetcher.fetchMore()
                .async()
                .subscribe({ bindSubscriptions(it) }, {
                    Logger.e("Failed to load subscription benefits", it)
                    viewDelegate?.hideProgress()
                    // A paging failure retries from the first page rather than repeating
                    // fetchMore.
                    showErrorWithRetry { initialFetchAndBindSubscriptions() }
                })
        )
    }

    private fun bindSubscriptions(response: List<SubscriptionBenefitNodeModel>) {
        viewDelegate?.hideProgress()
        // The empty state appears only when the fetcher holds no content and has no further pages;
        // the response is still bound afterwards.
        if (!fetcher.hasCachedContent() && !fetcher.hasMoreToFetch()) showNoContent()
        // Gift status is checked before platform, so a gifted Android sub lands in the gifted
        // group. Example: [gifted Android, paid Android, paid web] gives one Android, one gifted
        // and one other.
        val (gifted, nonGifted) = response.partition { it.giftSubInfo.isGift }
        val (androidSubs, otherSubs) = nonGifted.partition {
            it.platform == SubscriptionPlatform.ANDROID
        }
        adapterBinder.bindAndroidSubscriptions(androidSubs, subscriptionClickListener)
        adapterBinder.bindGiftSubscriptions(gifted, subscriptionClickListener)
        adapterBinder.bindOtherSubscriptions(otherSubs, subscriptionClickListener)
    }

    /**
     * Displays error notice with retry button to user.
     * @param retryAction function to perform if user clicks retry
     */
    private fun showErrorWithRetry(retryAction: () -> Unit) {
        viewDelegate?.apply {
            updateNoContentConfig(
                NoContentConfig.createDefaultErrorConfig(activity, true)
                    .copy(listener = { showProgress(); retryAction() })
            )
            setNoResultsVisible(true)
        }
    }

    /**
     * Displays the empty state with a button to browse channels.
     */
    private fun showNoContent() {
        viewDelegate?.apply {
            updateNoContentConfig(
                NoContentConfig(
                    drawableRes = drawable.giveplz,
                    title = context.getString(string.no_subscriptions),
                    body = context.getString(string.browse_channels_to_check_out),
                    buttonText = context.getString(string.browse_channels),
                    listener = {
                        intentRouter.goToBrowse(activity, Bundle().apply {
                            // Opens browse on the categories tab via the "contentType" extra.
                            putSerializable("contentType", FilterableContentType.Categories)
                        })
                    }
                )
            )
            setNoResultsVisible(true)
        }
    }
}
