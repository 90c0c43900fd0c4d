/*
 * Describes one GraphQL query that fetches users by a list of IDs and gives the client what it
 * needs to run it. serializeVariables writes userIds through the variables adapter, and document()
 * supplies the query text. adapter() parses the reply into Data, a nullable list of User entries
 * that each wrap a UserModelFragment. rootField() binds the selections to the Query type. Equality
 * and hashing of the query depend only on userIds, so two queries built with equal lists compare
 * equal.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UsersByIdsQuery_ResponseAdapter
import tv.twitch.gql.adapter.UsersByIdsQuery_VariablesAdapter
import tv.twitch.gql.fragment.UserModelFragment
import tv.twitch.gql.selections.UsersByIdsQuerySelections

/**
 * userIds defaults to Optional.Absent, which is a different value from Optional.Present(null), so
 * those two queries do not compare equal.
 */
public class UsersByIdsQuery(
  public val userIds: Optional<List<String>> = Optional.Absent,
) : Query<UsersByIdsQuery.Data> {
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UsersByIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = UsersByIdsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      tv.twitch.gql.type.Query.type).selections(UsersByIdsQuerySelections.root).build()

  /**
   * Each user is selected as __typename plus the UserModelFragment fields, which is why User holds
   * both; profileImageURL is always requested at width 300.
   */
  public override fun document(): String =
      "query UsersByIdsQuery(\$userIds: [ID!]) { users(ids: \$userIds) { __typename ...UserModelFragment } }  fragment UserModelFragment on User { id login displayName chatColor description profileImageURL(width: 300) bannerImageURL roles { isStaff } createdAt hasTurbo }"

  public override fun id(): String = "8c3f5ec3a3ea38172ec774f56f9d9683e6df9bbb89e29ea12f5b5a8d18481cb1"

  public override fun name(): String = "UsersByIdsQuery"

  public override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is UsersByIdsQuery) return false
    if (userIds != o.userIds) return false
    return true
  }

  public override fun hashCode(): Int = userIds.hashCode()

  public override fun toString(): String {
    return "UsersByIdsQuery(userIds=$userIds)"
  }

  public data class User(
    public val __typename: String,
    public val userModelFragment: UserModelFragment,
  ) {
    public override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is User) return false
      if (__typename != o.__typename) return false
      if (userModelFragment != o.userModelFragment) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + userModelFragment.hashCode()
      return result
    }
  }

  public data class Data(
    public val users: List<User>?,
  ) : Query.Data {
    public override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is Data) return false
      if (users != o.users) return false
      return true
    }

    /**
     * hashCode() on the nullable list yields 0 when users is null, while an empty list hashes to
     * 1, so the two cases also hash differently.
     */
    public override fun hashCode(): Int = users.hashCode()
  }

  public companion object
}
