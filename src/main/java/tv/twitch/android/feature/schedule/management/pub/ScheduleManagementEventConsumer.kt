/*
 * Exposes schedule management events as an RxJava Flowable to observe.
 */
package tv.twitch.android.feature.schedule.management.pub

import io.reactivex.Flowable

interface ScheduleManagementEventConsumer {
    fun observeEvents(): Flowable<ScheduleManagementEvent>
}
