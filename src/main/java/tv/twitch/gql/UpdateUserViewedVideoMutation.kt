/*
 * Describes the updateUserViewedVideo GraphQL mutation for the Apollo client. It carries one input
 * object, writes it as the $input variable, and parses the reply into the nested Data,
 * UpdateUserViewedVideo and Video classes. The query text, the operation name, the root field
 * selections and the two adapters must agree, because the client sends the document with the
 * serialized variables and reads the response back through adapter().
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UpdateUserViewedVideoMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateUserViewedVideoMutation_VariablesAdapter
import tv.twitch.gql.selections.UpdateUserViewedVideoMutationSelections
import tv.twitch.gql.type.UpdateUserViewedVideoInput

/**
 * updateUserViewedVideo
 */
class UpdateUserViewedVideoMutation(
  val input: UpdateUserViewedVideoInput
) : Mutation<UpdateUserViewedVideoMutation.Data> {
  /**
   * Fixed identifier of this operation, which Apollo can send instead of the full document when
   * persisted queries are in use.
   */
  override fun id(): String = "71314d0e7e7035aafbb6a4ea2df8690259f75e6517593de5dcfb4fe7d054e985"

  override fun name(): String = "UpdateUserViewedVideoMutation"

  override fun document(): String =
      "mutation UpdateUserViewedVideoMutation(\$input: UpdateUserViewedVideoInput!) { updateUserViewedVideo(input: \$input) { video { id } } }"

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Mutation.type
      ).selections(UpdateUserViewedVideoMutationSelections.root).build()

  override fun adapter(): Adapter<Data> = UpdateUserViewedVideoMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateUserViewedVideoMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Equality and the hash depend only on input, so two instances built from equal inputs count as
   * the same mutation.
   */
  override fun equals(other: Any?): Boolean = this === other || other is UpdateUserViewedVideoMutation && input == other.input

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "UpdateUserViewedVideoMutation(input=$input)"

  data class Data(
    val updateUserViewedVideo: UpdateUserViewedVideo?
  ) : Mutation.Data

  data class UpdateUserViewedVideo(
    val video: Video?
  )

  data class Video(
    val id: String
  )

  companion object
}
