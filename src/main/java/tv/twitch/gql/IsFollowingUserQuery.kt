/*
 * Builds a GraphQL query that looks up a user by login and reads the self block's canFollow flag
 * and the follower's notificationSettings.isEnabled. Apollo writes login through the variables
 * adapter in serializeVariables and decodes the reply through adapter() into the nested Data
 * classes below; rootField() exposes the same selection tree rooted at the Query type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.IsFollowingUserQuery_ResponseAdapter
import tv.twitch.gql.adapter.IsFollowingUserQuery_VariablesAdapter
import tv.twitch.gql.selections.IsFollowingUserQuerySelections

data class IsFollowingUserQuery(
  val login: String,
) : Query<IsFollowingUserQuery.Data> {
  override fun id(): String = "fed4a0dd1643febbdae56f6f4946c8d45cc4dd746f3b17682265b6e071170541"

  override fun name(): String = "IsFollowingUserQuery"

  override fun document(): String =
      "query IsFollowingUserQuery(${'$'}login: String!) { user(login: ${'$'}login) { self { follower { notificationSettings { isEnabled } } canFollow } } }"

  override fun adapter(): Adapter<Data> = IsFollowingUserQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    IsFollowingUserQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(IsFollowingUserQuerySelections.root).build()

  /**
   * Every level down to NotificationSettings is nullable, so isEnabled is reachable only when
   * user, self, follower and notificationSettings are all non-null, while canFollow needs only
   * user and self.
   */
  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val self: Self?,
  )

  data class Self(
    val follower: Follower?,
    val canFollow: Boolean,
  )

  data class Follower(
    val notificationSettings: NotificationSettings?,
  )

  data class NotificationSettings(
    val isEnabled: Boolean,
  )

  companion object
}
