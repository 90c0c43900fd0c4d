/*
 * Describes the setChannelNotificationSetting mutation selections, which return only a non-null
 * settingState string, with the input object forwarded from one variable.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.SetChannelNotificationSettingPayload

public object SetChannelNotificationSettingsMutationSelections {
  /**
   * settingState is non-null, so a present payload always carries the resulting state string.
   */
  private val setChannelNotificationSetting: List<CompiledSelection> = listOf(
    CompiledField.Builder("settingState", GraphQLString.type.notNull()).build()
  )

  /**
   * The object name uses Settings while the root field and payload type use Setting, and the field
   * name must match the schema exactly.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("setChannelNotificationSetting",
        SetChannelNotificationSettingPayload.type)
      .arguments(listOf(
        CompiledArgument("input", CompiledVariable("input"))
      ))
      .selections(setChannelNotificationSetting)
      .build()
  )
}
