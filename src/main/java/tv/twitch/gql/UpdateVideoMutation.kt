/*
 * Describes the updateVideo GraphQL mutation for the Apollo client, taking one UpdateVideoInput
 * and asking only for the updated video's id. serializeVariables writes that input as $input, and
 * adapter() turns the JSON reply into Data, whose updateVideo and video are nullable while id is
 * required.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UpdateVideoMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateVideoMutation_VariablesAdapter
import tv.twitch.gql.selections.UpdateVideoMutationSelections
import tv.twitch.gql.type.UpdateVideoInput

/**
 * updateVideo
 */
class UpdateVideoMutation(
  val input: UpdateVideoInput
) : Mutation<UpdateVideoMutation.Data> {
  override fun id(): String = "7ccae042fd9bf93370d5a0582e453a3a8e5057bbf288f4a29673fbd00552300d"

  override fun name(): String = "UpdateVideoMutation"

  override fun document(): String =
      "mutation UpdateVideoMutation(\$input: UpdateVideoInput!) { updateVideo(input: \$input) { video { id } } }"

  /**
   * The root field named data, typed as the schema Mutation, carries the selection tree from
   * UpdateVideoMutationSelections and must match the fields listed in document().
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Mutation.type
      ).selections(UpdateVideoMutationSelections.root).build()

  override fun adapter(): Adapter<Data> = UpdateVideoMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateVideoMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean = this === other || other is UpdateVideoMutation && input == other.input

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "UpdateVideoMutation(input=$input)"

  /**
   * Both updateVideo and video may be null in the reply, so callers must check each before reading
   * id.
   */
  data class Data(
    val updateVideo: UpdateVideo?
  ) : Mutation.Data

  data class UpdateVideo(
    val video: Video?
  )

  data class Video(
    val id: String
  )

  companion object
}
