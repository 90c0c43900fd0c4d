/*
 * Wraps three schedule GraphQL operations behind ScheduleApi, each returning a Single from
 * GraphQlService. The reminder mutation maps its response to the reminder's enabled flag, while
 * both queries pass their raw data to ScheduleParser to build response models. No state is kept
 * between calls, so they can be made in any order.
 */
package tv.twitch.android.api.schedules

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.ScheduleParser
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.schedules.ProfileScheduleResponse
import tv.twitch.android.shared.api.pub.schedules.ScheduleApi
import tv.twitch.android.shared.api.pub.schedules.ScheduleDetailResponse
import tv.twitch.gql.ScheduleDetailQuery
import tv.twitch.gql.SetScheduleReminderMutation
import tv.twitch.gql.UserScheduleQuery
import tv.twitch.gql.type.SetScheduleReminderInput

class ScheduleApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val scheduleParser: ScheduleParser
) : ScheduleApi {

    override fun setScheduleSegmentReminder(
        segmentId: String,
        enable: Boolean
    ): Single<Boolean> {
        return graphQlService.singleForMutation(
            SetScheduleReminderMutation(
                SetScheduleReminderInput(
                    segmentID = segmentId,
                    shouldEnable = enable
                )
            )
        , {
            // The result is the enabled flag the server reports back, read through a null-safe
            // chain on setScheduleReminder, not the enable value that was requested.
            it.setScheduleReminder?.isEnabled
        })
    }

    override fun getStreamerSchedule(userId: String, after: String?): Single<ProfileScheduleResponse> {
        // The user id is always sent, while after is left out of the query entirely when it is
        // null rather than sent as null.
        val query = UserScheduleQuery(id = Optional.Present(userId), after = Optional.presentIfNotNull(after))
        return graphQlService.singleForQuery(query, {
            scheduleParser.parseProfileSchedule(it)
        })
    }

    override fun getScheduleDetail(scheduleId: String): Single<ScheduleDetailResponse> {
        return graphQlService.singleForQuery(ScheduleDetailQuery(scheduleId), {
            scheduleParser.parseScheduleDetail(it)
        })
    }
}
