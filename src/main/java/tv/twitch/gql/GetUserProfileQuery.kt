/*
 * Defines the Apollo GraphQL operation that fetches one user's profile by ID, and the Kotlin types
 * its response is parsed into. Apollo calls serializeVariables to write userID, sends the request,
 * and passes the JSON response to the adapter from adapter(). That adapter builds Data, then User,
 * then Channel, Home and Preferences. The user's fragment fields are read into a separate
 * CurrentUserModelFragment rather than flattened into User.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.GetUserProfileQuery_ResponseAdapter
import tv.twitch.gql.adapter.GetUserProfileQuery_VariablesAdapter
import tv.twitch.gql.fragment.CurrentUserModelFragment
import tv.twitch.gql.selections.GetUserProfileQuerySelections
import tv.twitch.gql.type.HeroPreset

class GetUserProfileQuery(
  val userID: String
) : Query<GetUserProfileQuery.Data> {
  /**
   * obj() wraps the generated field-by-field adapter so it reads and writes the whole data JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = GetUserProfileQuery_ResponseAdapter.Data.obj()

  override fun id(): String = "c0c0a032a1ec95de8a8c5fe155f9cdbf3b286a647be4ada1bdd19205e22ef28e"

  /**
   * Every fragment spread must have its definition in the same document, so both fragments are
   * appended, because CurrentUserModelFragment itself spreads UserModelFragment.
   */
  override fun document(): String =
      "query GetUserProfile(\$userID: ID!) { user(id: \$userID) { __typename ...CurrentUserModelFragment channel { home { preferences { heroPreset } } } primaryColorHex } }  fragment UserModelFragment on User { id login displayName chatColor description profileImageURL(width: 300) bannerImageURL roles { isStaff } createdAt hasTurbo }  fragment CurrentUserModelFragment on User { __typename ...UserModelFragment accountHealth { isVerifiedEmail } }"

  /**
   * Must match the operation name inside document().
   */
  override fun name(): String = "GetUserProfile"

  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Query.type)
        .selections(GetUserProfileQuerySelections.root)
        .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      GetUserProfileQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Two queries are equal when they ask for the same userID, matching hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetUserProfileQuery) return false
    return userID == other.userID
  }

  override fun hashCode(): Int = userID.hashCode()

  override fun toString(): String = "GetUserProfileQuery(userID=$userID)"

  companion object

  data class Data(
    val user: User?
  ) : Query.Data

  /**
   * __typename is selected because of the fragment spread, and the fragment's fields live only
   * inside currentUserModelFragment.
   */
  data class User(
    val __typename: String,
    val channel: Channel?,
    val primaryColorHex: String?,
    val currentUserModelFragment: CurrentUserModelFragment
  )

  data class Channel(
    val home: Home?
  )

  data class Home(
    val preferences: Preferences?
  )

  /**
   * heroPreset is non-null, but every level above it may be null, so reading it needs a chain like
   * data.user?.channel?.home?.preferences?.heroPreset.
   */
  data class Preferences(
    val heroPreset: HeroPreset
  )
}
