/*
 * Describes the updateVideoStreamSettings mutation. The whole input object is passed in as a
 * single variable. The response is read back as either the channel's shouldArchiveVODs flag or an
 * error code.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object VideoStreamSettingsMutationSelections {
  private val __videoStreamSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "shouldArchiveVODs",
      type = tv.twitch.gql.type.GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * videoStreamSettings may be null, but when present its flag is non-null.
   */
  private val __channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "videoStreamSettings",
      type = tv.twitch.gql.type.VideoStreamSettings.type
    ).selections(__videoStreamSettings).build()
  )

  private val __error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = tv.twitch.gql.type.UpdateVideoStreamSettingsErrorCode.type.notNull()
    ).build()
  )

  /**
   * channel and error are independent nullable results.
   */
  private val __updateVideoStreamSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = tv.twitch.gql.type.Channel.type
    ).selections(__channel).build(),
    CompiledField.Builder(
      name = "error",
      type = tv.twitch.gql.type.UpdateVideoStreamSettingsError.type
    ).selections(__error).build()
  )

  /**
   * Unlike the follow mutations, the input is one variable rather than a map built from separate
   * variables.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateVideoStreamSettings",
      type = tv.twitch.gql.type.UpdateVideoStreamSettingsPayload.type
    ).arguments(listOf(
      CompiledArgument(name = "input", value = CompiledVariable("input"))
    )).selections(__updateVideoStreamSettings).build()
  )
}
