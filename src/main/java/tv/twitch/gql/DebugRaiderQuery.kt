/*
 * Looks up one user by login in a GraphQL request and returns display name, id, login and profile
 * image URL. The instance carries the login; the runtime serializes it with the variables adapter,
 * sends the document, and decodes the reply into Data with the response adapter.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.DebugRaiderQuery_ResponseAdapter
import tv.twitch.gql.adapter.DebugRaiderQuery_VariablesAdapter
import tv.twitch.gql.selections.DebugRaiderQuerySelections

data class DebugRaiderQuery(
  val raiderLogin: String,
) : Query<DebugRaiderQuery.Data> {
  override fun id(): String = "e7a3778641b0e2677541394a496d6ae00f243c107e57ac4d822b6c76a3ac58c4"

  override fun name(): String = "DebugRaiderQuery"

  /**
   * The image width of 600 is fixed in the document text rather than passed as a variable, so
   * changing it means editing this string.
   */
  override fun document(): String =
      "query DebugRaiderQuery(${'$'}raiderLogin: String!) { user(login: ${'$'}raiderLogin) { displayName id login profileImageURL(width: 600) } }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DebugRaiderQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DebugRaiderQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
      .selections(DebugRaiderQuerySelections.root)
      .build()

  data class Data(
    val user: User?,
  ) : Query.Data

  /**
   * Only profileImageURL is nullable here, and Data.user itself can also be null.
   */
  data class User(
    val displayName: String,
    val id: String,
    val login: String,
    val profileImageURL: String?,
  )

  companion object
}
