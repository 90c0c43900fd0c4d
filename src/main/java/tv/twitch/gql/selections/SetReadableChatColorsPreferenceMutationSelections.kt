/*
 * Selection tree for the setReadableChatColorsEnabled mutation: the root field passes the
 * operation's input variable as its only argument and reads back only the non-null boolean
 * isReadableChatColorsEnabled from the payload.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.SetReadableChatColorsEnabledPayload

internal object SetReadableChatColorsPreferenceMutationSelections {
  /**
   * Must stay above root, since object properties initialise top to bottom and root reads this
   * list during construction.
   */
  private val setReadableChatColorsEnabled: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isReadableChatColorsEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setReadableChatColorsEnabled",
      type = SetReadableChatColorsEnabledPayload.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable("input")
        )
      ))
      .selections(setReadableChatColorsEnabled)
      .build()
  )
}
