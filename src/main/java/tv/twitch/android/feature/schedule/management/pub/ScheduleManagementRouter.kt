/*
 * Opens schedule management from a FragmentActivity, passing an optional Bundle of arguments that
 * may be null.
 */
package tv.twitch.android.feature.schedule.management.pub

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

interface ScheduleManagementRouter {
    fun goToScheduleManagement(fragmentActivity: FragmentActivity, bundle: Bundle?)
}
