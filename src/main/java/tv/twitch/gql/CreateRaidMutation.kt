/*
 * Describes a single GraphQL mutation that sends a CreateRaidInput and reads back an optional
 * error code and two notice flags. The client writes the input as JSON variables through
 * serializeVariables and sends document() or id(). It then parses the reply through adapter() into
 * the nested Data classes. rootField() gives the same selection tree in compiled form.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.CreateRaidMutation_ResponseAdapter
import tv.twitch.gql.adapter.CreateRaidMutation_VariablesAdapter
import tv.twitch.gql.selections.CreateRaidMutationSelections
import tv.twitch.gql.type.CreateRaidErrorCode
import tv.twitch.gql.type.CreateRaidInput

class CreateRaidMutation(
  val input: CreateRaidInput,
) : Mutation<CreateRaidMutation.Data> {

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes the variables object from this instance's input; its shape must match the $input
    // declaration in OPERATION_DOCUMENT.
    CreateRaidMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated response adapter so that it reads a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = CreateRaidMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type=tv.twitch.gql.type.Mutation.type)
  .selections(CreateRaidMutationSelections.root)
  .build()

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Equality rests on input alone, in step with hashCode, so two mutations with equal inputs count
   * as the same operation.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateRaidMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun toString(): String = "CreateRaidMutation(input=$input)"

  data class Data(
    val createRaid: CreateRaid?,
  ) : Mutation.Data

  data class CreateRaid(
    val error: Error?,
    val notices: Notices?,
  )

  /**
   * code is non-null, so an error object in the reply must carry a code.
   */
  data class Error(
    val code: CreateRaidErrorCode,
  )

  data class Notices(
    val isMature: Boolean,
    val hasRestrictedChat: Boolean,
  )

  companion object {
    const val OPERATION_ID: String = "412f0fd1876b9fe3426cd726b00b4e4fff9ea3e027e03407de89b6dd0c8674e7"

    const val OPERATION_DOCUMENT: String =
        "mutation CreateRaidMutation(\$input: CreateRaidInput!) { createRaid(input: \$input) { error { code } notices { isMature hasRestrictedChat } } }"

    val OPERATION_NAME: String = "CreateRaidMutation"
  }
}
