/*
 * Describes one GraphQL mutation that requests a ritual token and gets back an error code, a
 * token, or neither. The variables adapter writes `input`, and the response adapter from adapter()
 * builds Data, whose RequestRitualToken holds an optional Error and an optional Token. Token does
 * not repeat the token's fields: it keeps the __typename plus a RitualTokenFragment built from the
 * fragment spread. equals and hashCode in every class compare all of their fields.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.RequestRitualTokenMutation_ResponseAdapter
import tv.twitch.gql.adapter.RequestRitualTokenMutation_VariablesAdapter
import tv.twitch.gql.fragment.RitualTokenFragment
import tv.twitch.gql.selections.RequestRitualTokenMutationSelections
import tv.twitch.gql.type.RequestRitualTokenErrorCode
import tv.twitch.gql.type.RequestRitualTokenInput

public class RequestRitualTokenMutation(
  public val input: RequestRitualTokenInput,
) : Mutation<RequestRitualTokenMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RequestRitualTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RequestRitualTokenMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(RequestRitualTokenMutationSelections.root).build()

  /**
   * The fragment definition is appended to the same text as the operation, so the token's id,
   * type, status, expiry and the user and channel ids travel with the mutation.
   */
  override fun document(): String = "mutation RequestRitualTokenMutation(\$input: RequestRitualTokenInput!) { requestRitualToken(input: \$input) { error { code } token { __typename ...RitualTokenFragment } } }  fragment RitualTokenFragment on RitualToken { id type status expiresAt user { id } channel { id } }"

  override fun name(): String = "RequestRitualTokenMutation"

  override fun id(): String = "7413000f6ffafdcc8cf200cadc49654ef47acb9bcedc73ed5e71767dcce3139c"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RequestRitualTokenMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "RequestRitualTokenMutation(input=$input)"

  public class Data(
    public val requestRitualToken: RequestRitualToken?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (requestRitualToken != other.requestRitualToken) return false
      return true
    }

    /**
     * A null requestRitualToken hashes to 0, so all empty results share one hash.
     */
    override fun hashCode(): Int = requestRitualToken?.hashCode() ?: 0

    override fun toString(): String = "Data(requestRitualToken=$requestRitualToken)"
  }

  /**
   * error and token are both nullable, and nothing here requires exactly one of them to be set, so
   * callers have to handle both, either or neither being present.
   */
  public class RequestRitualToken(
    public val error: Error?,
    public val token: Token?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RequestRitualToken) return false
      if (error != other.error) return false
      if (token != other.token) return false
      return true
    }

    /**
     * Null parts count as 0; for example, a null error and a token hash of 9 give 31 * 0 + 9 = 9,
     * and two nulls give 0.
     */
    override fun hashCode(): Int {
      var result = error?.hashCode() ?: 0
      result = 31 * result + (token?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "RequestRitualToken(error=$error, token=$token)"
  }

  /**
   * code is non-null and is the only field selected under error, so a present Error always carries
   * a code.
   */
  public class Error(
    public val code: RequestRitualTokenErrorCode,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Error) return false
      if (code != other.code) return false
      return true
    }

    override fun hashCode(): Int = code.hashCode()

    override fun toString(): String = "Error(code=$code)"
  }

  /**
   * __typename is selected explicitly next to the fragment spread, and the two together form the
   * token value.
   */
  public class Token(
    public val __typename: String,
    public val ritualTokenFragment: RitualTokenFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Token) return false
      if (__typename != other.__typename) return false
      if (ritualTokenFragment != other.ritualTokenFragment) return false
      return true
    }

    /**
     * Worked example: a __typename hash of 2 and a fragment hash of 3 give 31 * 2 + 3 = 65.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + ritualTokenFragment.hashCode()
      return result
    }

    override fun toString(): String = "Token(__typename=$__typename, ritualTokenFragment=$ritualTokenFragment)"
  }

  public companion object
}
