/*
 * Builds schedule models from GraphQL data for a channel profile, a single segment's detail view
 * and schedule management. When an interruption is present, it is first turned into a DateRange.
 * That range is then passed to parseSegment for every segment and also returned as the vacation
 * field. All three entry points share parseSegment's rules for times, category, recurrence and
 * flags. Category and stream fragments are handed to the injected game and stream parsers.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.feature.schedule.management.pub.model.UserScheduleManagementResponse
import tv.twitch.android.models.profile.ScheduleSegmentItem
import tv.twitch.android.shared.api.pub.schedules.ProfileScheduleResponse
import tv.twitch.android.shared.api.pub.schedules.ScheduleDetailResponse
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.DateRange
import tv.twitch.android.util.DateRangeUtil
import tv.twitch.gql.ScheduleDetailQuery
import tv.twitch.gql.UserScheduleQuery
import tv.twitch.gql.fragment.ScheduleFragment
import tv.twitch.gql.fragment.ScheduleSegmentFragment

class ScheduleParser @Inject constructor(
    private val gameModelParser: GameModelParser,
    private val dateUtil: CoreDateUtil,
    private val streamModelParser: StreamModelParser,
    private val dateRangeUtil: DateRangeUtil,
) {
    fun parseProfileSchedule(data: UserScheduleQuery.Data): ProfileScheduleResponse {
        val schedule = data.user?.channel?.schedule
        // This range must be built before any segment is parsed, because each segment, including
        // the next one, is checked against it. With no interruption, every segment gets isUpcoming
        // false.
        val interruptionDateTimeRange = schedule?.interruption?.let {
            DateRange(
                startDate = dateUtil.parseStandardizeDate(it.startAt),
                endDate = dateUtil.parseStandardizeDate(it.endAt),
            )
        }
        val nextScheduleSegmentItem = schedule?.nextSegment?.scheduleSegmentFragment?.let {
            parseSegment(it, interruptionDateTimeRange)
        }
        // A missing schedule, segment list or edge list gives an empty list rather than null.
        val scheduleSegmentItems = schedule?.segmentList?.edges?.map {
            parseSegment(it.node.scheduleSegmentFragment, interruptionDateTimeRange)
        }.orEmpty()

        // The paging cursor comes from the last edge, so an empty edge list gives a null cursor.
        // hasNextPage defaults to false when page info is missing.
        return ProfileScheduleResponse(
            nextSegment = nextScheduleSegmentItem,
            segments = scheduleSegmentItems,
            vacation = interruptionDateTimeRange,
            stream = streamModelParser.parseStreamModel(data.user?.stream?.streamModelFragment),
            cursor = schedule?.segmentList?.edges?.lastOrNull()?.cursor,
            hasNextPage = schedule?.segmentList?.pageInfo?.hasNextPage ?: false,
        )
    }

    fun parseSegment(
        data: ScheduleSegmentFragment,
        interruptionDateTimeRange: DateRange?
    ): ScheduleSegmentItem {
        val startAtDateTime = dateUtil.parseStandardizeDate(data.startAt)
        val endAtDateTime = data.endAt?.let { dateUtil.parseStandardizeDate(it) }
        // Only the first category is used; a null or empty list passes null to the game parser.
        val categoryModel = gameModelParser.parseGameModel(data.categories?.firstOrNull()?.gameModelFragment)
        // isUpcoming is true only when a range is given and the start falls inside it, with both
        // ends inclusive. isRecurring is false only for a repeat count of exactly 1, so a count of
        // 5, 0 or null gives true.
        return ScheduleSegmentItem(
            startAtDateTime = startAtDateTime,
            endAtDateTime = endAtDateTime,
            categoryModel = categoryModel,
            isUpcoming = interruptionDateTimeRange
                ?.let { dateRangeUtil.isDateInDateRangeInclusive(startAtDateTime, it) } ?: false,
            isCancelled = data.isCancelled,
            title = data.title,
            id = data.id,
            hasReminder = data.hasReminder,
            isRecurring = data.repeatEndsAfterCount != 1,
            baseID = data.baseSegmentID
        )
    }

    fun parseScheduleDetail(data: ScheduleDetailQuery.Data): ScheduleDetailResponse? {
        // Returns null when the segment or its channel owner is missing. No interruption is passed
        // here, so isUpcoming is always false.
        return data.scheduleSegment?.let { scheduleSegment ->
            scheduleSegment.channel?.owner?.let { channelInfo ->
                ScheduleDetailResponse(
                    profileImageUrl = channelInfo.profileImageURL,
                    displayName = channelInfo.displayName,
                    login = channelInfo.login,
                    profileScheduleItem = parseSegment(scheduleSegment.scheduleSegmentFragment, null)
                )
            }
        }
    }

    fun parseScheduleFragment(
        data: ScheduleFragment?
    ): UserScheduleManagementResponse.Schedule? {
        // Unlike the profile parser, this accepts a null fragment and returns null for it. It
        // keeps no next segment or paging data.
        if (data == null) return null
        val dateTimeRange = data.interruption?.let {
            DateRange(
                startDate = dateUtil.parseStandardizeDate(it.startAt),
                endDate = dateUtil.parseStandardizeDate(it.endAt),
            )
        }
        val segments = data.segmentList?.edges?.map {
            parseSegment(it.node.scheduleSegmentFragment, dateTimeRange)
        }.orEmpty()
        return UserScheduleManagementResponse.Schedule(
            scheduleId = data.id,
            segments = segments,
            vacation = dateTimeRange
        )
    }
}
