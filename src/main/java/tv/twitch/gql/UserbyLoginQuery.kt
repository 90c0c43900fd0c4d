/*
 * Looks up one user by login: serializeVariables writes the optional login, and adapter() reads
 * the reply's user object as its __typename plus the UserModelFragment fields taken from that same
 * object. Data.user is nullable, so callers must cope with a reply that has no user.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserbyLoginQuery_ResponseAdapter
import tv.twitch.gql.adapter.UserbyLoginQuery_VariablesAdapter
import tv.twitch.gql.fragment.UserModelFragment
import tv.twitch.gql.selections.UserbyLoginQuerySelections

class UserbyLoginQuery(
  val login: Optional<String?> = Optional.Absent,
) : Query<UserbyLoginQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserbyLoginQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UserbyLoginQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(UserbyLoginQuerySelections.root).build()

  /**
   * The profile image width of 300 is fixed in the text, so changing it means changing this string
   * rather than passing a variable.
   */
  override fun document(): String =
      "query UserbyLoginQuery(\$login: String) { user(login: \$login) { __typename ...UserModelFragment } }  fragment UserModelFragment on User { id login displayName chatColor description profileImageURL(width: 300) bannerImageURL roles { isStaff } createdAt hasTurbo }"

  override fun id(): String = "cd8adb6075ae0e97c1deb69b5b7ad35a1b916779bac38b5e81b9e7b633ae7fd8"

  override fun name(): String = "UserbyLoginQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserbyLoginQuery) return false
    return login == other.login
  }

  /**
   * Only login is hashed, matching equals(), which compares only login, so equal queries always
   * share a hash.
   */
  override fun hashCode(): Int = login.hashCode()

  override fun toString(): String =
      "UserbyLoginQuery(login=$login)"

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val __typename: String,
    val userModelFragment: UserModelFragment,
  )

  companion object
}
