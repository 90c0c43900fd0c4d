/*
 * Sends the broadcaster's schedule queries and mutations through GraphQlService and turns each
 * GraphQL answer into the feature's response types, using ScheduleParser for the schedule itself.
 * Each segment, vacation and resume mutation is read in the same order: a server error wins, then
 * a parsed schedule is a success, and a result with neither is an unknown error. Reading the
 * schedule chains into creating one when none is found, so the returned Single either emits a
 * schedule or fails. The channel ID is the account manager's user ID as a string.
 */
package tv.twitch.android.api.schedules

import com.apollographql.apollo3.api.Optional as GqlOptional
import io.reactivex.Single
import java.util.TimeZone
import javax.inject.Inject
import tv.twitch.android.api.parsers.ScheduleParser
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.schedule.management.pub.CreateScheduleResponse
import tv.twitch.android.feature.schedule.management.pub.InterruptScheduleResponse
import tv.twitch.android.feature.schedule.management.pub.ResumeScheduleResponse
import tv.twitch.android.feature.schedule.management.pub.ScheduleManagementApi
import tv.twitch.android.feature.schedule.management.pub.model.CreateScheduleError
import tv.twitch.android.feature.schedule.management.pub.model.CreateScheduleSegmentError
import tv.twitch.android.feature.schedule.management.pub.model.CreateScheduleSegmentInfo
import tv.twitch.android.feature.schedule.management.pub.model.DeleteScheduleError
import tv.twitch.android.feature.schedule.management.pub.model.DeleteScheduleResponse
import tv.twitch.android.feature.schedule.management.pub.model.InterruptScheduleErrorCode
import tv.twitch.android.feature.schedule.management.pub.model.ResumeScheduleErrorCode
import tv.twitch.android.feature.schedule.management.pub.model.ScheduleResponse
import tv.twitch.android.feature.schedule.management.pub.model.ScheduleSegmentStartTimeInput
import tv.twitch.android.feature.schedule.management.pub.model.UpdateScheduleSegmentErrorCode
import tv.twitch.android.feature.schedule.management.pub.model.UserScheduleManagementResponse
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.util.Optional
import tv.twitch.gql.CreateScheduleMutation
import tv.twitch.gql.CreateScheduleSegmentMutation
import tv.twitch.gql.DeleteScheduleMutation
import tv.twitch.gql.InterruptScheduleMutation
import tv.twitch.gql.ResumeScheduleMutation
import tv.twitch.gql.ScheduleManagementQuery
import tv.twitch.gql.UpdateScheduleSegmentMutation
import tv.twitch.gql.fragment.ScheduleFragment
import tv.twitch.gql.type.CreateScheduleInput
import tv.twitch.gql.type.CreateScheduleSegmentInput
import tv.twitch.gql.type.DeleteScheduleInput
import tv.twitch.gql.type.InterruptScheduleInput
import tv.twitch.gql.type.ResumeScheduleInput
import tv.twitch.gql.type.ScheduleInterruptionReason
import tv.twitch.gql.type.ScheduleSegmentDay
import tv.twitch.gql.type.SegmentStartTimeInput
import tv.twitch.gql.type.UpdateScheduleSegmentInput

/**
 * The logged-in broadcaster's own schedule: reading it (creating it on first use), its segments,
 * vacations and deletion. Segment times are sent in the device's time zone.
 */
class ScheduleManagementApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val scheduleParser: ScheduleParser,
    private val accountManager: TwitchAccountManager
) : ScheduleManagementApi {

    override fun getScheduleForManagement(): Single<UserScheduleManagementResponse.Schedule> {
        // The user ID is read once and used for both the query and any creation, so both target
        // the same channel.
        val userId = accountManager.userId.toString()
        return graphQlService.singleForQuery(ScheduleManagementQuery(userId), { data ->
            scheduleParser.parseScheduleFragment(data.user?.channel?.schedule?.scheduleFragment)
                ?: UserScheduleManagementResponse.ScheduleNotFound
        }, networkFirst = true).flatMap { response ->
            when (response) {
                is UserScheduleManagementResponse.Schedule -> Single.just(response)
                // Only this branch issues a second request; the created schedule carries just its
                // new ID.
                UserScheduleManagementResponse.ScheduleNotFound -> createSchedule(userId)
            }
        }
    }

    /**
     * A broadcaster without a schedule gets an empty one.
     */
    private fun createSchedule(channelId: String): Single<UserScheduleManagementResponse.Schedule> {
        // Creation sends only the channel ID, so the new schedule starts with no segments.
        return graphQlService.singleForMutation(CreateScheduleMutation(CreateScheduleInput(channelID = channelId)), { data ->
            val scheduleId = data.createSchedule?.channel?.schedule?.id
            // A null schedule ID is an error, even when the server reports no error.
            if (scheduleId != null) {
                CreateScheduleResponse.Success(scheduleId)
            } else {
                CreateScheduleResponse.Error(
                    when (data.createSchedule?.error) {
                        tv.twitch.gql.type.CreateScheduleError.ALREADY_EXISTS -> CreateScheduleError.AlreadyExists
                        tv.twitch.gql.type.CreateScheduleError.PERMISSION_DENIED -> CreateScheduleError.PermissionDenied
                        tv.twitch.gql.type.CreateScheduleError.UNKNOWN__ -> CreateScheduleError.UnknownError
                        null -> CreateScheduleError.Unknown
                    }
                )
            }
        }).map { response ->
            when (response) {
                is CreateScheduleResponse.Success -> UserScheduleManagementResponse.Schedule(response.scheduleId)
                is CreateScheduleResponse.Error -> throw IllegalStateException("Creating the schedule failed: ${response.error}")
            }
        }
    }

    override fun createScheduleSegment(
        categoryId: String,
        durationMinutes: Int?,
        scheduleId: String,
        createScheduleSegmentInfo: CreateScheduleSegmentInfo,
        title: String
    ): Single<ScheduleResponse<CreateScheduleSegmentError>> {
        // The category is sent as a one-element list. Duration, first date and repeat count are
        // left absent when null. Start and title are always present, and the time zone is the
        // device default ID, such as "Europe/Berlin".
        val input = CreateScheduleSegmentInput(
            categories = listOf(categoryId),
            durationMinutes = GqlOptional.presentIfNotNull(durationMinutes),
            firstOccurrenceDate = GqlOptional.presentIfNotNull(createScheduleSegmentInfo.firstOccurrenceDateRFC3339),
            repeatEndsAfterCount = GqlOptional.presentIfNotNull(createScheduleSegmentInfo.repeatCount),
            scheduleID = scheduleId,
            start = GqlOptional.Present(createScheduleSegmentInfo.scheduleSegmentStartTimeInput.toSegmentStartTimeInput()),
            timezone = TimeZone.getDefault().id,
            title = GqlOptional.Present(title)
        )
        return graphQlService.singleForMutation(CreateScheduleSegmentMutation(input), { data ->
            val result = data.createScheduleSegment
            val error = result?.error
            val schedule = parseSchedule(result?.schedule?.scheduleFragment)
            when {
                error != null -> ScheduleResponse.Error(
                    CreateScheduleSegmentError.values().firstOrNull { it.name == error.code.name } ?: CreateScheduleSegmentError.UNKNOWN
                )
                schedule != null -> ScheduleResponse.Success(schedule)
                else -> ScheduleResponse.Error(CreateScheduleSegmentError.UNKNOWN)
            }
        })
    }

    /**
     * Only values the caller supplies are sent. Each Optional whose get() is null leaves its field
     * absent from the input.
     */
    override fun updateScheduleSegment(
        categoryId: Optional<String>,
        durationMinutes: Optional<Int>,
        scheduleId: String,
        createScheduleSegmentInfo: Optional<out CreateScheduleSegmentInfo>,
        title: Optional<String>,
        segmentId: String,
        isCancelled: Optional<Boolean>
    ): Single<ScheduleResponse<UpdateScheduleSegmentErrorCode>> {
        // A null info leaves first date, start and time zone all absent together, so a time zone
        // is sent only alongside new timing.
        val info = createScheduleSegmentInfo.get()
        val input = UpdateScheduleSegmentInput(
            categories = GqlOptional.presentIfNotNull(categoryId.get()?.let { listOf(it) }),
            durationMinutes = GqlOptional.presentIfNotNull(durationMinutes.get()),
            firstOccurrenceDate = GqlOptional.presentIfNotNull(info?.firstOccurrenceDateRFC3339),
            isCancelled = GqlOptional.presentIfNotNull(isCancelled.get()),
            scheduleID = scheduleId,
            segmentID = segmentId,
            start = GqlOptional.presentIfNotNull(info?.scheduleSegmentStartTimeInput?.toSegmentStartTimeInput()),
            // A new start time is read in the device's time zone.
            timezone = GqlOptional.presentIfNotNull(info?.let { TimeZone.getDefault().id }),
            title = GqlOptional.presentIfNotNull(title.get())
        )
        return graphQlService.singleForMutation(UpdateScheduleSegmentMutation(input), { data ->
            val result = data.updateScheduleSegment
            val error = result?.error
            val schedule = parseSchedule(result?.schedule?.scheduleFragment)
            when {
                error != null -> ScheduleResponse.Error(
                    UpdateScheduleSegmentErrorCode.values().firstOrNull { it.name == error.code.name } ?: UpdateScheduleSegmentErrorCode.UNKNOWN
                )
                schedule != null -> ScheduleResponse.Success(schedule)
                else -> ScheduleResponse.Error(UpdateScheduleSegmentErrorCode.UNKNOWN)
            }
        })
    }

    override fun deleteScheduleForCurrentUser(scheduleId: String): Single<DeleteScheduleResponse> {
        // Deletion names both the current user's channel and the schedule.
        val input = DeleteScheduleInput(channelID = accountManager.userId.toString(), scheduleID = scheduleId)
        return graphQlService.singleForMutation(DeleteScheduleMutation(input), { data ->
            when (data.deleteSchedule?.error) {
                // A null error counts as success, including when the deleteSchedule result itself
                // is missing.
                null -> DeleteScheduleResponse.Success
                // Only PERMISSION_DENIED keeps its own code; every other server error becomes
                // UNKNOWN.
                tv.twitch.gql.type.DeleteScheduleError.PERMISSION_DENIED -> DeleteScheduleResponse.Error(DeleteScheduleError.PERMISSION_DENIED)
                else -> DeleteScheduleResponse.Error(DeleteScheduleError.UNKNOWN)
            }
        })
    }

    override fun interruptSchedule(
        endDate: String,
        scheduleId: String,
        startDate: String,
        timezone: String
    ): Single<InterruptScheduleResponse> {
        // The reason is always VACATION. The dates and time zone are sent exactly as the caller
        // formatted them.
        val input = InterruptScheduleInput(
            endAt = endDate,
            reason = ScheduleInterruptionReason.VACATION,
            scheduleID = scheduleId,
            startAt = startDate,
            timezone = timezone
        )
        return graphQlService.singleForMutation(InterruptScheduleMutation(input), { data ->
            val result = data.interruptSchedule
            val error = result?.error
            val schedule = parseSchedule(result?.schedule?.scheduleFragment)
            when {
                // Here valueOf needs InterruptScheduleErrorCode to have a constant with the same
                // name as the server code. Without one, valueOf throws inside the parser instead
                // of returning an Error.
                error != null -> InterruptScheduleResponse.Error(InterruptScheduleErrorCode.valueOf(error.code.name))
                schedule != null -> InterruptScheduleResponse.Success(schedule)
                else -> InterruptScheduleResponse.Error(InterruptScheduleErrorCode.UNKNOWN__)
            }
        })
    }

    override fun resumeSchedule(scheduleId: String): Single<ResumeScheduleResponse> {
        return graphQlService.singleForMutation(ResumeScheduleMutation(ResumeScheduleInput(scheduleID = scheduleId)), { data ->
            val result = data.resumeSchedule
            val error = result?.error
            val schedule = parseSchedule(result?.schedule?.scheduleFragment)
            when {
                // Here the error is itself an enum, so its own name is used. valueOf carries the
                // same same-name precondition as in interruptSchedule.
                error != null -> ResumeScheduleResponse.Error(ResumeScheduleErrorCode.valueOf(error.name))
                schedule != null -> ResumeScheduleResponse.Success(schedule)
                else -> ResumeScheduleResponse.Error(ResumeScheduleErrorCode.UNKNOWN__)
            }
        })
    }

    /**
     * Shared by every mutation above, so they all parse the returned schedule the same way.
     */
    private fun parseSchedule(fragment: ScheduleFragment?): UserScheduleManagementResponse.Schedule? =
        scheduleParser.parseScheduleFragment(fragment)

    /**
     * The day's name is upper-cased to match the GraphQL enum: a day named Monday becomes
     * "MONDAY". A name with no match gives the generated enum's unknown value.
     */
    private fun ScheduleSegmentStartTimeInput.toSegmentStartTimeInput(): SegmentStartTimeInput =
        SegmentStartTimeInput(
            day = ScheduleSegmentDay.safeValueOf(day.name.uppercase()),
            hour = hourOfDay,
            minute = minute
        )
}
