/*
 * Loads what is shown for one emote: its token, type, asset type and set id, its owner channel,
 * the bits badge tier summary with the viewer's unlock state, and the subscription tiers with
 * their emote ids. It also reads whether the current user has Prime. emoteId is written as the
 * $emoteID variable, and the reply decodes into Data with emote and user side by side. Owner
 * combines its own stream type with the fields of ChannelModelWithoutStreamModelFragment, both
 * read from the same JSON object.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.EmoteCardQuery_ResponseAdapter
import tv.twitch.gql.adapter.EmoteCardQuery_VariablesAdapter
import tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment
import tv.twitch.gql.selections.EmoteCardQuerySelections
import tv.twitch.gql.type.EmoteAssetType
import tv.twitch.gql.type.EmoteType
import tv.twitch.gql.type.SubscriptionSummaryTier

class EmoteCardQuery(
  val emoteId: String,
) : Query<EmoteCardQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    EmoteCardQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = EmoteCardQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(EmoteCardQuerySelections.root).build()

  /**
   * currentUser is aliased to user, which is why Data exposes it as user. The fragment definition
   * is appended after the operation because the owner selection spreads it, and inside it id is
   * aliased to channelId.
   */
  override fun document(): String =
      "query EmoteCardQuery(\$emoteID: ID!) { emote(id: \$emoteID) { id token type assetType setID owner { __typename stream { type } ...ChannelModelWithoutStreamModelFragment } bitsBadgeTierSummary { threshold self { isUnlocked numberOfBitsUntilUnlock } } subscriptionSummaries { tier emotes { id } } } user: currentUser { hasPrime } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }"

  override fun id(): String = "0884859deaee0752a3b591e63f7987fd8d2d949492f4ef4afe29ea696af47ea8"

  override fun name(): String = "EmoteCardQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EmoteCardQuery) return false
    return emoteId == other.emoteId
  }

  override fun hashCode(): Int = emoteId.hashCode()

  override fun toString(): String =
      "EmoteCardQuery(emoteId=$emoteId)"

  data class Data(
    val emote: Emote?,
    val user: User?,
  ) : Query.Data

  data class Emote(
    val id: String?,
    val token: String?,
    val type: EmoteType?,
    val assetType: EmoteAssetType?,
    val setID: String?,
    val owner: Owner?,
    val bitsBadgeTierSummary: BitsBadgeTierSummary?,
    val subscriptionSummaries: List<SubscriptionSummary>?,
  )

  /**
   * __typename is selected so the fragment's type condition on User can be checked. The fragment
   * field is non-null, so once an owner is present its channel fields are always decoded.
   */
  data class Owner(
    val __typename: String,
    val stream: Stream?,
    val channelModelWithoutStreamModelFragment: ChannelModelWithoutStreamModelFragment,
  )

  data class Stream(
    val type: String?,
  )

  data class BitsBadgeTierSummary(
    val threshold: Int?,
    val self: Self?,
  )

  data class Self(
    val isUnlocked: Boolean?,
    val numberOfBitsUntilUnlock: Int?,
  )

  /**
   * Each summary pairs a tier with the ids of the emotes in it. The emotes list and each entry in
   * it can be null independently.
   */
  data class SubscriptionSummary(
    val tier: SubscriptionSummaryTier?,
    val emotes: List<Emote1?>?,
  )

  data class Emote1(
    val id: String?,
  )

  data class User(
    val hasPrime: Boolean,
  )

  companion object
}
