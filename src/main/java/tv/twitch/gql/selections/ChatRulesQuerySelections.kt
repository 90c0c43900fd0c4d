/*
 * Builds the selection tree for a query that fetches the user given by the userID variable. It
 * reads the user's id, display name, a profile image URL and the chat rules from its chat
 * settings. root wraps user, and user wraps chatSettings.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.ChatSettings
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

object ChatRulesQuerySelections {
  /**
   * rules is notNull().list().notNull(), so neither the list nor any entry may be null, though the
   * list can be empty.
   */
  private val chatSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rules",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * profileImageURL is requested with the fixed width 150 rather than a variable, so getting
   * another image size means changing this argument.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "profileImageURL",
      type = GraphQLString.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "width",
          value = 150
        )
      )
    ).build(),
    CompiledField.Builder(
      name = "chatSettings",
      type = ChatSettings.type
    ).selections(chatSettings).build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("userID")
        )
      )
    ).selections(user).build()
  )
}
