/*
 * Runs a GraphQL query that resolves a login name to a user id. The one optional login variable is
 * written by the generated variables adapter. The reply is parsed into Data holding a nullable
 * User.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserIdQuery_ResponseAdapter
import tv.twitch.gql.adapter.UserIdQuery_VariablesAdapter
import tv.twitch.gql.selections.UserIdQuerySelections

data class UserIdQuery(
  val login: Optional<String?> = Optional.Absent,
) : Query<UserIdQuery.Data> {
  override fun id(): String = "ac9ede64d4062fbdb78fa2f9b006a6f7708e5a67600ad1da5586b57a47ead1ad"

  override fun document(): String = """query UserIdQuery(${'$'}login: String) { user(login: ${'$'}login) { id } }"""

  override fun name(): String = "UserIdQuery"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter reads login from this instance and writes it only when it is present.
    UserIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UserIdQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(UserIdQuerySelections.root)
    .build()

  /**
   * user is nullable, so a lookup that resolves no user yields Data(user = null) and not an
   * exception from this class.
   */
  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val id: String,
  )

  companion object
}
