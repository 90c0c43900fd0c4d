/*
 * Dagger module that builds the edit-segment screen's inputs from the fragment's arguments Bundle.
 * If arguments are null, it uses an empty Bundle. The segment item is optional, but the schedule
 * id is required.
 */
package tv.twitch.android.feature.schedule.management.impl.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.feature.schedule.management.impl.segment.EditScheduleSegmentFragment
import tv.twitch.android.models.CategorySelectorScope
import tv.twitch.android.models.profile.ScheduleSegmentItem
import tv.twitch.android.util.Optional
import tv.twitch.android.util.toOptional

@Module
class EditScheduleSegmentFragmentModule {
    @Provides
    fun provideArgs(fragment: EditScheduleSegmentFragment): Bundle =
        fragment.arguments ?: Bundle()

    @Provides
    fun provideOptionalSegment(args: Bundle): Optional<ScheduleSegmentItem> {
        // If the "scheduleSegmentItem" key is missing, this is null and the Optional is empty.
        val scheduleSegmentItem: ScheduleSegmentItem? =
            args.getParcelable("scheduleSegmentItem")
        
        return scheduleSegmentItem.toOptional()
    }

    @Named("")
    @Provides
    fun provideScheduleId(args: Bundle): String {
        // A missing "scheduleId" throws while the graph is being built. Because of the
        // empty-Bundle fallback, a fragment with no arguments fails here.
        return args.getString("scheduleId")
            ?: throw IllegalStateException("Must launch Edit Schedule from a valid schedule")
    }

    @Provides
    fun provideCategorySelectorScope(): CategorySelectorScope {
        return CategorySelectorScope.SCHEDULE_MANAGEMENT
    }
}
