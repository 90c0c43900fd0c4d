/*
 * Defines the GraphQL mutation that verifies a contact method and reads back whether it succeeded.
 * serializeVariables hands the single input to the variables adapter, and document() declares it
 * as a non-null $input. adapter() parses the reply into Data, which holds an optional
 * VerifyContactMethod. Equality, hashing and toString of the mutation all use input alone.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.VerifyContactMethodMutation_ResponseAdapter
import tv.twitch.gql.adapter.VerifyContactMethodMutation_VariablesAdapter
import tv.twitch.gql.selections.VerifyContactMethodMutationSelections
import tv.twitch.gql.type.VerifyContactMethodInput

public class VerifyContactMethodMutation(
  public val input: VerifyContactMethodInput,
) : Mutation<VerifyContactMethodMutation.Data> {
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    VerifyContactMethodMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> =
      VerifyContactMethodMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      tv.twitch.gql.type.Mutation.type).selections(VerifyContactMethodMutationSelections.root).build()

  public override fun document(): String =
      "mutation VerifyContactMethodMutation(\$input: VerifyContactMethodInput!) { verifyContactMethod(input: \$input) { isSuccess } }"

  public override fun id(): String = "050f23013019b5d45ce2ff2ad6b159955edbfd72f1d8fab356c28dab2caf7bc8"

  public override fun name(): String = "VerifyContactMethodMutation"

  public override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is VerifyContactMethodMutation) return false
    if (input != o.input) return false
    return true
  }

  public override fun hashCode(): Int = input.hashCode()

  public override fun toString(): String {
    return "VerifyContactMethodMutation(input=$input)"
  }

  /**
   * isSuccess is required once this object is present, but Data.verifyContactMethod itself may be
   * null. A missing result and a false result are therefore separate cases.
   */
  public data class VerifyContactMethod(
    public val isSuccess: Boolean,
  ) {
    public override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is VerifyContactMethod) return false
      if (isSuccess != o.isSuccess) return false
      return true
    }

    /**
     * Hashes true to 1 and false to 0, which agrees with equals because equals compares only
     * isSuccess.
     */
    public override fun hashCode(): Int = if (isSuccess) 1 else 0
  }

  public data class Data(
    public val verifyContactMethod: VerifyContactMethod?,
  ) : Mutation.Data {
    public override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is Data) return false
      if (verifyContactMethod != o.verifyContactMethod) return false
      return true
    }

    /**
     * Gives 0 when verifyContactMethod is null. A present result with isSuccess false also hashes
     * to 0, so the two hash alike and only equals tells them apart.
     */
    public override fun hashCode(): Int = verifyContactMethod.hashCode()
  }

  public companion object
}
