/*
 * Describes one GraphQL query that fetches chat moderation settings for a given channel ID, in the
 * form the Apollo runtime consumes. The runtime calls serializeVariables to write channelId into
 * the request, sends document() or its fixed id(), and decodes the reply through adapter() into
 * the nested Data, User and ChatSettings classes. rootField() supplies the compiled selection tree
 * for that same shape. Because user and chatSettings are both nullable, a reply with no such user
 * or no chat settings stops the chain at null.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChatModerationSettingsQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChatModerationSettingsQuery_VariablesAdapter
import tv.twitch.gql.fragment.ChatModerationSettingsFragment
import tv.twitch.gql.selections.ChatModerationSettingsQuerySelections

data class ChatModerationSettingsQuery(
    val channelId: String,
) : Query<ChatModerationSettingsQuery.Data> {
    /**
     * Passes this query instance itself to the variables adapter, which reads channelId from it
     * and writes it as the $channelId variable.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = ChatModerationSettingsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> =
        ChatModerationSettingsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", tv.twitch.gql.type.Query.type).selections(ChatModerationSettingsQuerySelections.root).build()

    override fun document(): String =
        "query ChatModerationSettingsQuery(\$channelId: ID!) { user(id: \$channelId) { chatSettings { __typename ...ChatModerationSettingsFragment } } }  fragment ChatModerationSettingsFragment on ChatSettings { followersOnlyDurationMinutes isEmoteOnlyModeEnabled slowModeDurationSeconds isSubscribersOnlyModeEnabled }"

    override fun id(): String = "97fd3239387d40725f62d6ac2dd591da57b0431e535c4c162000483e60ad17b4"

    override fun name(): String = "ChatModerationSettingsQuery"

    data class Data(
        val user: User?,
    ) : Query.Data

    data class User(
        val chatSettings: ChatSettings?,
    )

    data class ChatSettings(
        val __typename: String,
        val chatModerationSettingsFragment: ChatModerationSettingsFragment,
    )

    companion object
}
