/*
 * Describes a mutation named for deleting a phone number. It actually sends an UpdateUserInput to
 * the general updateUser mutation, so what changes is decided by the fields set in input. The
 * variables adapter writes input, and the response adapter reads the reply into Data, then
 * UpdateUser, then an optional Error. Equality and hashing use only input.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.DeletePhoneNumberMutation_ResponseAdapter
import tv.twitch.gql.adapter.DeletePhoneNumberMutation_VariablesAdapter
import tv.twitch.gql.selections.DeletePhoneNumberMutationSelections
import tv.twitch.gql.type.UpdateUserErrorCode
import tv.twitch.gql.type.UpdateUserInput

class DeletePhoneNumberMutation(
  input: UpdateUserInput,
) : Mutation<DeletePhoneNumberMutation.Data> {
  val input: UpdateUserInput
  init {
    this.input = input
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
      DeletePhoneNumberMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeletePhoneNumberMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type)
      .selections(DeletePhoneNumberMutationSelections.root)
      .build()
  }

  /**
   * Only error.code is requested. The reply carries no updated user data, so a null error is the
   * only sign that no error was reported.
   */
  override fun document(): String = "mutation DeletePhoneNumberMutation(\$input: UpdateUserInput!) { updateUser(input: \$input) { error { code } } }"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeletePhoneNumberMutation) return false

    if (input != other.input) return false

    return true
  }

  override fun hashCode(): Int {
    var result = input.hashCode()
    return result
  }

  override fun id(): String = "05b5c528383d596232787b22d68bb08764514a8bba5653016f8e6e5afb41e771"

  override fun name(): String = "DeletePhoneNumberMutation"

  override fun toString() = "DeletePhoneNumberMutation(input=$input)"

  companion object

  /**
   * updateUser is nullable, so callers must handle a missing payload separately from a payload
   * with a null error.
   */
  data class Data(
    val updateUser: UpdateUser?,
  ) : Mutation.Data

  data class UpdateUser(
    val error: Error?,
  )


  /**
   * The code is non-null whenever an error object is present.
   */
  data class Error(
    val code: UpdateUserErrorCode,
  )

  
}
