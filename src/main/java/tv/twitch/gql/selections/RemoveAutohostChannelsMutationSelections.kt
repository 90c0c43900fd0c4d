/*
 * Describes the removeAutohostChannels mutation's selection, which walks from the payload to the
 * user, that user's autohostChannels connection and its nodes list, then applies the shared
 * autohost channel fragment to each node. The nesting is built bottom-up: nodes, autohostChannels,
 * user, removeAutohostChannels and finally root. Each list embeds the one declared just above it,
 * an order that Kotlin's top-to-bottom object initialization requires.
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
import tv.twitch.gql.type.RemoveAutohostChannelsPayload
import tv.twitch.gql.type.User

public object RemoveAutohostChannelsMutationSelections {
  /**
   * __typename is selected beside the fragment so each node's concrete type is known when matching
   * it against the fragment's User type condition; the fragment's own fields come from
   * AutohostChannelFragmentSelections.root.
   */
  private val nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    )
    .selections(AutohostChannelFragmentSelections.root)
    .build()
  )

  /**
   * The list itself may be null, but no element inside it may be.
   */
  private val autohostChannels: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = User.type.notNull().list()
    )
    .selections(nodes)
    .build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "autohostChannels",
      type = AutohostChannelConnection.type
    )
    .selections(autohostChannels)
    .build()
  )

  private val removeAutohostChannels: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .selections(user)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeAutohostChannels",
      type = RemoveAutohostChannelsPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(removeAutohostChannels)
    .build()
  )
}
