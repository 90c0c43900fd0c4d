/*
 * Describes one GraphQL query that loads a user's channel schedule by user ID. serializeVariables
 * writes userId as $userId, and adapter() turns the reply into Data, User, Channel and Schedule.
 * Each level is nullable, so a missing user, channel or schedule stops the chain at that point.
 * The schedule's own fields are held in a ScheduleFragment.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ScheduleManagementQuery_ResponseAdapter
import tv.twitch.gql.adapter.ScheduleManagementQuery_VariablesAdapter
import tv.twitch.gql.fragment.ScheduleFragment
import tv.twitch.gql.selections.ScheduleManagementQuerySelections

class ScheduleManagementQuery(val userId: String) : Query<ScheduleManagementQuery.Data> {
    /**
     * Delegates to the generated variables adapter, which writes userId as the $userId variable.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        ScheduleManagementQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = ScheduleManagementQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Query.type)
            .selections(ScheduleManagementQuerySelections.root)
            .build()

    /**
     * Four fragments are bundled because ScheduleFragment spreads ScheduleSegmentFragment on each
     * segment node, which spreads GameModelFragment and then TagModelFragment. Dropping any one
     * would leave a spread undefined.
     */
    override fun document(): String = "query ScheduleManagementQuery(\$userId: ID!) { user(id: \$userId) { channel { schedule { __typename ...ScheduleFragment } } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }  fragment ScheduleSegmentFragment on ScheduleSegment { id startAt categories { __typename ...GameModelFragment } endAt isCancelled title hasReminder repeatEndsAfterCount baseSegmentID }  fragment ScheduleFragment on Schedule { id interruption { startAt endAt } segmentList { edges { node { __typename ...ScheduleSegmentFragment } } } }"

    override fun name(): String = "ScheduleManagementQuery"

    /**
     * Apollo uses this fixed string as the operation identifier, alongside the name.
     */
    override fun id(): String = "f86806d010d11b9aeef93fac49407586f7d096b66b0ced265c246252a9a9e227"

    /**
     * Equality rests only on userId, consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleManagementQuery) return false
        return userId == other.userId
    }

    override fun hashCode(): Int = userId.hashCode()

    override fun toString(): String = "ScheduleManagementQuery(userId=$userId)"

    data class Data(val user: User?) : Query.Data

    data class User(val channel: Channel?)

    data class Channel(val schedule: Schedule?)

    /**
     * __typename is selected next to the fragment spread. scheduleFragment carries the
     * interruption window and the segment edges.
     */
    data class Schedule(
        val __typename: String,
        val scheduleFragment: ScheduleFragment,
    )

    companion object
}
