/*
 * Defines a GraphQL query that, given a user id, fetches that user's squad stream: each member's
 * stream, the owner's id and the squad status. The caller builds it with channelId, and
 * serializeVariables writes that value through the variables adapter. adapter() then turns the
 * response JSON into the nested Data, User, SquadStream, Member and Stream classes below.
 * rootField() gives the same selection tree as a CompiledField, and document(), the response
 * adapter and the selections have to agree on the fields.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChannelSquadMultiStreamModelQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChannelSquadMultiStreamModelQuery_VariablesAdapter
import tv.twitch.gql.fragment.StreamModelFragment
import tv.twitch.gql.selections.ChannelSquadMultiStreamModelQuerySelections
import tv.twitch.gql.type.SquadStreamStatus

data class ChannelSquadMultiStreamModelQuery(
        val channelId: String,
) : Query<ChannelSquadMultiStreamModelQuery.Data> {
    companion object {
        /**
         * Fixed identifier returned by id(); Apollo can send it to name the operation in place of
         * the full document text.
         */
        const val OPERATION_ID: String = "9ce2760fa986e30c3106d9b3defbe9a940f9d70a3df5a17d4954eef43f851fb8"
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = "ChannelSquadMultiStreamModelQuery"

    /**
     * Every fragment reached from StreamModelFragment (channel, tag and stream-without-channel
     * fragments) is appended here, because the server can only resolve spreads that are defined in
     * the same document.
     */
    override fun document(): String = "query ChannelSquadMultiStreamModelQuery(\$channelId: ID!) { user(id: \$channelId) { squadStream { members { stream { __typename ...StreamModelFragment } } owner { id } status } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes channelId as the value bound to $channelId.
        ChannelSquadMultiStreamModelQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Parses the response into Data with the generated response adapter.
     */
    override fun adapter(): Adapter<Data> = ChannelSquadMultiStreamModelQuery_ResponseAdapter.Data.obj()

    /**
     * Root selection tree over the schema's Query type, used to walk the response by field, for
     * example for caching.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = tv.twitch.gql.type.Query.type
    )
        .selections(selections = ChannelSquadMultiStreamModelQuerySelections.root)
        .build()

    data class Data(
        val user: User?,
    ) : Query.Data

    data class User(
        val squadStream: SquadStream?,
    )

    /**
     * members may be null and may hold null entries, so callers have to check both; status is the
     * only field here that can't be null.
     */
    data class SquadStream(
        val members: List<Member?>?,
        val owner: Owner?,
        val status: SquadStreamStatus,
    )

    data class Member(
        val stream: Stream?,
    )

    /**
     * The stream's own fields sit in streamModelFragment rather than here; __typename is kept next
     * to it.
     */
    data class Stream(
        val __typename: String,
        val streamModelFragment: StreamModelFragment,
    )

    data class Owner(
        val id: String,
    )
}
