/*
 * Describes, as Apollo compiled selections, the response shape for a user's onsite notification
 * summary: user(id) leads to notifications(capabilities), then summary, then lastSeenAt and
 * unseenCount. Each private list holds the fields one level down and is handed to its parent
 * field's selections. The lists are declared innermost first because Kotlin initializes object
 * properties top to bottom, and a parent placed above its child would receive a list that is not
 * yet set. Only root is public.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.OnsiteNotificationConnection
import tv.twitch.gql.type.OnsiteNotificationsSummary
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User

public object OnsiteNotificationsSummaryQuerySelections {
  /**
   * unseenCount is wrapped with notNull(), so it is always present when summary is; lastSeenAt may
   * be null.
   */
  private val summary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lastSeenAt",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "unseenCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val notifications: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "summary",
      type = OnsiteNotificationsSummary.type
    )
      .selections(summary)
      .build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "notifications",
      type = OnsiteNotificationConnection.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "capabilities",
          value = CompiledVariable("capabilities")
        )
      ))
      .selections(notifications)
      .build()
  )

  /**
   * The id argument is bound to the operation variable named "user", not one named "id", so the
   * two names must be changed together.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("user")
        )
      ))
      .selections(user)
      .build()
  )
}
