/*
 * Dagger module for the schedule detail fragment, giving it a required schedule id from its
 * arguments and a Calendar.
 */
package tv.twitch.android.feature.profile.dagger

import dagger.Module
import dagger.Provides
import java.util.Calendar
import javax.inject.Named
import tv.twitch.android.feature.profile.schedule.ScheduleDetailFragment

@Module
class ScheduleDetailFragmentModule {

    @Provides
    @Named("scheduleId")
    fun provideScheduleId(fragment: ScheduleDetailFragment): String {
        return fragment.arguments?.getString("scheduleId") ?: throw IllegalStateException("ScheduleId must be non-null")
    }

    @Provides
    fun provideCalendar(): Calendar {
        // Unscoped, so each injection gets a new Calendar set to the current time.
        return Calendar.getInstance()
    }
}
