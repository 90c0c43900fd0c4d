/*
 * Defines a GraphQL mutation that applies a caller-built UpdateUserInput in one call and models
 * the reply. serializeVariables writes that object as the single variable "input", so equality and
 * hashing depend only on it. The reply goes from Data to UpdateUser, which holds an optional Error
 * and an optional User. User holds two fragments parsed from the same JSON object, one with
 * profile fields and one with account fields.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UpdateUserMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateUserMutation_VariablesAdapter
import tv.twitch.gql.fragment.CurrentUserModelFragment
import tv.twitch.gql.fragment.UserAccountModelFragment
import tv.twitch.gql.selections.UpdateUserMutationSelections
import tv.twitch.gql.type.UpdateUserErrorCode
import tv.twitch.gql.type.UpdateUserInput

class UpdateUserMutation(
  val input: UpdateUserInput,
) : Mutation<UpdateUserMutation.Data> {
  override fun id(): String = "d18f272dabf56d9653376d9f425027dc732fc5081cf307d774bee683b40f1aa2"

  /**
   * The text carries all three fragment definitions because CurrentUserModelFragment spreads
   * UserModelFragment. CurrentUserModelFragment and UserAccountModelFragment both select
   * accountHealth and roles with different subfields, and GraphQL merges these on the one user
   * object.
   */
  override fun document(): String =
      "mutation UpdateUserMutation(${'$'}input: UpdateUserInput!) { updateUser(input: ${'$'}input) {" +
      " error { code } user { __typename ...CurrentUserModelFragment ...UserAccountModelFragment } } }" +
      "  fragment UserModelFragment on User { id login displayName chatColor description" +
      " profileImageURL(width: 300) bannerImageURL roles { isStaff } createdAt hasTurbo }" +
      "  fragment CurrentUserModelFragment on User { __typename ...UserModelFragment" +
      " accountHealth { isVerifiedEmail } }  fragment UserAccountModelFragment on User { email" +
      " phoneNumber hasStreamed accountHealth { isEmailReusable } creatorReferralLinks { edges { node { url } } }" +
      " roles { isPartner isAffiliate } settings { hasTwoFactorEnabled } chatUISettings {" +
      " isReadableChatColorsEnabled isEmoteAnimationsEnabled isEmoteAnimationsSettingCalloutDismissed } }"

  override fun name(): String = "UpdateUserMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    // The variables adapter writes input by way of this instance, so any field left unset in
    // UpdateUserInput is handled by that adapter.
    UpdateUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> = UpdateUserMutation_ResponseAdapter.Data.obj()

  /**
   * Its selections must list the same fields as document(), including all three fragments.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  )
    .selections(UpdateUserMutationSelections.root)
    .build()

  /**
   * This result depends entirely on how UpdateUserInput implements equals.
   */
  override fun equals(other: Any?): Boolean = other is UpdateUserMutation &&
      input == other.input

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "UpdateUserMutation(input=$input)"

  class Data(
    val updateUser: UpdateUser?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean = other is Data &&
        updateUser == other.updateUser

    override fun hashCode(): Int = updateUser.hashCode()

    override fun toString(): String = "Data(updateUser=$updateUser)"
  }

  class UpdateUser(
    val error: Error?,
    val user: User?,
  ) {
    override fun equals(other: Any?): Boolean = other is UpdateUser &&
        error == other.error &&
        user == other.user

    /**
     * A null error or user has a hashCode of 0 in Kotlin, so a reply with only one of them still
     * hashes without throwing.
     */
    override fun hashCode(): Int = error.hashCode()*31 + user.hashCode()

    override fun toString(): String = "UpdateUser(error=$error, user=$user)"
  }

  /**
   * code is non-null, so any Error that is present always carries an UpdateUserErrorCode.
   */
  class Error(
    val code: UpdateUserErrorCode,
  ) {
    override fun equals(other: Any?): Boolean = other is Error &&
        code == other.code

    override fun hashCode(): Int = code.hashCode()

    override fun toString(): String = "Error(code=$code)"
  }

  /**
   * Each fragment is its own object built from the same JSON user. Overlapping fields such as
   * accountHealth appear in both, each with only that fragment's subfields.
   */
  class User(
    val __typename: String,
    val currentUserModelFragment: CurrentUserModelFragment,
    val userAccountModelFragment: UserAccountModelFragment,
  ) {
    override fun equals(other: Any?): Boolean = other is User &&
        __typename == other.__typename &&
        currentUserModelFragment == other.currentUserModelFragment &&
        userAccountModelFragment == other.userAccountModelFragment

    /**
     * Here a, b and c are the hashes of __typename, currentUserModelFragment and
     * userAccountModelFragment, and the result is 31*(31*a + b) + c. Int overflow wraps around.
     */
    override fun hashCode(): Int {
      var hash = __typename.hashCode()
      hash = 31*hash + currentUserModelFragment.hashCode()
      hash = 31*hash + userAccountModelFragment.hashCode()
      return hash
    }

    override fun toString(): String =
        "User(__typename=$__typename, currentUserModelFragment=$currentUserModelFragment" +
        ", userAccountModelFragment=$userAccountModelFragment)"
  }

  /**
   * This empty object exists as UpdateUserMutation.Companion, which extension functions can
   * target.
   */
  companion object
}
