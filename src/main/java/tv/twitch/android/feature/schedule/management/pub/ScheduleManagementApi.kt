package tv.twitch.android.feature.schedule.management.pub

import io.reactivex.Single

import tv.twitch.android.feature.schedule.management.pub.model.CreateScheduleSegmentError
import tv.twitch.android.feature.schedule.management.pub.model.CreateScheduleSegmentInfo
import tv.twitch.android.feature.schedule.management.pub.model.DeleteScheduleResponse
import tv.twitch.android.feature.schedule.management.pub.model.ScheduleResponse
import tv.twitch.android.feature.schedule.management.pub.model.UpdateScheduleSegmentErrorCode
import tv.twitch.android.feature.schedule.management.pub.model.UserScheduleManagementResponse
import tv.twitch.android.util.Optional

interface ScheduleManagementApi {

    fun getScheduleForManagement(): Single<UserScheduleManagementResponse.Schedule>

    /**
     * durationMinutes is nullable here but Optional in updateScheduleSegment. The schedule id and
     * title are always required.
     */
    fun createScheduleSegment(
        categoryId: String,
        durationMinutes: Int?,
        scheduleId: String,
        createScheduleSegmentInfo: CreateScheduleSegmentInfo,
        title: String
    ): Single<ScheduleResponse<CreateScheduleSegmentError>>

    /**
     * Every Optional parameter defaults to empty, so callers pass by name only what they set.
     * scheduleId and segmentId have no default and must always be given.
     */
    fun updateScheduleSegment(
        categoryId: Optional<String> = Optional.empty(),
        durationMinutes: Optional<Int> = Optional.empty(),
        scheduleId: String,
        createScheduleSegmentInfo: Optional<out CreateScheduleSegmentInfo> = Optional.empty(),
        title: Optional<String> = Optional.empty(),
        segmentId: String,
        isCancelled: Optional<Boolean> = Optional.empty()
    ): Single<ScheduleResponse<UpdateScheduleSegmentErrorCode>>

    fun deleteScheduleForCurrentUser(scheduleId: String): Single<DeleteScheduleResponse>

    fun interruptSchedule(
        endDate: String,
        scheduleId: String,
        startDate: String,
        timezone: String
    ): Single<InterruptScheduleResponse>

    fun resumeSchedule(scheduleId: String): Single<ResumeScheduleResponse>
}
