/*
 * Describes a GraphQL query that reads a guest-star session and, when asked, the signed-in user.
 * The constructor holds the two query variables, and serializeVariables writes them out through
 * the variables adapter. document() supplies the query text that is sent. adapter() parses the
 * JSON reply into Data and its nested classes. rootField() gives the same selection tree in
 * compiled form, rooted at the schema's Query type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.GuestStarSessionQuery_ResponseAdapter
import tv.twitch.gql.adapter.GuestStarSessionQuery_VariablesAdapter
import tv.twitch.gql.fragment.GuestStarUserFragment
import tv.twitch.gql.selections.GuestStarSessionQuerySelections
import tv.twitch.gql.type.GuestStarSessionOptions

data class GuestStarSessionQuery(
  val options: GuestStarSessionOptions,
  val shouldFetchLoggedInUserInfo: Boolean,
) : Query<GuestStarSessionQuery.Data> {
  /**
   * Both fields are nullable. currentUser is null whenever the flag excludes it, and
   * guestStarSession is null if the server returns no session.
   */
  data class Data(
    val currentUser: CurrentUser?,
    val guestStarSession: GuestStarSession?,
  ) : Query.Data

  /**
   * The fragment's fields are read from the same JSON object as __typename, so one object fills
   * both properties.
   */
  data class CurrentUser(
    val __typename: String,
    val guestStarUserFragment: GuestStarUserFragment,
  )

  data class GuestStarSession(
    val id: String,
    val host: Host,
    val guests: List<Guest>,
    val self: Self?,
  )

  data class Host(
    val id: String,
    val broadcastSettings: BroadcastSettings?,
    val stream: Stream?,
  )

  data class BroadcastSettings(
    val title: String,
  )

  data class Stream(
    val id: String,
  )

  data class Guest(
    val id: String,
    val contributorID: String,
    val isSlotLive: Boolean,
    val user: User,
  )

  data class User(
    val __typename: String,
    val guestStarUserFragment: GuestStarUserFragment,
  )

  data class Self(
    val contributorID: String,
    val token: String,
  )

  companion object {}

  override fun adapter(): Adapter<Data> = GuestStarSessionQuery_ResponseAdapter.Data.obj()

  /**
   * The text ends with the GuestStarUserFragment definition, which both currentUser and
   * guests.user spread. A field changed here needs matching changes in the response adapter and
   * the selections object.
   */
  override fun document(): String =
      "query GuestStarSessionQuery(${'$'}options: GuestStarSessionOptions!, ${'$'}shouldFetchLoggedInUserInfo: Boolean!) { currentUser @include(if: ${'$'}shouldFetchLoggedInUserInfo) { __typename ...GuestStarUserFragment } guestStarSession(options: ${'$'}options) { id host { id broadcastSettings { title } stream { id } } guests { id contributorID isSlotLive user { __typename ...GuestStarUserFragment } } self @include(if: ${'$'}shouldFetchLoggedInUserInfo) { contributorID token } } }  fragment GuestStarUserFragment on User { id login displayName primaryColorHex profileImageURL(width: 70) }"

  override fun id(): String = "a2d5c6bed4c6cd35c2a6d65f2ced1fa5990ca76731327a458b40aaaad0a1b856"

  override fun name(): String = "GuestStarSessionQuery"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GuestStarSessionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The compiled root field is named "data" and typed as the schema Query. Its selections come
   * from the generated selections object, which mirrors the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name =  "data",
    type = tv.twitch.gql.type.Query.type
  )
    .selections(GuestStarSessionQuerySelections.root)
    .build()
}
