package tv.twitch.android.shared.subscriptions.pub

import io.reactivex.Single

/**
 * Whether the user can subscribe to a channel in the app.
 */
interface ISubscriptionEligibilityFetcher {
    fun isEligibleForSubscription(channelId: Int): Single<Boolean>
}
