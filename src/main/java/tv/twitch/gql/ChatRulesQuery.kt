/*
 * Defines the GraphQL operation that looks up one user by ID and returns their id, display name, a
 * 150-wide profile image URL and their chat rule strings. The Apollo runtime writes userID through
 * serializeVariables and sends the operation named by id() and document(). It then parses the JSON
 * reply with adapter() into Data, while rootField() ties ChatRulesQuerySelections to the schema's
 * Query type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChatRulesQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChatRulesQuery_VariablesAdapter
import tv.twitch.gql.selections.ChatRulesQuerySelections

data class ChatRulesQuery(
  val userID: String
) : Query<ChatRulesQuery.Data> {
  override fun id(): String = ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = ChatRulesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = ChatRulesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(ChatRulesQuerySelections.root).build()

  override fun document(): String = DOCUMENT_DEFINITION

  data class Data(
    val user: User?
  ) : Query.Data

  data class User(
    val id: String,
    val displayName: String,
    val profileImageURL: String?,
    val chatSettings: ChatSettings?
  )

  /**
   * Reached only when both user and chatSettings are non-null, and rules is then a non-null list
   * of non-null strings.
   */
  data class ChatSettings(
    val rules: List<String>
  )

  companion object {
    const val ID: String = "35d5c200a12fac0402baf5af11ea67705325726aa340753fb2d1f509d621c8ea"

    const val OPERATION_NAME: String = "ChatRules"

    /**
     * $userID is declared ID!, so userID must be supplied, and the \$ escapes stop Kotlin from
     * interpolating the variable names.
     */
    const val DOCUMENT_DEFINITION: String = "query ChatRules(\$userID: ID!) { user(id: \$userID) { id displayName profileImageURL(width: 150) chatSettings { rules } } }"
  }
}
