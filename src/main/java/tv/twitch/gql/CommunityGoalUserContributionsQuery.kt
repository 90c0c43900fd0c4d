/*
 * Describes one GraphQL read of the points that the current user has put toward each community
 * goal on a channel, selected by the user id given. It follows the same Query pattern: fixed text,
 * identifier and name, a root field with generated selections, a response adapter and a variable
 * writer that takes the query itself. The reply nests Data, User, Channel, Self and
 * CommunityPoints down to a list of GoalContribution values.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CommunityGoalUserContributionsQuery_ResponseAdapter.Data as CommunityGoalUserContributionsQueryDataAdapter
import tv.twitch.gql.adapter.CommunityGoalUserContributionsQuery_VariablesAdapter
import tv.twitch.gql.selections.CommunityGoalUserContributionsQuerySelections

/**
 * GraphQL query for fetching the current user's contributions towards the community goals of a user's channel
 *
 * @property id the user id
 */
class CommunityGoalUserContributionsQuery(
    val id: String,
) : Query<CommunityGoalUserContributionsQuery.Data> {
    override fun adapter(): Adapter<Data> {
        return CommunityGoalUserContributionsQueryDataAdapter.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = tv.twitch.gql.type.Query.type,
        )
            .selections(selections = CommunityGoalUserContributionsQuerySelections.root)
            .build()
    }

    override fun document(): String {
        // Each contribution names its goal only by id. Its points can be joined to the full goal
        // details from CommunityGoalQuery through that shared id.
        return """query CommunityGoalUserContributionsQuery(${'$'}id: ID!) { user(id: ${'$'}id) { channel { self { communityPoints { goalContributions { goal { id } userPointsContributedThisStream } } } } } }"""
    }

    override fun id(): String {
        // This is a fixed string, not computed from document(), so it stays the same if the query
        // text is edited.
        return "ce938c7a63432cefea3a329e270fbc622b1b687ef2d7ecc0847208d231558f84"
    }

    override fun name(): String {
        return "CommunityGoalUserContributionsQuery"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The query object itself is passed as the value, so its id property is the source for the
        // $id variable that the document declares.
        CommunityGoalUserContributionsQuery_VariablesAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this
        )
    }

    /**
     * Each level down to goalContributions is nullable, so a null user, channel, self or
     * communityPoints leaves no contributions to read.
     */
    data class Data(
        val user: User?,
    ) : Query.Data

    data class User(
        val channel: Channel?,
    )

    data class Channel(
        val self: Self?,
    )

    data class Self(
        val communityPoints: CommunityPoints?,
    )

    data class CommunityPoints(
        val goalContributions: List<GoalContribution>?,
    )

    /**
     * Unlike the levels above it, goal and the per-stream point count are non-nullable, so each
     * list entry carries both.
     */
    data class GoalContribution(
        val goal: Goal,
        val userPointsContributedThisStream: Int,
    )

    data class Goal(
        val id: String,
    )

    companion object
}
