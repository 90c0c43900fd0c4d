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
     * dayOffset is nullable here but Optional in updateScheduleSegment. The timezone and title are
     * always required.
     */
    fun createScheduleSegment(
        broadcasterId: String,
        dayOffset: Int?,
        timezone: String,
        info: CreateScheduleSegmentInfo,
        title: String
    ): Single<ScheduleResponse<CreateScheduleSegmentError>>

    /**
     * Every Optional parameter defaults to empty, so callers pass by name only what they set.
     * broadcasterId and title have no default and must always be given.
     */
    fun updateScheduleSegment(
        segmentId: Optional<String> = Optional.empty(),
        dayOffset: Optional<Int> = Optional.empty(),
        broadcasterId: String,
        info: Optional<out CreateScheduleSegmentInfo> = Optional.empty(),
        timezone: Optional<String> = Optional.empty(),
        title: String,
        isCanceled: Optional<Boolean> = Optional.empty()
    ): Single<ScheduleResponse<UpdateScheduleSegmentErrorCode>>

    fun deleteScheduleForCurrentUser(scheduleId: String): Single<DeleteScheduleResponse>

    fun interruptSchedule(
        scheduleId: String,
        segmentId: String,
        reason: String,
        extra: String
    ): Single<InterruptScheduleResponse>

    fun resumeSchedule(scheduleId: String): Single<ResumeScheduleResponse>
}
