/*
 * Describes a GraphQL query with no arguments that lists the channels in the signed-in user's
 * autohost list. Each channel's fields come from AutohostChannelFragment, which the query also
 * uses. The generated adapter parses the reply into Data, then CurrentUser, then AutohostChannels,
 * then a list of Node. Each Node carries its __typename together with the fragment data read from
 * the same JSON object.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.AutohostListQuery_ResponseAdapter
import tv.twitch.gql.fragment.AutohostChannelFragment
import tv.twitch.gql.selections.AutohostListQuerySelections

public class AutohostListQuery : Query<AutohostListQuery.Data> {
  public override fun id(): String =
      "e935f41cf1c34c227c22fe8b67bfb7737dd78475db1811da3e13c073bc19a2b6"

  public override fun name(): String = "AutohostListQuery"

  /**
   * The fragment definition is added after the query in the same string, and its profileImageURL
   * call always passes width 50.
   */
  public override fun document(): String =
      "query AutohostListQuery { currentUser { autohostChannels { nodes { __typename ...AutohostChannelFragment } } } }  fragment AutohostChannelFragment on User { id login displayName profileImageURL(width: 50) }"

  public override fun adapter(): Adapter<Data> = AutohostListQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
      .selections(AutohostListQuerySelections.root)
      .build()

  /**
   * The query takes no variables, so nothing is written here.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  public data class Data(
    /**
     * A user.
     */
    public val currentUser: CurrentUser?,
  ) : Query.Data

  public data class CurrentUser(
    public val autohostChannels: AutohostChannels?,
  )

  /**
   * The list itself may be null, but each Node in it is declared non-null.
   */
  public data class AutohostChannels(
    public val nodes: List<Node>?,
  )

  /**
   * Both properties come from one node object: __typename is read as a plain field, and
   * autohostChannelFragment is filled from that same object.
   */
  public data class Node(
    public val __typename: String,
    public val autohostChannelFragment: AutohostChannelFragment,
  )

  public companion object
}
