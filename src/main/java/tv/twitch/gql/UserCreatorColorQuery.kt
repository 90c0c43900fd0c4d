/*
 * Fetches a single user's primary color as a hex string. The Kotlin input is named userId, but the
 * query text declares it as $id, so only the variables adapter links the two names. equals and
 * hashCode depend on userId alone.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserCreatorColorQuery_ResponseAdapter
import tv.twitch.gql.adapter.UserCreatorColorQuery_VariablesAdapter
import tv.twitch.gql.selections.UserCreatorColorQuerySelections

class UserCreatorColorQuery(
  val userId: String,
) : Query<UserCreatorColorQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserCreatorColorQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UserCreatorColorQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(UserCreatorColorQuerySelections.root).build()

  override fun document(): String =
      "query UserCreatorColorQuery(\$id: ID!) { user(id: \$id) { primaryColorHex } }"

  override fun id(): String = "4814ebb97cb26cf14558c91f487c6db785788c654b39337c86a10162913c1f29"

  override fun name(): String = "UserCreatorColorQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserCreatorColorQuery) return false
    return userId == other.userId
  }

  override fun hashCode(): Int = userId.hashCode()

  override fun toString(): String =
      "UserCreatorColorQuery(userId=$userId)"

  /**
   * Both user and primaryColorHex are nullable. A missing user and a user with no color both reach
   * callers as null, and telling them apart needs a check at each level.
   */
  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val primaryColorHex: String?,
  )

  companion object
}
