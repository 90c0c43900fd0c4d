/*
 * Reads a channel's prediction events in three groups: active, locked and resolved. The id
 * variable selects the user, whose channel supplies the three lists. Every event is parsed through
 * CommunityPointsPredictionEventFragment, which in turn pulls in the outcome, prediction and badge
 * fragments. Equality and hashing depend on id alone.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CommunityPointsPredictionQuery_ResponseAdapter
import tv.twitch.gql.adapter.CommunityPointsPredictionQuery_VariablesAdapter
import tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment
import tv.twitch.gql.selections.CommunityPointsPredictionQuerySelections

class CommunityPointsPredictionQuery(
  val id: String,
) : Query<CommunityPointsPredictionQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CommunityPointsPredictionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CommunityPointsPredictionQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(CommunityPointsPredictionQuerySelections.root).build()

  /**
   * The event fragment spreads the outcome fragment, which spreads the prediction fragment and
   * UserBadgeFragment, so all four definitions must stay in this string. createdBy is read through
   * an inline User fragment, so its displayName and id are filled only when the creator is a User.
   */
  override fun document(): String =
      "query CommunityPointsPredictionQuery(\$id: ID!) { user(id: \$id) { channel { activePredictionEvents { __typename ...CommunityPointsPredictionEventFragment } lockedPredictionEvents { __typename ...CommunityPointsPredictionEventFragment } resolvedPredictionEvents { edges { node { __typename ...CommunityPointsPredictionEventFragment } } } } } }  fragment CommunityPointsPredictionFragment on Prediction { id isResultAcknowledged points pointsWon predictedAt result user { id displayName } outcome { id } event { id channel { id } } }  fragment UserBadgeFragment on Badge { setID imageUrlNormal: imageURL(size: NORMAL) imageUrlDouble: imageURL(size: DOUBLE) imageUrlQuadruple: imageURL(size: QUADRUPLE) version title }  fragment CommunityPointsPredictionOutcomeFragment on PredictionOutcome { id color title totalPoints totalUsers topPredictors { __typename ...CommunityPointsPredictionFragment } badge { __typename ...UserBadgeFragment } }  fragment CommunityPointsPredictionEventFragment on PredictionEvent { id channel { id } createdAt createdBy { __typename ... on User { displayName id } } endedAt outcomes { __typename ...CommunityPointsPredictionOutcomeFragment } predictionWindowSeconds status title winningOutcome { id } }"

  override fun id(): String = "62a6c423077237a4417340bd70e2f62416dd08a8711c4a6d4c17c40093f49cc1"

  override fun name(): String = "CommunityPointsPredictionQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommunityPointsPredictionQuery) return false
    return id == other.id
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String =
      "CommunityPointsPredictionQuery(id=$id)"

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val channel: Channel?,
  )

  /**
   * Active and locked events are plain nullable lists of non-null items. Resolved events come as a
   * connection with edges and node, and no page arguments are given for it.
   */
  data class Channel(
    val activePredictionEvents: List<ActivePredictionEvent>?,
    val lockedPredictionEvents: List<LockedPredictionEvent>?,
    val resolvedPredictionEvents: ResolvedPredictionEvents?,
  )

  data class ActivePredictionEvent(
    val __typename: String,
    val communityPointsPredictionEventFragment: CommunityPointsPredictionEventFragment,
  )

  data class LockedPredictionEvent(
    val __typename: String,
    val communityPointsPredictionEventFragment: CommunityPointsPredictionEventFragment,
  )

  /**
   * edges is non-null once resolvedPredictionEvents is present, and each Edge always has a node.
   */
  data class ResolvedPredictionEvents(
    val edges: List<Edge>,
  )

  data class Edge(
    val node: Node,
  )

  data class Node(
    val __typename: String,
    val communityPointsPredictionEventFragment: CommunityPointsPredictionEventFragment,
  )

  companion object
}
