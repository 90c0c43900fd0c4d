/*
 * Exposes one flag saying whether schedule management is active.
 */
package tv.twitch.android.provider.experiments.helpers

interface ScheduleManagementExperiment {
    val isActive: Boolean
}
