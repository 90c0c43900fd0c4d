/*
 * Sets a user's autohost channel list through a GraphQL mutation and reads back the resulting
 * list. The input is written by the variables adapter, and the response adapter maps the JSON down
 * through Data, SetAutohostChannels, User and AutohostChannels to a list of Node. Every level
 * above Node is nullable, so callers unwrap each step. The document text carries the
 * AutohostChannelFragment definition it spreads, so each Node holds a typename plus that
 * fragment's fields.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SetAutohostChannelsMutation_ResponseAdapter
import tv.twitch.gql.adapter.SetAutohostChannelsMutation_VariablesAdapter
import tv.twitch.gql.fragment.AutohostChannelFragment
import tv.twitch.gql.selections.SetAutohostChannelsMutationSelections
import tv.twitch.gql.type.SetAutohostChannelsInput

data class SetAutohostChannelsMutation(
    val input: SetAutohostChannelsInput,
) : Mutation<SetAutohostChannelsMutation.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SetAutohostChannelsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<SetAutohostChannelsMutation.Data> =
        SetAutohostChannelsMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        tv.twitch.gql.type.Mutation.type,
    )
        .selections(SetAutohostChannelsMutationSelections.root)
        .build()

    /**
     * The fragment definition follows the operation in the same string; without it the
     * ...AutohostChannelFragment spread would not resolve. Profile images are requested at width
     * 50.
     */
    override fun document(): String =
        "mutation SetAutohostChannels(\$input: SetAutohostChannelsInput!) { setAutohostChannels(input: \$input) { user { autohostChannels { nodes { __typename ...AutohostChannelFragment } } } } }  fragment AutohostChannelFragment on User { id login displayName profileImageURL(width: 50) }"

    override fun id(): String = "7145d42f88473c04bd1f59443208d8cee0da1f80ea42f87366e8234a2e624c5f"

    override fun name(): String = "SetAutohostChannels"

    data class Data(
        val setAutohostChannels: SetAutohostChannels?,
    ) : Mutation.Data

    data class SetAutohostChannels(
        val user: User?,
    )

    data class User(
        val autohostChannels: AutohostChannels?,
    )

    /**
     * nodes may be null, so callers must tell a missing list apart from an empty one.
     */
    data class AutohostChannels(
        val nodes: List<Node>?,
    )

    /**
     * The fragment's fields (id, login, displayName, profileImageURL) are held in
     * autohostChannelFragment rather than directly on Node, next to the selected __typename.
     */
    data class Node(
        val __typename: String,
        val autohostChannelFragment: AutohostChannelFragment,
    )

    companion object
}
