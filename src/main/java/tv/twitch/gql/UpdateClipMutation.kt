/*
 * Describes a GraphQL mutation that sends an UpdateClipInput and reads back the clip title and any
 * error message. Variables go out through the variables adapter. The response adapter parses the
 * reply into Data and then UpdateClip with its Clip and Error. rootField gives Apollo the same
 * selections for its cache.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.UpdateClipMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateClipMutation_VariablesAdapter
import tv.twitch.gql.selections.UpdateClipMutationSelections
import tv.twitch.gql.type.UpdateClipInput

data class UpdateClipMutation(
  val input: UpdateClipInput
) : Mutation<UpdateClipMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateClipMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateClipMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  )
    .selections(selections = UpdateClipMutationSelections.root)
    .build()

  data class Data(
    /**
     * Update a clip
     */
    val updateClip: UpdateClip?
  ) : Mutation.Data

  /**
   * clip is non-null and error is nullable, so a reply that carries an error message still holds a
   * clip. Callers therefore check error instead of testing for a missing clip.
   */
  data class UpdateClip(
    val clip: Clip,
    val error: Error?
  )

  /**
   * Holds only title because the document selects nothing else on clip. Adding a field means
   * changing the document, the selections and the adapter together.
   */
  data class Clip(
    val title: String
  )

  data class Error(
    val message: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "a16e016232c0579414350bf353c8f0f2097451ccc39de45c8225ca626801cf49"

    const val OPERATION_DOCUMENT: String =
        "mutation UpdateClipMutation(\$input: UpdateClipInput!) { updateClip(input: \$input) { clip { title } error { message } } }"

    const val OPERATION_NAME: String = "UpdateClipMutation"
  }
}
