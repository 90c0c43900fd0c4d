/*
 * Describes a three-level selection tree for a mutation that deletes an onsite notification and
 * reads back that notification's id. Each list is declared before the list that nests it, first
 * the id, then the payload's `notification` field, then root, because Kotlin initializes object
 * properties in declaration order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.DeleteNotificationPayload
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.OnsiteNotification

public object DeleteOnsiteNotificationMutationSelections {
  private val __notification: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
        .build()
  )

  /**
   * The nested notification is marked non-null, so a returned payload must include it; only the
   * outer `deleteNotification` payload may be null.
   */
  private val __deleteNotification: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "notification",
      type = OnsiteNotification.type.notNull()
    )
        .selections(__notification)
        .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteNotification",
      type = DeleteNotificationPayload.type
    )
        .arguments(listOf(
          CompiledArgument(
            name = "input",
            value = CompiledVariable("input")
          )
        ))
        .selections(__deleteNotification)
        .build()
  )
}
