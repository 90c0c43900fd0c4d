/*
 * Defines the GraphQL mutation that validates a verification code. serializeVariables writes the
 * single input object through the variables adapter, and document() sends it as the required
 * $input. adapter() reads the reply into Data, which nests a ValidateVerificationCode result. That
 * result may carry an Error with a code, a Request with a status, both or neither, because every
 * level from Data down is nullable. Equality, hashing and toString of the mutation use input
 * alone.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ValidateVerificationCodeMutation_ResponseAdapter
import tv.twitch.gql.adapter.ValidateVerificationCodeMutation_VariablesAdapter
import tv.twitch.gql.selections.ValidateVerificationCodeMutationSelections
import tv.twitch.gql.type.ValidateVerificationCodeErrorCode
import tv.twitch.gql.type.ValidateVerificationCodeInput
import tv.twitch.gql.type.VerificationStatus

public class ValidateVerificationCodeMutation(
  public val input: ValidateVerificationCodeInput,
) : Mutation<ValidateVerificationCodeMutation.Data> {
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ValidateVerificationCodeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> =
      ValidateVerificationCodeMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      tv.twitch.gql.type.Mutation.type).selections(ValidateVerificationCodeMutationSelections.root)
      .build()

  public override fun document(): String =
      "mutation ValidateVerificationCode(\$input: ValidateVerificationCodeInput!) { validateVerificationCode(input: \$input) { error { code } request { status } } }"

  public override fun id(): String = "72babafce68ab9862b6e4067385397b5d70caf4c2b45566970f57e5184411649"

  public override fun name(): String = "ValidateVerificationCode"

  public override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is ValidateVerificationCodeMutation) return false
    if (input != o.input) return false
    return true
  }

  public override fun hashCode(): Int = input.hashCode()

  public override fun toString(): String {
    return "ValidateVerificationCodeMutation(input=$input)"
  }

  /**
   * code is nullable, so an Error can be present without any code.
   */
  public data class Error(
    public val code: ValidateVerificationCodeErrorCode?,
  ) {
    public override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is Error) return false
      if (code != o.code) return false
      return true
    }

    /**
     * Calling hashCode() on the nullable code gives 0 when code is null.
     */
    public override fun hashCode(): Int = code.hashCode()
  }

  /**
   * status is non-null whenever a Request is present.
   */
  public data class Request(
    public val status: VerificationStatus,
  ) {
    public override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is Request) return false
      if (status != o.status) return false
      return true
    }

    public override fun hashCode(): Int = status.hashCode()
  }

  /**
   * error and request are independent nullable fields, so a reply can hold both, one or neither of
   * them.
   */
  public data class ValidateVerificationCode(
    public val error: Error?,
    public val request: Request?,
  ) {
    public override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is ValidateVerificationCode) return false
      if (error != o.error) return false
      if (request != o.request) return false
      return true
    }

    public override fun hashCode(): Int {
      // Combines the two fields as 31 * hash(error) + hash(request), with null counting as 0. For
      // example, a null error and a request hashing to r give r.
      var result = error.hashCode()
      result = 31 * result + (request?.hashCode() ?: 0)
      return result
    }
  }

  public data class Data(
    public val validateVerificationCode: ValidateVerificationCode?,
  ) : Mutation.Data {
    public override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is Data) return false
      if (validateVerificationCode != o.validateVerificationCode) return false
      return true
    }

    /**
     * Yields 0 when the mutation result is null.
     */
    public override fun hashCode(): Int = validateVerificationCode.hashCode()
  }

  public companion object
}
