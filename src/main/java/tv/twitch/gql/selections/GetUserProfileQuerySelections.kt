/*
 * Builds the compiled selections for a query that loads a user by the userID variable. It reads
 * the current user model fragment, the user's primary color and the hero preset chosen on their
 * channel home. Data nests as user → channel → home → preferences → heroPreset. The lists are
 * declared from the deepest level up, so each one is initialized before its parent reads it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.CurrentUserModelFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.ChannelHome
import tv.twitch.gql.type.ChannelHomePreferences
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.HeroPreset
import tv.twitch.gql.type.User

public object GetUserProfileQuerySelections {
  /**
   * heroPreset is non-null, but preferences, home and channel above it are nullable, so a null
   * anywhere in that chain leaves heroPreset absent.
   */
  private val preferences: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "heroPreset",
      type = HeroPreset.type.notNull()
    )
    .build()
  )

  private val home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "preferences",
      type = ChannelHomePreferences.type
    )
    .selections(preferences)
    .build()
  )

  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = ChannelHome.type
    )
    .selections(home)
    .build()
  )

  /**
   * This level mixes a fragment spread with plain fields. __typename lets the response be checked
   * against the User type condition, while channel and primaryColorHex are selected directly on
   * the user.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf(
        "User"
      )
    )
    .selections(CurrentUserModelFragmentSelections.root)
    .build(),
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    )
    .selections(channel)
    .build(),
    CompiledField.Builder(
      name = "primaryColorHex",
      type = GraphQLString.type
    )
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .arguments(listOf(CompiledArgument(
      name = "id",
      value = CompiledVariable("userID")
    )))
    .selections(user)
    .build()
  )
}
