/*
 * Contract for any source that emits activity feed items as a Flowable stream.
 */
package tv.twitch.android.shared.activityfeed.data

import io.reactivex.Flowable

import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedItemModel

interface ActivityFeedItemProvider {
    fun eventObserver(): Flowable<ActivityFeedItemModel>
}
