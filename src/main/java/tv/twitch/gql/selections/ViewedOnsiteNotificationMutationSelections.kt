/*
 * Describes the viewedNotifications mutation. It takes no arguments and reads back the current
 * user's notification summary lastSeenAt through the path user, notifications, summary, where
 * every level along the path may be null.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ViewedOnsiteNotificationMutationSelections {
  private val __summary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lastSeenAt",
      type = tv.twitch.gql.type.Time.type
    ).build()
  )

  private val __notifications: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "summary",
      type = tv.twitch.gql.type.OnsiteNotificationsSummary.type
    ).selections(__summary).build()
  )

  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "notifications",
      type = tv.twitch.gql.type.OnsiteNotificationConnection.type
    ).selections(__notifications).build()
  )

  private val __viewedNotifications: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = tv.twitch.gql.type.User.type
    ).selections(__user).build()
  )

  /**
   * No arguments are attached, so the mutation sends no input or variables.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewedNotifications",
      type = tv.twitch.gql.type.ViewedNotificationsPayload.type
    ).selections(__viewedNotifications).build()
  )
}
