/*
 * Compiles the selections for a query that reads the current user's login and whisper settings:
 * whether whispers are banned and whether whispers from strangers are blocked.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User
import tv.twitch.gql.type.WhisperSettings

public object WhisperSettingsGetterQuerySelections {
  private val whisperSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isWhisperBanned",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isBlockingWhispersFromStrangers",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "whisperSettings",
      type = WhisperSettings.type
    )
    .selections(whisperSettings)
    .build()
  )

  /**
   * currentUser takes no arguments, so this tree reads no operation variables; a null user or null
   * whisperSettings leaves the two non-null flags unread.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    )
    .selections(currentUser)
    .build()
  )
}
