/*
 * Defines the GraphQL query that loads a channel model for the user with a given id: profile
 * fields, follower count, roles, last broadcast, maturity setting and the current stream with its
 * game. The id property supplies the required ID! variable, and serializeVariables writes it
 * through the variables adapter. adapter() decodes the reply into Data and User, and the user's
 * fields are kept in ChannelModelFragment.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChannelModelFromIdQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChannelModelFromIdQuery_VariablesAdapter
import tv.twitch.gql.fragment.ChannelModelFragment
import tv.twitch.gql.selections.ChannelModelFromIdQuerySelections

public data class ChannelModelFromIdQuery(
  public val id: String,
) : Query<ChannelModelFromIdQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters) {
    ChannelModelFromIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> =
      ChannelModelFromIdQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(ChannelModelFromIdQuerySelections.root).build()

  /**
   * user is null when the reply carries no user for the given id.
   */
  public data class Data(
    public val user: User?,
  ) : Query.Data

  /**
   * channelModelFragment is read from the same user object as __typename, because the fragment is
   * spread on User.
   */
  public data class User(
    public val __typename: String,
    public val channelModelFragment: ChannelModelFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "d7bcb4e8f0a5eb4ae7887ae6f2a80489a671ea409ec6fcfda0b539e3f19f5799"

    /**
     * The operation name drops the Query suffix of the class name and must equal the name written
     * inside OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "ChannelModelFromId"

    /**
     * Both fragment definitions are included because ChannelModelFragment spreads
     * ChannelModelWithoutStreamModelFragment. The channelId alias returns the user's id under
     * another key.
     */
    public const val OPERATION_DOCUMENT: String =
        "query ChannelModelFromId(\$id: ID!) { user(id: \$id) { __typename ...ChannelModelFragment } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }"
  }
}
