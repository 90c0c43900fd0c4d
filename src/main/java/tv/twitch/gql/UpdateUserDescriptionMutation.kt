/*
 * Describes a GraphQL mutation that sets a user's description and returns either an error code or
 * the updated user. Both variables are required strings. They are placed into an inline input
 * object inside DOCUMENT rather than passed as one input variable. The reply is parsed into
 * UpdateUser, whose user carries the fields of CurrentUserModelFragment.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.UpdateUserDescriptionMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateUserDescriptionMutation_VariablesAdapter
import tv.twitch.gql.fragment.CurrentUserModelFragment
import tv.twitch.gql.selections.UpdateUserDescriptionMutationSelections
import tv.twitch.gql.type.UpdateUserErrorCode

/**
 * userID is sent as the GraphQL ID type and newDescription as String; neither may be null.
 */
data class UpdateUserDescriptionMutation(
  val userID: String,
  val newDescription: String
) : Mutation<UpdateUserDescriptionMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateUserDescriptionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateUserDescriptionMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type)
    .selections(UpdateUserDescriptionMutationSelections.root)
    .build()

  override fun document(): String = DOCUMENT
  override fun id(): String = "14396482e090e2bfc15a168f4853df5ccfefaa5b51278545d2a1a81ec9795aae"
  override fun name(): String = "UpdateUserDescriptionMutation"

  data class Data(
    val updateUser: UpdateUser?
  ) : Mutation.Data

  /**
   * error and user are both nullable, so a caller should check error before relying on user.
   */
  data class UpdateUser(
    val error: Error?,
    val user: User?
  )

  data class Error(
    val code: UpdateUserErrorCode
  )

  /**
   * __typename is selected alongside the fragment spread so the response adapter can read the
   * fragment's fields into currentUserModelFragment.
   */
  data class User(
    val __typename: String,
    val currentUserModelFragment: CurrentUserModelFragment
  )

  companion object {
    /**
     * Both fragment definitions are included after the operation because CurrentUserModelFragment
     * spreads UserModelFragment, and the server resolves every spread only from definitions within
     * this one document.
     */
    private const val DOCUMENT: String = "mutation UpdateUserDescriptionMutation(\$userID: ID!, \$newDescription: String!) { updateUser(input: { userID: \$userID description: \$newDescription } ) { error { code } user { __typename ...CurrentUserModelFragment } } }  fragment UserModelFragment on User { id login displayName chatColor description profileImageURL(width: 300) bannerImageURL roles { isStaff } createdAt hasTurbo }  fragment CurrentUserModelFragment on User { __typename ...UserModelFragment accountHealth { isVerifiedEmail } }"
  }
}
