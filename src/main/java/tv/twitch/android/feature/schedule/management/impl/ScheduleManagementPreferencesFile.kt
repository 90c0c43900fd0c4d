/*
 * Stores schedule-management settings in a shared preferences file named "ScheduleManagementKey".
 * The info-header flag is declared with a default of true.
 */
package tv.twitch.android.feature.schedule.management.impl

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.BooleanDelegate
import tv.twitch.android.preferences.SharedPreferencesFile

class ScheduleManagementPreferencesFile @Inject constructor(
    context: Context
) : SharedPreferencesFile(context, "ScheduleManagementKey") {

    var shouldShowScheduleInfoHeader: Boolean by BooleanDelegate("ShouldShowScheduleInfoHeaderKey", true)

    companion object
}
