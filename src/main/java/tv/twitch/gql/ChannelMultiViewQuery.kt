/*
 * Builds a GraphQL query for one user id that fetches the user's profile image and ad-free
 * subscription benefit, plus two lists of the user's chanlets: one sorted by viewer count with
 * full stream, attribute and restriction data, and one in unsorted order carrying only owner ids.
 * Apollo writes the channelId variable through the variables adapter, sends the document or its
 * id, and reads the response through the response adapter into the nested data classes. The
 * rootField selection tree mirrors the document's selection set, so both must change together.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.ChannelMultiViewQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChannelMultiViewQuery_VariablesAdapter
import tv.twitch.gql.fragment.AllAccessPassChannelRestrictionFragment
import tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragment
import tv.twitch.gql.fragment.StreamModelFragment
import tv.twitch.gql.selections.ChannelMultiViewQuerySelections

data class ChannelMultiViewQuery(
  val channelId: String,
) : Query<ChannelMultiViewQuery.Data> {
  /**
   * Fixed operation identifier that Apollo can send in place of the full document text, so it must
   * be kept in step with document().
   */
  override fun id(): String = "e1ec263481f73a10d28c0859f91727e007711094f68286a3f818499ab071561c"

  override fun name(): String = "ChannelMultiViewQuery"

  /**
   * ${'$'} emits a literal dollar sign so Kotlin does not read $channelId as a string template.
   * Every fragment the query spreads, directly or through other fragments, is defined here so the
   * server can resolve each spread. The aliases let chanlets be selected twice with different sort
   * arguments, which would otherwise be a field conflict.
   */
  override fun document(): String =
      "query ChannelMultiViewQuery(${'$'}channelId: ID!) { user(id: ${'$'}channelId) { __typename id profileImageURL(width: 300) ...HasAdFreeSubscriptionBenefitFragment channel { viewerCountSortedChanlets: chanlets(sort: VIEWER_COUNT) { __typename owner { stream { __typename ...StreamModelFragment } } contentAttributes { key value imageURL } ...AllAccessPassChannelRestrictionFragment } stableSortedChanlets: chanlets(sort: NONE) { owner { id } } } } }  fragment HasAdFreeSubscriptionBenefitFragment on User { self { subscriptionBenefit { product { hasAdFree } } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }  fragment AllAccessPassChannelRestrictionFragment on Channel { restriction { exemptions { startsAt endsAt type } } }"

  /**
   * Writes channelId as the query's only variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ChannelMultiViewQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ChannelMultiViewQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(ChannelMultiViewQuerySelections.root).build()

  data class Data(
    val user: User?,
  ) : Query.Data

  /**
   * The fragment spread on User is held as a non-null property rather than merged fields, so
   * callers read the benefit through hasAdFreeSubscriptionBenefitFragment.
   */
  data class User(
    val __typename: String,
    val id: String,
    val profileImageURL: String?,
    val channel: Channel?,
    val hasAdFreeSubscriptionBenefitFragment: HasAdFreeSubscriptionBenefitFragment,
  )

  data class Channel(
    val viewerCountSortedChanlets: List<ViewerCountSortedChanlet?>?,
    val stableSortedChanlets: List<StableSortedChanlet?>?,
  )

  /**
   * Both list and element are nullable, so callers must handle a missing list and null entries.
   * The restriction fragment is stored as its own non-null object.
   */
  data class ViewerCountSortedChanlet(
    val __typename: String,
    val owner: Owner?,
    val contentAttributes: List<ContentAttribute?>?,
    val allAccessPassChannelRestrictionFragment: AllAccessPassChannelRestrictionFragment,
  )

  data class Owner(
    val stream: Stream?,
  )

  data class Stream(
    val __typename: String,
    val streamModelFragment: StreamModelFragment,
  )

  data class ContentAttribute(
    val key: String,
    val value: String,
    val imageURL: String?,
  )

  /**
   * Uses Owner1 instead of Owner because this selection asks only for the owner's id, not its
   * stream.
   */
  data class StableSortedChanlet(
    val owner: Owner1?,
  )

  data class Owner1(
    val id: String,
  )

  /**
   * Empty companion object.
   */
  companion object
}
