/*
 * Describes what the add-autohost mutation reads back: addAutohostChannels(input: $input) → user →
 * autohostChannels → nodes. Each node is a User whose fields come from
 * AutohostChannelFragmentSelections. Each nested list is the child selection of the field one
 * level up, and it is declared before its parent so that it is initialized when the parent list is
 * built.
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
import tv.twitch.gql.type.AddAutohostChannelsPayload
import tv.twitch.gql.type.AutohostChannelConnection
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object AddAutohostChannelsMutationSelections {
  /**
   * __typename is selected next to the fragment so the runtime can match each entry against the
   * User type condition.
   */
  private val nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(AutohostChannelFragmentSelections.root).build(),
  )

  /**
   * nodes is [User!]: the list itself may be null, but it holds no null entries.
   */
  private val autohostChannels: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = User.type.notNull().list()
    ).selections(nodes).build(),
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "autohostChannels",
      type = AutohostChannelConnection.type
    ).selections(autohostChannels).build(),
  )

  /**
   * user and autohostChannels are both nullable, so a null at either level leaves nodes unread.
   */
  private val addAutohostChannels: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).selections(user).build(),
  )

  /**
   * input is bound to the operation variable of that name and is supplied when the mutation runs.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addAutohostChannels",
      type = AddAutohostChannelsPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      ),
    )).selections(addAutohostChannels).build(),
  )
}
