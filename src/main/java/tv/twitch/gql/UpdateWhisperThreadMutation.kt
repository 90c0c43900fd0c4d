/*
 * Describes a GraphQL mutation that sends one required UpdateWhisperThreadInput and reads back the
 * thread's whitelistedUntil value. serializeVariables passes this object to the variables adapter,
 * which writes the $input variable. adapter() returns the response adapter that builds the nested
 * Data, UpdateWhisperThread and Thread objects. Those three response classes, like the mutation
 * itself, compare, hash and print by their single property. id(), name() and document() return the
 * companion constants, and rootField() describes the selection tree under the response's data
 * field.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.UpdateWhisperThreadMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateWhisperThreadMutation_VariablesAdapter
import tv.twitch.gql.selections.UpdateWhisperThreadMutationSelections
import tv.twitch.gql.type.UpdateWhisperThreadInput

/**
 * Mutation operation to update a whisper thread
 */
class UpdateWhisperThreadMutation(
  val input: UpdateWhisperThreadInput,
) : Mutation<UpdateWhisperThreadMutation.Data> {

  /**
   * Innermost response object; whitelistedUntil is nullable, so a thread may come back without it.
   */
  class Thread(
    val whitelistedUntil: String?,
  ) {
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is Thread) return false

      if (whitelistedUntil != o.whitelistedUntil) return false

      return true
    }

    override fun hashCode(): Int {
      // A null whitelistedUntil hashes to 0, so two Threads that both lack the value have equal
      // hashes, which keeps hashing consistent with equals.
      return whitelistedUntil?.hashCode() ?: 0
    }

    override fun toString()   = "Thread(whitelistedUntil=$whitelistedUntil)"
  }

  /**
   * Middle response level; thread is non-null, unlike the fields above and below it.
   */
  class UpdateWhisperThread(
    val thread: Thread,
  ) {
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is UpdateWhisperThread) return false

      if (thread != o.thread) return false

      return true
    }

    override fun hashCode(): Int {
      return thread.hashCode()
    }

    override fun toString()   = "UpdateWhisperThread(thread=$thread)"
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  class Data(
    /**
     * Mutation response to update a whisper thread
     */
    val updateWhisperThread: UpdateWhisperThread?,
  ) : Mutation.Data {
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is Data) return false

      if (updateWhisperThread != o.updateWhisperThread) return false

      return true
    }

    override fun hashCode(): Int {
      // A null updateWhisperThread hashes to 0 and equals another Data whose value is also null.
      return updateWhisperThread?.hashCode() ?: 0
    }

    override fun toString()   = "Data(updateWhisperThread=$updateWhisperThread)"
  }

  /**
   * Two mutations are equal whenever their inputs are equal, so separate instances built from
   * equal inputs count as the same operation.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is UpdateWhisperThreadMutation) return false

    if (input != o.input) return false

    return true
  }

  override fun hashCode(): Int {
    return input.hashCode()
  }

  override fun toString()   = "UpdateWhisperThreadMutation(input=$input)"

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateWhisperThreadMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() turns the Data field adapter into an adapter for a JSON object.
   */
  override fun adapter(): Adapter<Data> = UpdateWhisperThreadMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(UpdateWhisperThreadMutationSelections.root).build()

  companion object {
    const val OPERATION_ID: String = "8d2a8e58152e46a525cb829d14fa999f744019f67a6bd5fcb0a2439778541c40"

    const val OPERATION_NAME: String = "UpdateWhisperThread"

    // The variable name $input and the selected fields must match what the variables adapter
    // writes and what the response classes hold.
    const val OPERATION_DOCUMENT: String = "mutation UpdateWhisperThread(\$input: UpdateWhisperThreadInput!) { updateWhisperThread(input: \$input) { thread { whitelistedUntil } } }"
  }
}
