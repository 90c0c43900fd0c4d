/*
 * Describes one GraphQL read of the community point goals on a channel, selected by the user id
 * passed in, and the typed result tree it is parsed into. Query overrides supply the operation
 * text, a fixed identifier and name, the root field with its selections, the response adapter and
 * the variable writer, so a client needs nothing else to send the request and decode the reply.
 * The reply nests Data, User, Channel, CommunityPointsSettings and a list of Goal values.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CommunityGoalQuery_ResponseAdapter.Data as CommunityGoalQueryDataAdapter
import tv.twitch.gql.adapter.CommunityGoalQuery_VariablesAdapter
import tv.twitch.gql.fragment.CommunityPointsImageFragment
import tv.twitch.gql.selections.CommunityGoalQuerySelections
import tv.twitch.gql.type.CommunityPointsCommunityGoalStatus

/**
 * GraphQL query for fetching the community goals of a user's channel
 *
 * @property id the user id
 */
class CommunityGoalQuery(
    val id: String,
) : Query<CommunityGoalQuery.Data> {
    override fun adapter(): Adapter<Data> {
        // obj() wraps the generated Data adapter as an object adapter, so the data object of the
        // reply is read as a JSON object.
        return CommunityGoalQueryDataAdapter.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = tv.twitch.gql.type.Query.type,
        )
            .selections(selections = CommunityGoalQuerySelections.root)
            .build()
    }

    override fun document(): String {
        // In a raw string, ${'$'} produces a literal dollar sign, so the sent text reads $id: ID!.
        // Both image fields ask for __typename plus the fragment, and the fragment's definition is
        // appended after the query.
        return """query CommunityGoalQuery(${'$'}id: ID!) { user(id: ${'$'}id) { channel { communityPointsSettings { goals { id status backgroundColor durationDays title description image { __typename ...CommunityPointsImageFragment } defaultImage { __typename ...CommunityPointsImageFragment } amountNeeded pointsContributed smallContribution perStreamUserMaximumContribution isInStock startedAt endedAt } } } } }  fragment CommunityPointsImageFragment on CommunityPointsImage { url url2x url4x }"""
    }

    override fun id(): String {
        // This is a fixed string and is not derived from document(), so editing the query text
        // leaves it unchanged.
        return "3d3f08d4adc0c4c1ff06399cc631f29de61037b66e045475675217f4ea4caa29"
    }

    override fun name(): String {
        return "CommunityGoalQuery"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        CommunityGoalQuery_VariablesAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this
        )
    }

    /**
     * Every level from user down to goals is nullable, so a reader must check each one; a null at
     * any level leaves no goals to read.
     */
    data class Data(
        val user: User?,
    ) : Query.Data

    data class User(
        val channel: Channel?,
    )

    data class Channel(
        val communityPointsSettings: CommunityPointsSettings?,
    )

    data class CommunityPointsSettings(
        val goals: List<Goal>?,
    )

    /**
     * Only description, image, startedAt and endedAt are nullable here, while defaultImage is
     * always present.
     */
    data class Goal(
        val id: String,
        val status: CommunityPointsCommunityGoalStatus,
        val backgroundColor: String,
        val durationDays: Int,
        val title: String,
        val description: String?,
        val image: Image?,
        val defaultImage: DefaultImage,
        val amountNeeded: Int,
        val pointsContributed: Int,
        val smallContribution: Int,
        val perStreamUserMaximumContribution: Int,
        val isInStock: Boolean,
        val startedAt: String?,
        val endedAt: String?,
    )

    data class Image(
        val __typename: String,
        val communityPointsImageFragment: CommunityPointsImageFragment,
    )

    data class DefaultImage(
        val __typename: String,
        val communityPointsImageFragment: CommunityPointsImageFragment,
    )

    companion object
}
