/*
 * Defines a GraphQL mutation that sets a user's display name from a user ID and the new name, and
 * models the reply. Apollo writes the two variables through serializeVariables, sends the
 * operation by document() or id(), then reads the JSON reply with adapter() along the rootField
 * selections. The reply is read into Data, then UpdateUser, which holds an optional Error and an
 * optional User, and User holds optional Settings. Every class is immutable, and its equality and
 * hashing follow its constructor values.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UpdateUserDisplayNameMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateUserDisplayNameMutation_VariablesAdapter
import tv.twitch.gql.fragment.CurrentUserModelFragment
import tv.twitch.gql.selections.UpdateUserDisplayNameMutationSelections
import tv.twitch.gql.type.LanguageTag
import tv.twitch.gql.type.UpdateUserErrorCode

class UpdateUserDisplayNameMutation(
  val userID: String,
  val newDisplayName: String,
) : Mutation<UpdateUserDisplayNameMutation.Data> {
  /**
   * Returns the same constant for every instance, whatever the variables are, so it names the
   * operation and not one call.
   */
  override fun id(): String = "a663f440fefc004bb07547242e1b4c3cc80141675d2cbacfd0023bc2735ab2a8"

  /**
   * Both variables are declared non-null (ID! and String!) and passed as an inline input object.
   * CurrentUserModelFragment spreads UserModelFragment, so both fragment definitions must stay in
   * the same text. The ${'$'} template emits a literal dollar sign, which stops Kotlin from
   * reading $userID as string interpolation.
   */
  override fun document(): String =
      "mutation UpdateUserDisplayNameMutation(${'$'}userID: ID!, ${'$'}newDisplayName: String!)" +
      " { updateUser(input: { userID: ${'$'}userID displayName: ${'$'}newDisplayName } ) { error { code }" +
      " user { __typename ...CurrentUserModelFragment settings { preferredLanguageTag } } } }" +
      "  fragment UserModelFragment on User { id login displayName chatColor description" +
      " profileImageURL(width: 300) bannerImageURL roles { isStaff } createdAt hasTurbo }" +
      "  fragment CurrentUserModelFragment on User { __typename ...UserModelFragment" +
      " accountHealth { isVerifiedEmail } }"

  override fun name(): String = "UpdateUserDisplayNameMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    // The variables adapter reads userID and newDisplayName from this instance, so the values sent
    // are the ones given to the constructor.
    UpdateUserDisplayNameMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> = UpdateUserDisplayNameMutation_ResponseAdapter.Data
      .obj()

  /**
   * The root is named "data" and typed as the schema's Mutation type. Its selections mirror the
   * fields in document(), so a change to one must be matched in the other.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  )
    .selections(UpdateUserDisplayNameMutationSelections.root)
    .build()

  override fun equals(other: Any?): Boolean = other is UpdateUserDisplayNameMutation &&
      userID == other.userID &&
      newDisplayName == other.newDisplayName

  /**
   * Here h1 is userID.hashCode() and h2 is newDisplayName.hashCode(), and the result is 31*h1 +
   * h2. Swapping the two strings usually changes the result. Int overflow wraps around silently.
   */
  override fun hashCode(): Int {
    var hash = userID.hashCode()
    hash = 31*hash + newDisplayName.hashCode()
    return hash
  }

  override fun toString(): String =
      "UpdateUserDisplayNameMutation(userID=$userID, newDisplayName=$newDisplayName)"

  /**
   * updateUser is nullable, so callers must handle a reply that has no result object at all.
   */
  class Data(
    val updateUser: UpdateUser?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean = other is Data &&
        updateUser == other.updateUser

    override fun hashCode(): Int = updateUser.hashCode()

    override fun toString(): String = "Data(updateUser=$updateUser)"
  }

  /**
   * Nothing here requires exactly one of error or user to be present, so callers check both.
   */
  class UpdateUser(
    val error: Error?,
    val user: User?,
  ) {
    override fun equals(other: Any?): Boolean = other is UpdateUser &&
        error == other.error &&
        user == other.user

    /**
     * Kotlin's hashCode() on a null receiver returns 0, so a missing error or user adds 0 and does
     * not throw.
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
   * displayName, login and the other profile fields are reached through currentUserModelFragment.
   * settings is the only field this mutation selects directly on the user.
   */
  class User(
    val __typename: String,
    val settings: Settings?,
    val currentUserModelFragment: CurrentUserModelFragment,
  ) {
    override fun equals(other: Any?): Boolean = other is User &&
        __typename == other.__typename &&
        settings == other.settings &&
        currentUserModelFragment == other.currentUserModelFragment

    override fun hashCode(): Int {
      var hash = __typename.hashCode()
      hash = 31*hash + settings.hashCode()
      hash = 31*hash + currentUserModelFragment.hashCode()
      return hash
    }

    override fun toString(): String =
        "User(__typename=$__typename, settings=$settings, currentUserModelFragment=$currentUserModelFragment)"
  }

  /**
   * Null can occur at two levels here: User.settings itself, or the preferredLanguageTag inside
   * it.
   */
  class Settings(
    val preferredLanguageTag: LanguageTag?,
  ) {
    override fun equals(other: Any?): Boolean = other is Settings &&
        preferredLanguageTag == other.preferredLanguageTag

    override fun hashCode(): Int = preferredLanguageTag.hashCode()

    override fun toString(): String = "Settings(preferredLanguageTag=$preferredLanguageTag)"
  }

  /**
   * This empty object exists as UpdateUserDisplayNameMutation.Companion, which extension functions
   * can target.
   */
  companion object
}
