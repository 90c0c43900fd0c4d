/*
 * Defines a GraphQL query that lists the logins of a channel's VIPs, with an optional first
 * argument that limits how many edges come back. The variables go out through
 * ChannelVipsQuery_VariablesAdapter, and the result is read back as Data, User, Vips, Edge and
 * Node.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChannelVipsQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChannelVipsQuery_VariablesAdapter
import tv.twitch.gql.selections.ChannelVipsQuerySelections

data class ChannelVipsQuery(
        val channelId: String,
        val first: Optional<Int?>,
) : Query<ChannelVipsQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "7fad8d8b8eb73a59cd60c417027b0cdf9f2420a716aa03fcba8176854777b8a9"
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = "ChannelVipsQuery"

    /**
     * Only login is requested for each VIP node.
     */
    override fun document(): String = "query ChannelVipsQuery(\$channelId: ID!, \$first: Int) { user(id: \$channelId) { vips(first: \$first) { edges { node { login } } } } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ChannelVipsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ChannelVipsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = tv.twitch.gql.type.Query.type
    )
        .selections(selections = ChannelVipsQuerySelections.root)
        .build()

    data class Data(
        val user: User?,
    ) : Query.Data

    data class User(
        val vips: Vips?,
    )

    /**
     * The edges list itself is never null, but any edge or its node can be, so collecting logins
     * means skipping null entries.
     */
    data class Vips(
        val edges: List<Edge?>,
    )

    data class Edge(
        val node: Node?,
    )

    /**
     * login is non-null, so every node that is present has one.
     */
    data class Node(
        val login: String,
    )
}
