/*
 * Looks up one user by login and reads the followedAt value from that user's self.follower block.
 * login is sent as the nullable $user variable. The reply walks Data, User, Self and Follower down
 * to followedAt, all of them nullable, so a null at any level leaves the date unknown.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.FollowedUserAtQuery_ResponseAdapter
import tv.twitch.gql.adapter.FollowedUserAtQuery_VariablesAdapter
import tv.twitch.gql.selections.FollowedUserAtQuerySelections

/**
 * Optional.Absent omits $user from the variables JSON. Because the document declares $user as a
 * nullable String, the operation stays valid without it.
 */
class FollowedUserAtQuery(
  val login: Optional<String?> = Optional.Absent,
) : Query<FollowedUserAtQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FollowedUserAtQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FollowedUserAtQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(FollowedUserAtQuerySelections.root).build()

  override fun document(): String =
      "query FollowedUserAtQuery(\$user: String) { user(login: \$user) { self { follower { followedAt } } } }"

  override fun id(): String = "593a80df0e037ceb650d4bbb3d8d5bec881e313f641121c99727c6b2607cdab8"

  override fun name(): String = "FollowedUserAtQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FollowedUserAtQuery) return false
    return login == other.login
  }

  /**
   * Hash and equality rest on the Optional wrapper, so a query with Absent and one with
   * Present(null) are not equal.
   */
  override fun hashCode(): Int = login.hashCode()

  override fun toString(): String =
      "FollowedUserAtQuery(login=$login)"

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val self: Self?,
  )

  data class Self(
    val follower: Follower?,
  )

  data class Follower(
    val followedAt: String?,
  )

  companion object
}
