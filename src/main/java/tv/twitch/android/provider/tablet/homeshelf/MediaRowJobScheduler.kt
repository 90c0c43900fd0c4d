package tv.twitch.android.provider.tablet.homeshelf

import android.content.Context

/**
 * Schedules the refresh of the home screen media row.
 */
interface MediaRowJobScheduler {
    fun scheduleWork(context: Context)
}
