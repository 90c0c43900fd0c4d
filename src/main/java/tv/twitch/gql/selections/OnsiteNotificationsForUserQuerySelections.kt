/*
 * Builds the selection tree for a paged query of a user's onsite notifications through user(id:
 * $user) → notifications → edges → cursor and node. Each node's fields come from the shared
 * OnsiteNotificationFragmentSelections through an inline fragment. The notifications field takes
 * four paging and filter arguments from operation variables, some of which have names different
 * from the arguments they fill. The lists are declared innermost first so that each exists before
 * the list that wraps it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.OnsiteNotificationFragmentSelections
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.OnsiteNotification
import tv.twitch.gql.type.OnsiteNotificationConnection
import tv.twitch.gql.type.OnsiteNotificationEdge
import tv.twitch.gql.type.User

public object OnsiteNotificationsForUserQuerySelections {
  /**
   * __typename is read so that the node's concrete type can be matched against the
   * OnsiteNotification fragment condition.
   */
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OnsiteNotification",
        possibleTypes = listOf("OnsiteNotification")
      ).selections(
        selections = OnsiteNotificationFragmentSelections.root
      ).build()
  )

  /**
   * Each edge pairs a nullable cursor with a non-null notification node; the cursor is what a
   * caller would pass back as the cursor variable to page onward.
   */
  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = Cursor.type
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = OnsiteNotification.type.notNull()
    ).selections(
      selections = node
    ).build()
  )

  /**
   * edges is a nullable list of non-null edges, so the list may be absent but no entry in it may
   * be null.
   */
  private val notifications: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = OnsiteNotificationEdge.type.notNull().list()
    ).selections(
      selections = edges
    ).build()
  )

  /**
   * The arguments map to variables as after ← cursor, first ← limit, and capabilities and language
   * by their own names. With limit = 10 and cursor set to the last edge's cursor from an earlier
   * page, the request follows the usual connection convention and asks for up to 10 notifications
   * after that edge.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "notifications",
      type = OnsiteNotificationConnection.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "after",
            value = CompiledVariable("cursor")
          ),
        CompiledArgument(
          name = "capabilities",
            value = CompiledVariable("capabilities")
          ),
        CompiledArgument(
          name = "first",
            value = CompiledVariable("limit")
          ),
        CompiledArgument(
          name = "language",
            value = CompiledVariable("language")
          )
      )
    ).selections(
      selections = notifications
    ).build()
  )

  /**
   * The user variable supplies the id of the user whose notifications are read.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "id",
            value = CompiledVariable("user")
          )
      )
    ).selections(
      selections = user
    ).build()
  )
}
