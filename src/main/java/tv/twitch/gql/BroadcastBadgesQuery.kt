/*
 * Describes a GraphQL query that fetches the broadcast badges of one user by ID and turns the JSON
 * reply into typed Kotlin objects. The Apollo runtime takes name, document and id to build the
 * request, writes userID through the variables adapter, then parses the reply with the response
 * adapter into Data, User and BroadcastBadge. Each badge carries its shared UserBadgeFragment
 * fields next to its type name.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.BroadcastBadgesQuery_ResponseAdapter
import tv.twitch.gql.adapter.BroadcastBadgesQuery_VariablesAdapter
import tv.twitch.gql.fragment.UserBadgeFragment
import tv.twitch.gql.selections.BroadcastBadgesQuerySelections

public data class BroadcastBadgesQuery(
  public val userID: String,
) : Query<BroadcastBadgesQuery.Data> {
  override fun id(): String = "90c678a88bd2bc5536b42e373022f6a53c4edee337122a67a5a9d1c1ca1e2b6b"

  override fun name(): String = "BroadcastBadges"

  /**
   * The fragment aliases imageURL three times by size, so one badge gives normal, double and
   * quadruple image URLs in a single field set.
   */
  override fun document(): String =
      "query BroadcastBadges(${'$'}userID: ID!) { user(id: ${'$'}userID) { broadcastBadges { __typename ...UserBadgeFragment } } }  fragment UserBadgeFragment on Badge { setID imageUrlNormal: imageURL(size: NORMAL) imageUrlDouble: imageURL(size: DOUBLE) imageUrlQuadruple: imageURL(size: QUADRUPLE) version title }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = BroadcastBadgesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = BroadcastBadgesQuery_ResponseAdapter.Data.obj()

  /**
   * rootField ties the root selections to the schema Query type under the name data, which Apollo
   * uses when it stores the reply in its normalized cache.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Query.type
      ).selections(BroadcastBadgesQuerySelections.root).build()

  public data class Data(
    public val user: User?,
  ) : Query.Data

  public data class User(
    public val broadcastBadges: List<BroadcastBadge?>?,
  )

  public data class BroadcastBadge(
    public val __typename: String,
    public val userBadgeFragment: UserBadgeFragment,
  )

  public companion object
}
