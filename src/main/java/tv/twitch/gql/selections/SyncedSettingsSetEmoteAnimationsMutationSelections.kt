/*
 * Describes the setEmoteAnimationsEnabled mutation, which passes the whole input variable as its
 * single argument and reads back only isEmoteAnimationsEnabled.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.SetEmoteAnimationsEnabledPayload

object SyncedSettingsSetEmoteAnimationsMutationSelections {
  /**
   * Both the payload and isEmoteAnimationsEnabled are nullable, so the returned flag may be absent
   * even when the mutation returns.
   */
  private val setEmoteAnimationsEnabled: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isEmoteAnimationsEnabled",
      type = GraphQLBoolean.type
    )
    .build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setEmoteAnimationsEnabled",
      type = SetEmoteAnimationsEnabledPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(setEmoteAnimationsEnabled)
    .build()
  )
}
