/*
 * Describes, as nested Apollo compiled selections, a query for the notification settings of the
 * user given by the user variable, where each setting has a category and a list of per-platform
 * states. Only root is public; the private lists are the nested selection sets, each declared
 * before the list that holds it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.EventNotificationSetting
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PlatformEventSetting
import tv.twitch.gql.type.User

object UserNotificationSettingsQuerySelections {
  private val platforms: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "platformName",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "settingState",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "isEnabled",
          type = GraphQLBoolean.type.notNull()
      ).build()
  )

  /**
   * platforms reads as [PlatformEventSetting!]!, so every setting carries a list, possibly empty,
   * that has no null items.
   */
  private val notificationSettings: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "category",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "platforms",
          type = PlatformEventSetting.type.notNull().list().notNull()
      )
      .selections(platforms)
      .build()
  )

  /**
   * Unlike platforms, the outer list here is nullable ([EventNotificationSetting!]), so a user may
   * come back with null settings rather than an empty list.
   */
  private val user: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "notificationSettings",
          type = EventNotificationSetting.type.notNull().list()
      )
      .selections(notificationSettings)
      .build()
  )

  val root: List<CompiledSelection> = listOf(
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
