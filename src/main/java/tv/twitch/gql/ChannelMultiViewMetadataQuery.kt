/*
 * Describes for an Apollo client the query that fetches, for one user id, the user's id, the
 * hasAdFree flag of its self subscription benefit's product, the owner id of each of the channel's
 * chanlets (requested with sort NONE), and the channel's restriction exemptions with their start,
 * end and type. Data nests user and then channel, both nullable. The fragment parts are held as
 * their own objects beside __typename, so each present User carries a
 * HasAdFreeSubscriptionBenefitFragment and each present Channel an
 * AllAccessPassChannelRestrictionFragment.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChannelMultiViewMetadataQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChannelMultiViewMetadataQuery_VariablesAdapter
import tv.twitch.gql.fragment.AllAccessPassChannelRestrictionFragment
import tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment
import tv.twitch.gql.selections.ChannelMultiViewMetadataQuerySelections

class ChannelMultiViewMetadataQuery(
  val channelId: String,
) : Query<ChannelMultiViewMetadataQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ChannelMultiViewMetadataQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ChannelMultiViewMetadataQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(ChannelMultiViewMetadataQuerySelections.root).build()

  override fun document(): String =
      "query ChannelMultiViewMetadataQuery(\$channelId: ID!) { user(id: \$channelId) { __typename id ...HasAdFreeSubscriptionBenefitFragment channel { __typename chanlets(sort: NONE) { owner { id } } ...AllAccessPassChannelRestrictionFragment } } }  fragment HasAdFreeSubscriptionBenefitFragment on User { self { subscriptionBenefit { product { hasAdFree } } } }  fragment AllAccessPassChannelRestrictionFragment on Channel { restriction { exemptions { startsAt endsAt type } } }"

  override fun id(): String = "03d96a5b6228c23eb5b23348fd60aa0df55df975ff36b5d17b5348f83ea81ce0"

  override fun name(): String = "ChannelMultiViewMetadataQuery"

  /**
   * Equality and hashing use channelId alone, the only variable.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelMultiViewMetadataQuery) return false
    return channelId == other.channelId
  }

  override fun hashCode(): Int = channelId.hashCode()

  override fun toString(): String =
      "ChannelMultiViewMetadataQuery(channelId=$channelId)"

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val __typename: String,
    val id: String,
    val hasAdFreeSubscriptionBenefitFragment: HasAdFreeSubscriptionBenefitFragment,
    val channel: Channel?,
  )

  data class Channel(
    val __typename: String,
    val chanlets: List<Chanlet>?,
    val allAccessPassChannelRestrictionFragment: AllAccessPassChannelRestrictionFragment,
  )

  /**
   * Both a chanlet's owner and the chanlets list may be null, so code collecting owner ids has to
   * skip missing ones.
   */
  data class Chanlet(
    val owner: Owner?,
  )

  data class Owner(
    val id: String,
  )

  companion object
}
