/*
 * Registers a phone number for two-factor use on one user account and reads back only an error
 * with its code and message. phoneNumber and userId are sent as $phoneNumber and $userId, which
 * the document folds into an inline input object under the key userID, so no input class is built
 * on the client. A present Error always has both a code and a message, while the error and its
 * parent payload may each be absent.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.RegisterTwoFactorMutation_ResponseAdapter
import tv.twitch.gql.adapter.RegisterTwoFactorMutation_VariablesAdapter
import tv.twitch.gql.selections.RegisterTwoFactorMutationSelections
import tv.twitch.gql.type.RegisterTwoFactorErrorCode

class RegisterTwoFactorMutation(
  val phoneNumber: String,
  val userId: String,
) : Mutation<RegisterTwoFactorMutation.Data> {
  /**
   * The variables adapter writes both values, and their JSON keys must match phoneNumber and
   * userId as declared in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RegisterTwoFactorMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RegisterTwoFactorMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(RegisterTwoFactorMutationSelections.root).build()

  override fun document(): String =
      "mutation RegisterTwoFactorMutation(\$phoneNumber: String!, \$userId: ID!) { registerTwoFactor(input: { phoneNumber: \$phoneNumber userID: \$userId } ) { error { code message } } }"

  override fun id(): String = "bcd76ad0dd5647be00929f502691e8865acd956ac444b4655002f00942fed8da"

  override fun name(): String = "RegisterTwoFactorMutation"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RegisterTwoFactorMutation) return false
    return phoneNumber == other.phoneNumber &&
        userId == other.userId
  }

  /**
   * Hash is 31 * phoneNumber hash + userId hash, mirroring the two fields equals checks; for
   * example, hashes 3 and 4 give 97.
   */
  override fun hashCode(): Int {
    var result = phoneNumber.hashCode()
    result = 31 * result + userId.hashCode()
    return result
  }

  override fun toString(): String =
      "RegisterTwoFactorMutation(phoneNumber=$phoneNumber, userId=$userId)"

  data class Data(
    val registerTwoFactor: RegisterTwoFactor?,
  ) : Mutation.Data

  data class RegisterTwoFactor(
    val error: Error?,
  )

  data class Error(
    val code: RegisterTwoFactorErrorCode,
    val message: String,
  )

  companion object
}
