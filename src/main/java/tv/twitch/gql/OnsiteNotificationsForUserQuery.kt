/*
 * Describes a GraphQL query for one page of a user's onsite notifications, driven by five optional
 * variables. serializeVariables passes the instance to its variables adapter, and adapter() reads
 * the reply into nested Data, User, Notifications, Edge and Node objects. Each Node carries its
 * type name and the notification's fields as an OnsiteNotificationFragment. rootField() expresses
 * the same selections in compiled form.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.OnsiteNotificationsForUserQuery_ResponseAdapter
import tv.twitch.gql.adapter.OnsiteNotificationsForUserQuery_VariablesAdapter
import tv.twitch.gql.fragment.OnsiteNotificationFragment
import tv.twitch.gql.selections.OnsiteNotificationsForUserQuerySelections
import tv.twitch.gql.type.OnsiteNotificationsCapability

data class OnsiteNotificationsForUserQuery(
  val user: Optional<String?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val cursor: Optional<String?> = Optional.Absent,
  val language: Optional<String?> = Optional.Absent,
  val capabilities: Optional<List<OnsiteNotificationsCapability>?> = Optional.Absent
) : Query<OnsiteNotificationsForUserQuery.Data> {
  override fun id(): String =
      "5469edfc6c8922d56025fe7ea10b9532027bbb12225be8a69c82d921e92abda8"

  /**
   * The text ends with the OnsiteNotificationFragment definition because node spreads that
   * fragment; its extra field selects different fields per concrete type such as Clip, Video or
   * User.
   */
  override fun document(): String =
      "query OnsiteNotificationsForUserQuery(${'$'}user: ID, ${'$'}limit: Int, ${'$'}cursor: Cursor, ${'$'}language: String, ${'$'}capabilities: [OnsiteNotificationsCapability!]) { user(id: ${'$'}user) { notifications(first: ${'$'}limit, after: ${'$'}cursor, language: ${'$'}language, capabilities: ${'$'}capabilities) { edges { cursor node { __typename ...OnsiteNotificationFragment } } } } }  fragment OnsiteNotificationFragment on OnsiteNotification { actions { body type url } body category createdAt creators { profileImageURL(width: 70) id displayName } destinationType extra { __typename ... on Clip { slug } ... on Video { id offsetSeconds title } ... on VideoComment { id contentOffsetSeconds video { id } } ... on User { login } ... on Game { id } ... on OnsiteNotificationExternalLink { url } } id isRead thumbnailURL type updatedAt }"

  override fun name(): String = "OnsiteNotificationsForUserQuery"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    OnsiteNotificationsForUserQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = OnsiteNotificationsForUserQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Query.type
    )
    .selections(OnsiteNotificationsForUserQuerySelections.root)
    .build()

  data class Data(
    val user: User?
  ) : Query.Data

  data class User(
    val notifications: Notifications?
  )

  data class Notifications(
    val edges: List<Edge>?
  )

  /**
   * node is non-null while cursor may be null, so an edge can arrive with no cursor to page from.
   */
  data class Edge(
    val cursor: String?,
    val node: Node
  )

  /**
   * __typename names the node's concrete type and the fragment holds its fields; both are
   * non-null.
   */
  data class Node(
    val __typename: String,
    val onsiteNotificationFragment: OnsiteNotificationFragment
  )

  companion object
}
