/*
 * Describes a GraphQL query that takes one channel id and fetches that user's login and the
 * resubNotification found under self, including the gifter's login. The channelId property is the
 * only state. serializeVariables() passes it to ChannelResubNotificationQuery_VariablesAdapter,
 * which writes it as the $channelId variable, and the response adapter parses the reply into the
 * nested classes.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChannelResubNotificationQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChannelResubNotificationQuery_VariablesAdapter
import tv.twitch.gql.selections.ChannelResubNotificationQuerySelections

/**
 * As a data class, two queries with the same channelId are equal and have the same hash.
 */
data class ChannelResubNotificationQuery(
    val channelId: String,
) : Query<ChannelResubNotificationQuery.Data> {
    data class Data(
        val user: User?,
    ) : Query.Data
    data class User(
        val login: String,
        val self: Self?,
    )
    data class Self(
        val resubNotification: ResubNotification?,
    )
    /**
     * gifter is nullable and sits beside the isGiftSubscription flag, so code should check for
     * null before reading gifter.login.
     */
    data class ResubNotification(
        val id: String,
        val months: Int,
        val token: String,
        val isGiftSubscription: Boolean,
        val gifter: Gifter?,
    )
    data class Gifter(
        val login: String,
    )
    override fun id() = "c3aa9a8a6952a556d534c0fa629b8b6b0f28bb0f377ec949c122fb74dc4da00b"
    /**
     * ${'$'} puts a literal dollar sign into the text, because a bare $ would start a Kotlin
     * string template.
     */
    override fun document() = "query ChannelResubNotificationQuery(${'$'}channelId: ID!) { user(id: ${'$'}channelId) { login self { resubNotification { id months token isGiftSubscription gifter { login } } } } }"
    override fun name() = "ChannelResubNotificationQuery"
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = ChannelResubNotificationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    override fun adapter(): Adapter<Data> = ChannelResubNotificationQuery_ResponseAdapter.Data.obj()
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Query.type).selections(ChannelResubNotificationQuerySelections.root).build()
    companion object
}
