/*
 * Accepts one schedule management event to publish and returns nothing.
 */
package tv.twitch.android.feature.schedule.management.pub

interface ScheduleManagementEventUpdater {
    fun pushUpdateEvent(event: ScheduleManagementEvent)
}
