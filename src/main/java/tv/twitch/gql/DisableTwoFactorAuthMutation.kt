/*
 * Wraps a GraphQL mutation that disables two-factor authentication for one user id and reads back
 * an optional error code and message. The document builds the input object inline from the single
 * $userId variable, so userId is the only value serialized. The runtime sends the operation by id,
 * document and name, and parses the reply through adapter into Data, then DisableTwoFactor, then
 * Error. Equality and hashing use userId alone.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import java.io.IOException

import tv.twitch.gql.adapter.DisableTwoFactorAuthMutation_ResponseAdapter
import tv.twitch.gql.adapter.DisableTwoFactorAuthMutation_VariablesAdapter
import tv.twitch.gql.selections.DisableTwoFactorAuthMutationSelections

class DisableTwoFactorAuthMutation(
  val userId: String,
) : com.apollographql.apollo3.api.Mutation<DisableTwoFactorAuthMutation.Data> {

  /**
   * Constant identifier, the same for every userId.
   */
  override fun id(): String = "4c058e81a73ea7fce1bf85b4df28bb64f7f3cb5d89a83332e6b58d2707052784"

  /**
   * Because the input object is written inline, the variables JSON carries only userId and not a
   * whole input object; userID is the field name inside the object, while $userId is the variable.
   */
  override fun document(): String =
      "mutation DisableTwoFactorAuthMutation(\$userId: ID!) { disableTwoFactor(input: { userID: \$userId } ) { error { code message } } }"

  override fun name(): String = "DisableTwoFactorAuthMutation"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Passes this instance so that the variables adapter can write its userId; failures surface as
    // IOException.
    DisableTwoFactorAuthMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<DisableTwoFactorAuthMutation.Data> =
      DisableTwoFactorAuthMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Mutation.type
  ).selections(DisableTwoFactorAuthMutationSelections.root).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is DisableTwoFactorAuthMutation) {
      return false
    }
    if (userId != other.userId) {
      return false
    }
    return true
  }

  /**
   * Consistent with equals: only userId feeds the hash.
   */
  override fun hashCode(): Int = userId.hashCode()

  override fun toString(): String = "DisableTwoFactorAuthMutation(userId=$userId)"

  data class Data(
    val disableTwoFactor: DisableTwoFactor?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * error is nullable, so a payload without an error object parses to
   * DisableTwoFactor(error=null).
   */
  data class DisableTwoFactor(
    val error: Error?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is DisableTwoFactor) {
        return false
      }
      if (error != other.error) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = error.hashCode()

    override fun toString(): String = "DisableTwoFactor(error=$error)"
  }

  data class Error(
    val code: tv.twitch.gql.type.DisableTwoFactorErrorCode,
    val message: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Error) {
        return false
      }
      if (code != other.code) {
        return false
      }
      if (message != other.message) {
        return false
      }
      return true
    }

    /**
     * Combines the two field hashes in order using the multiplier 31. For example, a code hash of
     * 2 and a message hash of 5 give 31*2+5 = 67, while swapping them gives 31*5+2 = 157, so field
     * order matters.
     */
    override fun hashCode(): Int {
      var result = code.hashCode()
      result = 31 * result + message.hashCode()
      return result
    }

    override fun toString(): String = "Error(code=$code, message=$message)"
  }

  companion object
}
