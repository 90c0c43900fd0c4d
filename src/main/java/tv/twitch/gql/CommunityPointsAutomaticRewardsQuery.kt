/*
 * Reads a channel's automatic community points rewards. The id variable is passed to user(id:),
 * and the response runs from User through Channel and CommunityPointsSettings to the
 * automaticRewards list. Both image selections use CommunityPointsImageFragment, which is defined
 * at the end of the document text. Equality and hashing depend on id alone.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CommunityPointsAutomaticRewardsQuery_ResponseAdapter
import tv.twitch.gql.adapter.CommunityPointsAutomaticRewardsQuery_VariablesAdapter
import tv.twitch.gql.fragment.CommunityPointsImageFragment
import tv.twitch.gql.selections.CommunityPointsAutomaticRewardsQuerySelections
import tv.twitch.gql.type.CommunityPointsAutomaticRewardType

class CommunityPointsAutomaticRewardsQuery(
  val id: String,
) : Query<CommunityPointsAutomaticRewardsQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CommunityPointsAutomaticRewardsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CommunityPointsAutomaticRewardsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(CommunityPointsAutomaticRewardsQuerySelections.root).build()

  /**
   * image and defaultImage select the same fragment but are separate fields, so each becomes its
   * own wrapper class below.
   */
  override fun document(): String =
      "query CommunityPointsAutomaticRewardsQuery(\$id: ID!) { user(id: \$id) { channel { communityPointsSettings { automaticRewards { id type image { __typename ...CommunityPointsImageFragment } backgroundColor cost minimumCost isEnabled defaultBackgroundColor defaultCost defaultImage { __typename ...CommunityPointsImageFragment } } } } } }  fragment CommunityPointsImageFragment on CommunityPointsImage { url url2x url4x }"

  override fun id(): String = "decded0f840711a641ffd6096ea96bafea02857bf52925231d8197096601a8f0"

  override fun name(): String = "CommunityPointsAutomaticRewardsQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommunityPointsAutomaticRewardsQuery) return false
    return id == other.id
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String =
      "CommunityPointsAutomaticRewardsQuery(id=$id)"

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val channel: Channel?,
  )

  data class Channel(
    val communityPointsSettings: CommunityPointsSettings?,
  )

  data class CommunityPointsSettings(
    val automaticRewards: List<AutomaticReward>?,
  )

  /**
   * The current image, backgroundColor and cost are nullable, while their default counterparts and
   * minimumCost are non-null. A reward can therefore lack current values while still carrying its
   * defaults. For example, with cost null and defaultCost 100, the only non-null cost on hand is
   * 100.
   */
  data class AutomaticReward(
    val id: String,
    val type: CommunityPointsAutomaticRewardType,
    val image: Image?,
    val backgroundColor: String?,
    val cost: Int?,
    val minimumCost: Int,
    val isEnabled: Boolean,
    val defaultBackgroundColor: String,
    val defaultCost: Int,
    val defaultImage: DefaultImage,
  )

  data class Image(
    val __typename: String,
    val communityPointsImageFragment: CommunityPointsImageFragment,
  )

  data class DefaultImage(
    val __typename: String,
    val communityPointsImageFragment: CommunityPointsImageFragment,
  )

  companion object
}
