/*
 * Defines the GraphQL query that loads the same channel model as the id-based lookup, but finds
 * the user by login name instead. The login property fills the required String! variable, and
 * serializeVariables hands it to the variables adapter for writing. adapter() turns the JSON reply
 * into Data and User, with the user's fields held in ChannelModelFragment. rootField() gives the
 * selection tree rooted at data.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChannelModelFromLoginQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChannelModelFromLoginQuery_VariablesAdapter
import tv.twitch.gql.fragment.ChannelModelFragment
import tv.twitch.gql.selections.ChannelModelFromLoginQuerySelections

public data class ChannelModelFromLoginQuery(
  public val login: String,
) : Query<ChannelModelFromLoginQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters) {
    ChannelModelFromLoginQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> =
      ChannelModelFromLoginQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(ChannelModelFromLoginQuerySelections.root).build()

  /**
   * user is null when no user with the given login exists in the reply.
   */
  public data class Data(
    public val user: User?,
  ) : Query.Data

  public data class User(
    public val __typename: String,
    public val channelModelFragment: ChannelModelFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "05e837fce19b173b51c1a389f940e16bfbecbbf9a4d577302a6821dad3cad158"

    /**
     * Must match the operation name in OPERATION_DOCUMENT, which omits the class's Query suffix.
     */
    public const val OPERATION_NAME: String = "ChannelModelFromLogin"

    /**
     * Carries the identical fragment pair used by the id lookup, so a change to either fragment
     * has to be made in both documents to keep the decoded models alike.
     */
    public const val OPERATION_DOCUMENT: String =
        "query ChannelModelFromLogin(\$login: String!) { user(login: \$login) { __typename ...ChannelModelFragment } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }"
  }
}
