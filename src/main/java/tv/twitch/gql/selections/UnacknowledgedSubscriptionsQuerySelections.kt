/*
 * Gives the response shape of a query for one user's unacknowledged subscription events. The tree
 * nests root, then user, then unacknowledgedSubscriptionEvents, then each event's channel. The
 * user is picked by the currentUserId variable and the events are narrowed by the platform
 * variable. The inner lists come first because root reads user, user reads the event list and that
 * list reads channel, and object properties initialize top to bottom.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.UnacknowledgedSubscriptionEvent
import tv.twitch.gql.type.UnacknowledgedSubscriptionEventState
import tv.twitch.gql.type.User

public object UnacknowledgedSubscriptionsQuerySelections {
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * channel and endDate are nullable for each event, while externalProductID, status and
   * subscriptionID are declared non-null.
   */
  private val unacknowledgedSubscriptionEvents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = User.type
    ).selections(channel)
    .build(),
    CompiledField.Builder(
      name = "endDate",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "externalProductID",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = UnacknowledgedSubscriptionEventState.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subscriptionID",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unacknowledgedSubscriptionEvents",
      type = UnacknowledgedSubscriptionEvent.type.notNull().list()
    ).arguments(listOf(
          CompiledArgument(
            name = "platform",
            value = CompiledVariable("platform")
          )))
    .selections(unacknowledgedSubscriptionEvents)
    .build()
  )

  /**
   * User.type is not wrapped in notNull(), so the user field may be null, and callers must handle
   * a missing user before reading its events.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
          CompiledArgument(
            name = "id",
            value = CompiledVariable("currentUserId")
          )))
    .selections(user)
    .build()
  )
}
