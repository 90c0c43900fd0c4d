/*
 * Describes the setAutohostChannels mutation result: the affected user, that user's autohost
 * channel connection, and each channel node as a User carrying the autohost channel fragment.
 * Lists nest from the deepest level, nodes, up through autohostChannels, user and
 * setAutohostChannels into root, so each must stay declared above the list that nests it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.AutohostChannelFragmentSelections
import tv.twitch.gql.type.AutohostChannelConnection
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.SetAutohostChannelsPayload
import tv.twitch.gql.type.User

public object SetAutohostChannelsMutationSelections {
  /**
   * __typename accompanies the User fragment so each node's type can be checked before the
   * fragment fields are applied.
   */
  private val nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("User", listOf("User"))
      .selections(AutohostChannelFragmentSelections.root)
      .build()
  )

  /**
   * Nodes is a nullable list of non-null users, read directly from the connection without edges.
   */
  private val autohostChannels: List<CompiledSelection> = listOf(
    CompiledField.Builder("nodes", User.type.notNull().list())
      .selections(nodes)
      .build()
  )

  /**
   * The user level selects only autohostChannels, so the returned user carries no id in these
   * selections.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder("autohostChannels", AutohostChannelConnection.type)
      .selections(autohostChannels)
      .build()
  )

  private val setAutohostChannels: List<CompiledSelection> = listOf(
    CompiledField.Builder("user", User.type)
      .selections(user)
      .build()
  )

  /**
   * A single input variable supplies the whole argument, and the response returns the resulting
   * channel list rather than a success flag.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("setAutohostChannels", SetAutohostChannelsPayload.type)
      .arguments(listOf(
        CompiledArgument("input", CompiledVariable("input"))
      ))
      .selections(setAutohostChannels)
      .build()
  )
}
