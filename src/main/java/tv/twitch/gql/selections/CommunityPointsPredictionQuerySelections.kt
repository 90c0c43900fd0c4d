/*
 * Lists, as Apollo compiled selections, the fields a query reads for the predictions of a user's
 * channel, with the user looked up by the `id` variable. The query reads active, locked and
 * resolved prediction events. Every event, whichever group it belongs to, is read through the same
 * CommunityPointsPredictionEventFragmentSelections.root fragment behind a __typename field, so all
 * three groups return the same event fields. Child lists come before the parents that use them,
 * since the object initializes its properties in order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.CommunityPointsPredictionEventFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PredictionEvent
import tv.twitch.gql.type.PredictionEventConnection
import tv.twitch.gql.type.PredictionEventEdge
import tv.twitch.gql.type.User

object CommunityPointsPredictionQuerySelections {
  /**
   * activePredictionEvents, lockedPredictionEvents and node have the same contents, with one list
   * for each field that uses them.
   */
  private val activePredictionEvents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PredictionEvent",
      possibleTypes = listOf("PredictionEvent")
    )
    .selections(CommunityPointsPredictionEventFragmentSelections.root)
    .build()
  )

  private val lockedPredictionEvents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PredictionEvent",
      possibleTypes = listOf("PredictionEvent")
    )
    .selections(CommunityPointsPredictionEventFragmentSelections.root)
    .build()
  )

  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PredictionEvent",
      possibleTypes = listOf("PredictionEvent")
    )
    .selections(CommunityPointsPredictionEventFragmentSelections.root)
    .build()
  )

  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = PredictionEvent.type.notNull()
    )
    .selections(node)
    .build()
  )

  /**
   * Resolved events come as a connection, not a plain list. edges and its entries are non-null,
   * and each edge wraps its event in a non-null node.
   */
  private val resolvedPredictionEvents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = PredictionEventEdge.type.notNull().list().notNull()
    )
    .selections(edges)
    .build()
  )

  /**
   * activePredictionEvents and lockedPredictionEvents are nullable lists of non-null events, while
   * resolvedPredictionEvents is a nullable connection object.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "activePredictionEvents",
      type = PredictionEvent.type.notNull().list()
    )
    .selections(activePredictionEvents)
    .build(),
    CompiledField.Builder(
      name = "lockedPredictionEvents",
      type = PredictionEvent.type.notNull().list()
    )
    .selections(lockedPredictionEvents)
    .build(),
    CompiledField.Builder(
      name = "resolvedPredictionEvents",
      type = PredictionEventConnection.type
    )
    .selections(resolvedPredictionEvents)
    .build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    )
    .selections(channel)
    .build()
  )

  /**
   * user is nullable, and its `id` argument is taken from the operation variable of the same name
   * when the query runs.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "id", 
        value = CompiledVariable("id")
      )
    ))
    .selections(user)
    .build()
  )
}
