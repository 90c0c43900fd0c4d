/*
 * Links publishers and observers of ScheduleManagementEvent through one injected EventDispatcher:
 * pushUpdateEvent pushes into it and observeEvents returns its observer.
 */
package tv.twitch.android.feature.schedule.management.impl

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.schedule.management.pub.ScheduleManagementEvent
import tv.twitch.android.feature.schedule.management.pub.ScheduleManagementEventConsumer
import tv.twitch.android.feature.schedule.management.pub.ScheduleManagementEventUpdater

class ScheduleManagementEventCoordinator @Inject constructor(
    private val eventDispatcher: EventDispatcher<ScheduleManagementEvent>
) : ScheduleManagementEventConsumer, ScheduleManagementEventUpdater {

    override fun pushUpdateEvent(event: ScheduleManagementEvent) {
        eventDispatcher.pushEvent(event)
    }

    /**
     * Only events pushed while a subscriber is attached reach it, as the dispatcher decides.
     */
    override fun observeEvents(): Flowable<ScheduleManagementEvent> {
        return eventDispatcher.eventObserver()
    }
}
