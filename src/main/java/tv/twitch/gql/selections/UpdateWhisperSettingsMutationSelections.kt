/*
 * Describes the whisper-settings update mutation: the input variable supplies the input object,
 * and the result path runs updateWhisperSettings to user to whisperSettings, reading the user's
 * login and two non-null boolean flags. Both user and whisperSettings are nullable, so either
 * level may be absent, while login and the flags are required whenever their parent is present.
 * Child lists come before parents because object properties initialize in order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.UpdateWhisperSettingsPayload
import tv.twitch.gql.type.User
import tv.twitch.gql.type.WhisperSettings

public object UpdateWhisperSettingsMutationSelections {
  /**
   * Both flags are selected together, so each response reports the ban state and the
   * stranger-blocking setting at once.
   */
  private val whisperSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isWhisperBanned",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isBlockingWhispersFromStrangers",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "whisperSettings",
      type = WhisperSettings.type
    ).selections(whisperSettings).build()
  )

  private val updateWhisperSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).selections(user).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateWhisperSettings",
      type = UpdateWhisperSettingsPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    )).selections(updateWhisperSettings).build()
  )
}
