package tv.twitch.android.shared.subscriptions.pager

import io.reactivex.Flowable

/**
 * A page of the subscription pager: the pager follows its events (purchases, dismissal, the way
 * into the store's purchase flow) to show notifications and close itself.
 */
interface SubscriptionPage {
    fun pageEventObserver(): Flowable<SubscriptionPageEvent>
}
