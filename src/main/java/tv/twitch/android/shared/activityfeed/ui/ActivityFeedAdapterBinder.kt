/*
 * Converts ActivityFeedItemModel values into ActivityFeedRecyclerItem rows through
 * ActivityFeedModelFactory and feeds them to the TwitchAdapter. Every row gets the same
 * EventDispatcher, so row clicks surface through eventObserver.
 */
package tv.twitch.android.shared.activityfeed.ui

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedItemModel

class ActivityFeedAdapterBinder @Inject constructor(
    private val activityFeedConfiguration: ActivityFeedConfiguration,
    private val activityFeedModelFactory: ActivityFeedModelFactory,
    val adapter: TwitchAdapter,
    private val eventDispatcher: EventDispatcher<ActivityFeedClickEvent>
) {
    fun eventObserver(): Flowable<ActivityFeedClickEvent> = eventDispatcher.eventObserver()

    /**
     * Replaces every adapter item with the new list. The displayedItemsLimit is not applied here.
     */
    fun setActivityFeedEvents(newEvents: List<ActivityFeedItemModel>) {
        adapter.setAdapterItems(newEvents.map {
            ActivityFeedRecyclerItem(activityFeedModelFactory.parseActivityFeedItemModel(it), eventDispatcher)
        })
    }

    /**
     * Appends one item. When a limit is set and the count goes over it, the item at index 0 is
     * removed. For example, with a limit of 50, adding the 51st item removes index 0 and leaves
     * 50. At most one item is removed per call.
     */
    fun addActivityFeedEvent(newEvent: ActivityFeedItemModel) {
        val parsedNewEvent = activityFeedModelFactory.parseActivityFeedItemModel(newEvent)
        adapter.addItem(ActivityFeedRecyclerItem(parsedNewEvent, eventDispatcher))

        activityFeedConfiguration.displayedItemsLimit?.let { displayedItemsLimit ->
            if (adapter.itemCount > displayedItemsLimit) {
                adapter.removeItemAtIndex(0)
            }
        }
    }
}
