/*
 * Describes a GraphQL mutation that changes a user's login, taking the user ID and new login as
 * its two variables. serializeVariables writes those variables as JSON, document() gives the
 * operation text sent with them, and adapter() turns the JSON reply into the nested Data classes.
 * rootField() joins the selection tree to the Mutation root type, so it must agree with the text
 * in document().
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChangeUsernameMutation_ResponseAdapter
import tv.twitch.gql.adapter.ChangeUsernameMutation_VariablesAdapter
import tv.twitch.gql.fragment.CurrentUserModelFragment
import tv.twitch.gql.selections.ChangeUsernameMutationSelections
import tv.twitch.gql.type.ChangeUsernameErrorCode

data class ChangeUsernameMutation(
  val userID: String,
  val newLogin: String
) : Mutation<ChangeUsernameMutation.Data> {
  /**
   * obj() wraps the Data response adapter so it reads a JSON object; its output fills the Data,
   * ChangeUsername, Error and User classes declared below.
   */
  override fun adapter(): Adapter<Data> = ChangeUsernameMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(ChangeUsernameMutationSelections.root).build()

  /**
   * Both fragment definitions must stay in the text: the user selection spreads
   * CurrentUserModelFragment, which in turn spreads UserModelFragment. Each ${'$'} puts a literal
   * dollar sign into the raw string.
   */
  override fun document(): String =
      """mutation ChangeUsernameMutation(${'$'}userID: ID!, ${'$'}newLogin: String!) { changeUsername(input: { userID: ${'$'}userID login: ${'$'}newLogin } ) { error { code } user { __typename ...CurrentUserModelFragment } } }  fragment UserModelFragment on User { id login displayName chatColor description profileImageURL(width: 300) bannerImageURL roles { isStaff } createdAt hasTurbo }  fragment CurrentUserModelFragment on User { __typename ...UserModelFragment accountHealth { isVerifiedEmail } }"""

  override fun id(): String = "4656dc5d50e3d37f98e0476fa01c376d82abc0e500dbee44d9f75f6a569467dc"

  override fun name(): String = "ChangeUsernameMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      ChangeUsernameMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val changeUsername: ChangeUsername?
  ) : Mutation.Data

  /**
   * Both fields are nullable, so a reply may carry an error, a user, both or neither, and callers
   * have to test each one.
   */
  data class ChangeUsername(
    val error: Error?,
    val user: User?
  )

  data class Error(
    val code: ChangeUsernameErrorCode
  )

  /**
   * __typename is selected next to the fragment spread, and the spread's fields are read into
   * currentUserModelFragment.
   */
  data class User(
    val __typename: String,
    val currentUserModelFragment: CurrentUserModelFragment
  )

  companion object
}
