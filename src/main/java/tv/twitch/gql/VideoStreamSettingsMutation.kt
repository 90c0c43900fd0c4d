/*
 * Defines a GraphQL mutation that sends one settings input for a channel's video stream. It reads
 * back the channel's shouldArchiveVODs value and an optional error code. The runtime writes the
 * input through the variables adapter and then parses the reply into Data,
 * UpdateVideoStreamSettings, Channel and Error objects. Equality and hashing depend only on the
 * input object.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.VideoStreamSettingsMutation_ResponseAdapter.Data as VideoStreamSettingsMutationResponseData
import tv.twitch.gql.adapter.VideoStreamSettingsMutation_VariablesAdapter
import tv.twitch.gql.selections.VideoStreamSettingsMutationSelections
import tv.twitch.gql.type.UpdateVideoStreamSettingsErrorCode
import tv.twitch.gql.type.UpdateVideoStreamSettingsInput

class VideoStreamSettingsMutation(
  val input: UpdateVideoStreamSettingsInput,
) : Mutation<VideoStreamSettingsMutation.Data> {
  override fun id(): String = "62d45a5d537ebd56888dda6fae18e00dce9203bed3bc305bab98b9e1d446f205"

  override fun name(): String = "VideoStreamSettingsMutation"

  /**
   * Selects only shouldArchiveVODs and error.code, so the result classes below carry just those
   * two values.
   */
  override fun document(): String =
      "mutation VideoStreamSettingsMutation(${'$'}input: UpdateVideoStreamSettingsInput!) { updateVideoStreamSettings(input: ${'$'}input) { channel { videoStreamSettings { shouldArchiveVODs } } error { code } } }"

  override fun adapter(): Adapter<Data> = VideoStreamSettingsMutationResponseData.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    VideoStreamSettingsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Mutation.type
      )
      .selections(selections = VideoStreamSettingsMutationSelections.root)
      .build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoStreamSettingsMutation) return false

    if (input != other.input) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash comes from input alone, which matches equals comparing only input.
    var result = input.hashCode()

    return result
  }

  override fun toString(): String = "VideoStreamSettingsMutation(input=$input)"

  data class Data(
    val updateVideoStreamSettings: UpdateVideoStreamSettings?,
  ) : Mutation.Data

  /**
   * channel and error are both nullable and parsed independently, so a reply may carry either,
   * both or neither.
   */
  data class UpdateVideoStreamSettings(
    val channel: Channel?,
    val error: Error?,
  )

  data class Channel(
    val videoStreamSettings: VideoStreamSettings?,
  )

  /**
   * This field is non-null, so it is always present once videoStreamSettings itself is present.
   */
  data class VideoStreamSettings(
    val shouldArchiveVODs: Boolean,
  )

  /**
   * code is required whenever an error object is present.
   */
  data class Error(
    val code: UpdateVideoStreamSettingsErrorCode,
  )

  companion object
}
