/*
 * Describes the selection for a live-up notification update result. It holds nullable broadcast
 * settings whose notification info spreads LiveUpNotificationFragmentSelections.root, and a
 * nullable validation error object with a code. The lists nest as liveUpNotificationInfo inside
 * broadcastSettings inside root.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.BroadcastSettings
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.LiveUpNotificationInfo
import tv.twitch.gql.type.UpdateLiveUpNotificationValidationError
import tv.twitch.gql.type.UpdateLiveUpNotificationValidationErrorCode

public object UpdateLiveUpNotificationFragmentSelections {
  /**
   * __typename is read so the "LiveUpNotificationInfo" type condition can be checked before the
   * nested fragment's fields are applied.
   */
  private val liveUpNotificationInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LiveUpNotificationInfo",
      possibleTypes = listOf("LiveUpNotificationInfo")
    ).selections(
      selections = LiveUpNotificationFragmentSelections.root
    ).build()
  )

  private val broadcastSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "liveUpNotificationInfo",
      type = LiveUpNotificationInfo.type
    ).selections(
      selections = liveUpNotificationInfo
    ).build()
  )

  /**
   * Unlike the broadcast-settings update, the error here is an object. Its code field is non-null
   * whenever the error object itself is present.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = UpdateLiveUpNotificationValidationErrorCode.type.notNull()
    ).build()
  )

  /**
   * Both top-level fields are nullable objects, so a result may carry settings, an error, both or
   * neither.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "broadcastSettings",
      type = BroadcastSettings.type
    ).selections(
      selections = broadcastSettings
    ).build(),
    CompiledField.Builder(
      name = "error",
      type = UpdateLiveUpNotificationValidationError.type
    ).selections(
      selections = error
    ).build()
  )
}
