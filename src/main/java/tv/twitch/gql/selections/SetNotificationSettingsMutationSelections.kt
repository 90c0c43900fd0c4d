/*
 * Describes, as Apollo compiled selections, the response shape of the setNotificationSetting
 * mutation: the root field takes a single input argument bound to the operation variable named
 * input, and its payload is read only for a non-null settingState string.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.SetNotificationSettingPayload

internal object SetNotificationSettingsMutationSelections {
  /**
   * Declared before root because Kotlin object properties initialise in textual order, and root
   * reads this list while it is being built.
   */
  private val setNotificationSetting: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "settingState",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The payload type is not wrapped in notNull, so the whole mutation result may be null.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setNotificationSetting",
      type = SetNotificationSettingPayload.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable("input")
        )
      ))
      .selections(setNotificationSetting)
      .build()
  )
}
