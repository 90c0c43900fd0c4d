/*
 * Describes one GraphQL query that fetches a single schedule segment by its ID, plus the owner of
 * the channel it belongs to. Apollo writes the id variable through serializeVariables, sends
 * document() or id(), and decodes the reply through adapter() into the nested Data,
 * ScheduleSegment, Channel and Owner classes. rootField() gives the selection tree for that
 * decoding. Equality and hashing depend only on id.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ScheduleDetailQuery_ResponseAdapter
import tv.twitch.gql.adapter.ScheduleDetailQuery_VariablesAdapter
import tv.twitch.gql.fragment.ScheduleSegmentFragment
import tv.twitch.gql.selections.ScheduleDetailQuerySelections

class ScheduleDetailQuery(val id: String) : Query<ScheduleDetailQuery.Data> {
    /**
     * Delegates to the generated variables adapter, which writes this query's id property as the
     * $id variable.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        ScheduleDetailQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = ScheduleDetailQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Query.type)
            .selections(ScheduleDetailQuerySelections.root)
            .build()

    /**
     * Dollar signs are escaped so Kotlin emits a literal $id instead of interpolating.
     * TagModelFragment and GameModelFragment are included because ScheduleSegmentFragment reaches
     * them through categories and gameTags.
     */
    override fun document(): String = "query ScheduleDetailQuery(\$id: ID!) { scheduleSegment(id: \$id) { __typename ...ScheduleSegmentFragment channel { owner { profileImageURL(width: 300) displayName login } } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }  fragment ScheduleSegmentFragment on ScheduleSegment { id startAt categories { __typename ...GameModelFragment } endAt isCancelled title hasReminder repeatEndsAfterCount baseSegmentID }"

    override fun name(): String = "ScheduleDetailQuery"

    override fun id(): String = "994a0d9570b2c03490e1a7f20404725322875facfb2abc7e0a43d5b8e22ae9ae"

    /**
     * Two instances with the same id compare equal, consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleDetailQuery) return false
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "ScheduleDetailQuery(id=$id)"

    /**
     * scheduleSegment is null when the server returns no segment for the given id.
     */
    data class Data(val scheduleSegment: ScheduleSegment?) : Query.Data

    /**
     * The fragment's fields sit inside scheduleSegmentFragment instead of being flattened here;
     * only channel is selected directly on the segment.
     */
    data class ScheduleSegment(
        val __typename: String,
        val channel: Channel?,
        val scheduleSegmentFragment: ScheduleSegmentFragment,
    )

    data class Channel(val owner: Owner?)

    /**
     * profileImageURL may be null, while displayName and login are always present; the document
     * asks for the image at width 300.
     */
    data class Owner(
        val profileImageURL: String?,
        val displayName: String,
        val login: String,
    )

    companion object
}
