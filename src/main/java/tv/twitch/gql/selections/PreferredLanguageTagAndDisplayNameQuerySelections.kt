/*
 * Selections fetching a user's display name and preferred language tag in one request: user(id)
 * leads to displayName and to settings, then preferredLanguageTag. Lists are declared child first
 * to match object initialization order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.LanguageTag
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserSettings

public object PreferredLanguageTagAndDisplayNameQuerySelections {
  private val settings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "preferredLanguageTag",
      type = LanguageTag.type
    ).build()
  )

  /**
   * displayName is non-null whenever the user is returned, while settings and its
   * preferredLanguageTag may each be absent.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "settings",
      type = UserSettings.type
    )
      .selections(settings)
      .build()
  )

  /**
   * The id argument is bound to the variable userID, so callers must supply that name.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("userID")
        )
      ))
      .selections(user)
      .build()
  )
}
