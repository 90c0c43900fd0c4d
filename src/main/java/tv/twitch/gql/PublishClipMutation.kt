/*
 * Describes a GraphQL mutation that publishes a clip, in the shape the Apollo Kotlin runtime
 * expects. It carries a PublishClipInput and hands variable encoding and response parsing to
 * separate generated adapter objects. It also supplies the request text, a fixed operation id and
 * the operation name. The response is read into a chain of nullable wrappers, Data to PublishClip
 * to Error, so a caller must null-check each level to reach the message string.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.PublishClipMutation_ResponseAdapter
import tv.twitch.gql.adapter.PublishClipMutation_VariablesAdapter
import tv.twitch.gql.selections.PublishClipMutationSelections
import tv.twitch.gql.type.PublishClipInput

class PublishClipMutation(
  val input: PublishClipInput
) : Mutation<PublishClipMutation.Data> {
  /**
   * Writes the variables object by passing this instance to the generated variables adapter, which
   * reads input from it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PublishClipMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads a JSON object; the runtime uses the result to
   * turn the response's data field into Data.
   */
  override fun adapter(): Adapter<Data> = PublishClipMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      tv.twitch.gql.type.Mutation.type).selections(PublishClipMutationSelections.root).build()

  /**
   * ${'$'} emits a literal dollar sign, because a bare $input would be a Kotlin string template;
   * the fields selected here mirror the nested Data, PublishClip and Error classes below.
   */
  override fun document(): String =
      "mutation PublishClipMutation(${'$'}input: PublishClipInput!) { publishClip(input: ${'$'}input) { error { message } } }"

  /**
   * Equality and hashCode depend only on input, so two mutations built from equal inputs behave as
   * the same key in sets and maps.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PublishClipMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  /**
   * A constant that is not computed from document(), so editing the document text leaves this
   * value unchanged.
   */
  override fun id(): String = "57197c74b142c66985b2dfbceef8c578966658ad13a5240c578843dd5f88bf9a"

  override fun name(): String = "PublishClipMutation"

  override fun toString(): String = "PublishClipMutation(input=$input)"

  class Data(
    val publishClip: PublishClip?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (publishClip != other.publishClip) return false
      return true
    }

    /**
     * A null publishClip hashes to 0, which stays consistent with equals, where two nulls compare
     * equal.
     */
    override fun hashCode(): Int = publishClip?.hashCode() ?: 0

    override fun toString(): String = "Data(publishClip=$publishClip)"
  }

  class PublishClip(
    val error: Error?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PublishClip) return false
      if (error != other.error) return false
      return true
    }

    override fun hashCode(): Int = error?.hashCode() ?: 0

    override fun toString(): String = "PublishClip(error=$error)"
  }

  class Error(
    val message: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Error) return false
      if (message != other.message) return false
      return true
    }

    override fun hashCode(): Int = message?.hashCode() ?: 0

    override fun toString(): String = "Error(message=$message)"
  }

  companion object
}
