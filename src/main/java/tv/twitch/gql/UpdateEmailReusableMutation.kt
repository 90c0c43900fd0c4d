/*
 * Describes a GraphQL mutation for the Apollo Kotlin runtime that updates whether a user's email
 * is reusable and reads the resulting flag back. The runtime serializes the input through the
 * variables adapter and sends the document or its identifier. It then parses the reply with the
 * response adapter into the nested classes below, which mirror the selection set level by level.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UpdateEmailReusableMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateEmailReusableMutation_VariablesAdapter
import tv.twitch.gql.selections.UpdateEmailReusableMutationSelections
import tv.twitch.gql.type.UpdateUserEmailReusableInput

class UpdateEmailReusableMutation(
  val input: UpdateUserEmailReusableInput
) : Mutation<UpdateEmailReusableMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes this instance's input as the operation's variables JSON.
    UpdateEmailReusableMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateEmailReusableMutation_ResponseAdapter.Data.obj()

  /**
   * Gives the runtime the response shape as a field tree rooted at "data", without having to parse
   * the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = tv.twitch.gql.type.Mutation.type
  )
    .selections(UpdateEmailReusableMutationSelections.root)
    .build()

  /**
   * Equality, like hashCode, rests only on input, so two instances built from equal inputs are
   * interchangeable.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateEmailReusableMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "UpdateEmailReusableMutation(input=$input)"

  /**
   * A null at any of the nullable levels leaves everything beneath it absent; isEmailReusable is
   * present whenever accountHealth is.
   */
  data class Data(
    val updateUserEmailReusable: UpdateUserEmailReusable?
  ) : Mutation.Data

  data class UpdateUserEmailReusable(
    val user: User?
  )

  data class User(
    val accountHealth: AccountHealth?
  )

  data class AccountHealth(
    val isEmailReusable: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "8a3e2a5bd3448ae898232b0672695da50c0addeb61c318882fe23690e12ceb06"

    const val OPERATION_NAME: String = "UpdateEmailReusableMutation"

    /**
     * The \$ escapes stop Kotlin from reading \$input as a string template.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation UpdateEmailReusableMutation(\$input: UpdateUserEmailReusableInput!) { updateUserEmailReusable(input: \$input) { user { accountHealth { isEmailReusable } } } }"
  }
}
