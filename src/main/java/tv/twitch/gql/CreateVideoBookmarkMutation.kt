/*
 * Sends a GraphQL mutation that creates a video bookmark from a single input object. The reply
 * carries at most an error code. Apollo calls serializeVariables to write that input, sends
 * document() or id(), and decodes the reply with adapter() into Data, CreateVideoBookmark and
 * Error in turn. rootField() describes the same selection tree for the normalized cache.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CreateVideoBookmarkMutation_ResponseAdapter
import tv.twitch.gql.adapter.CreateVideoBookmarkMutation_VariablesAdapter
import tv.twitch.gql.selections.CreateVideoBookmarkMutationSelections
import tv.twitch.gql.type.CreateVideoBookmarkErrorCode
import tv.twitch.gql.type.CreateVideoBookmarkInput

class CreateVideoBookmarkMutation(
  val input: CreateVideoBookmarkInput,
) : Mutation<CreateVideoBookmarkMutation.Data> {
  /**
   * Writes the single $input variable through the variables adapter, so the JSON key must match
   * the document's variable name input.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateVideoBookmarkMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateVideoBookmarkMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(CreateVideoBookmarkMutationSelections.root).build()

  override fun document(): String =
      "mutation CreateVideoBookmarkMutation(\$input: CreateVideoBookmarkInput!) { createVideoBookmark(input: \$input) { error { code } } }"

  override fun id(): String = "a1c8949a09475ca69fdfde57a522e607a9e77b6e88065549e467d08ff10ebe44"

  override fun name(): String = "CreateVideoBookmarkMutation"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateVideoBookmarkMutation) return false
    // Equality and hash use only input, so two mutations built from equal inputs compare equal.
    return input == other.input
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String =
      "CreateVideoBookmarkMutation(input=$input)"

  /**
   * The selection asks for no bookmark fields, so the payload holds nothing beyond an optional
   * error, and the error holds only an optional code.
   */
  data class Data(
    val createVideoBookmark: CreateVideoBookmark?,
  ) : Mutation.Data

  data class CreateVideoBookmark(
    val error: Error?,
  )

  data class Error(
    val code: CreateVideoBookmarkErrorCode?,
  )

  companion object
}
