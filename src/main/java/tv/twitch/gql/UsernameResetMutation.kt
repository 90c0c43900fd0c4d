/*
 * Asks the server to reset a username using a reset token, and reads back only an optional error.
 * The response goes from Data to resetUsername to error; a reply whose error is null carries no
 * ResetUsernameErrorCode, while a present error always has a non-null code.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UsernameResetMutation_ResponseAdapter
import tv.twitch.gql.adapter.UsernameResetMutation_VariablesAdapter
import tv.twitch.gql.selections.UsernameResetMutationSelections
import tv.twitch.gql.type.ResetUsernameErrorCode

/**
 * Neither variable is Optional, so a caller cannot omit either one; both are plain non-null
 * strings.
 */
class UsernameResetMutation(
  val username: String,
  val resetToken: String,
) : Mutation<UsernameResetMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UsernameResetMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UsernameResetMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(UsernameResetMutationSelections.root).build()

  /**
   * The resetUsername input object is built inline from two String! variables instead of being
   * passed as one input variable.
   */
  override fun document(): String =
      "mutation UsernameResetMutation(\$newUserName: String!, \$resetToken: String!) { resetUsername(input: { login: \$newUserName, resetUsernameToken: \$resetToken }) { error { code } } }"

  override fun id(): String = "34538d084684a738759306a1673e0c0ffe6efed7ff079fdd2bd8fb89bd4cf6af"

  override fun name(): String = "UsernameResetMutation"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UsernameResetMutation) return false
    return username == other.username &&
        resetToken == other.resetToken
  }

  override fun hashCode(): Int {
    var result = username.hashCode()
    // For example, hashes of 3 and 4 combine to 31 * 3 + 4 = 97.
    result = 31 * result + resetToken.hashCode()
    return result
  }

  override fun toString(): String =
      "UsernameResetMutation(username=$username, resetToken=$resetToken)"

  data class Data(
    val resetUsername: ResetUsername?,
  ) : Mutation.Data

  data class ResetUsername(
    val error: Error?,
  )

  data class Error(
    val code: ResetUsernameErrorCode,
  )

  companion object
}
