/*
 * Builds the selection tree for a query that reads the chat settings of the user whose id is in
 * the channelId variable. root holds one user field, and its chatSettings selection adds
 * __typename and then spreads ChatModerationSettingsFragmentSelections on the ChatSettings type.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ChatModerationSettingsFragmentSelections
import tv.twitch.gql.type.ChatSettings
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

object ChatModerationSettingsQuerySelections {
  private val chatSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatSettings",
      possibleTypes = listOf(
        "ChatSettings"
      )
    ).selections(
      selections = ChatModerationSettingsFragmentSelections.root
    ).build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "chatSettings",
      type = ChatSettings.type
    ).selections(chatSettings).build()
  )

  /**
   * The variable is spelled channelId with a lowercase d and must match the operation's declared
   * variable exactly; the other queries here use channelID.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("channelId")
        )
      )
    ).selections(user).build()
  )
}
