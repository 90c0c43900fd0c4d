package tv.twitch.android.shared.subscriptions.pub

import io.reactivex.Completable

/**
 * The local store of subscription data (pending purchases) for the logged-in user.
 */
interface ISubscriptionDatabase {

    /**
     * Deletes every stored row; runs when subscribed.
     */
    fun clearAll(): Completable
}
