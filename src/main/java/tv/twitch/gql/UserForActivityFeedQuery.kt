/*
 * Describes a GraphQL query that looks up one user by channel id, reading the channel fields from
 * ChannelModelFragment and, under self, the time the viewer followed that user. The channelId
 * property is written as the $channelId variable by the variables adapter, and the JSON reply is
 * parsed into the Data, User, Self and Follower classes by the response adapter. The nested
 * classes follow the selection shape, so each level that the server may omit is nullable.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserForActivityFeedQuery_ResponseAdapter
import tv.twitch.gql.adapter.UserForActivityFeedQuery_VariablesAdapter
import tv.twitch.gql.fragment.ChannelModelFragment
import tv.twitch.gql.selections.UserForActivityFeedQuerySelections

data class UserForActivityFeedQuery(
  val channelId: String,
) : Query<UserForActivityFeedQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes channelId as the $channelId variable, which the document declares as ID! and passes
    // to user(id:).
    UserForActivityFeedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UserForActivityFeedQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(
    selections = UserForActivityFeedQuerySelections.root
  ).build()

  data class Data(
    val user: User?,
  ) : Query.Data

  /**
   * Fields from ChannelModelFragment are read into channelModelFragment, while self comes from the
   * query's own selection.
   */
  data class User(
    val __typename: String,
    val self: Self?,
    val channelModelFragment: ChannelModelFragment,
  )

  /**
   * Self, its follower and followedAt are each nullable, so callers check each level before
   * reading the follow time.
   */
  data class Self(
    val follower: Follower?,
  )

  data class Follower(
    val followedAt: String?,
  )

  companion object {
    const val OPERATION_ID: String = "3ab480408dc260e74122660d0873c56c5a891c85f58737e95b0346b84819b021"

    /**
     * ChannelModelFragment spreads ChannelModelWithoutStreamModelFragment, so both fragments must
     * be in the text; the inner one aliases the user's id as channelId.
     */
    val OPERATION_DOCUMENT: String =
        "query UserForActivityFeedQuery(\$channelId: ID!) { user(id: \$channelId) { __typename ...ChannelModelFragment self { follower { followedAt } } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }"

    const val OPERATION_NAME: String = "UserForActivityFeedQuery"
  }
}
