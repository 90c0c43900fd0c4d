/*
 * Loads a channel's available drops and one drop's eligibility as RxJava Singles.
 */
package tv.twitch.android.shared.api.pub.drops

import io.reactivex.Single

interface DropsFetcher {
    fun fetchAvailableDropsInChannel(channelId: Int): Single<List<DropObject>>
    fun fetchDropEligibility(dropObjectId: String): Single<DropItemChange>
}
