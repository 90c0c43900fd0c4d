/*
 * Defines a GraphQL query that reads one page of the signed-in user's recommendation feedback for
 * a given item type, paged by cursor. The Apollo runtime writes the three constructor values as
 * variables through serializeVariables and sends the text from document(). It then reads the
 * response through adapter() into the nested classes Data, CurrentUser, RecommendationFeedback,
 * Edge and Node. Content holds one branch per inline type in the document, and each branch wraps a
 * shared fragment model.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserRecommendationFeedbackQuery_ResponseAdapter
import tv.twitch.gql.adapter.UserRecommendationFeedbackQuery_VariablesAdapter
import tv.twitch.gql.fragment.ChannelModelFragment
import tv.twitch.gql.fragment.GameModelFragment
import tv.twitch.gql.fragment.VodModelFragment
import tv.twitch.gql.selections.UserRecommendationFeedbackQuerySelections
import tv.twitch.gql.type.RecommendationFeedbackCategory
import tv.twitch.gql.type.RecommendationFeedbackType

/**
 * Constructor values become the query variables; cursor is Optional so it can be left out
 * entirely, matching the nullable $cursor in the document, while itemType and limit are always
 * sent because they are declared non-null.
 */
data class UserRecommendationFeedbackQuery(
  val itemType: String,
  val cursor: Optional<String?>,
  val limit: Int,
) : Query<UserRecommendationFeedbackQuery.Data> {
  companion object {}
  
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writing is handed to the generated variables adapter, which decides how an absent cursor is
    // written.
    UserRecommendationFeedbackQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }
  
  /**
   * obj() turns the field-level Data adapter into one that reads a whole JSON object.
   */
  override fun adapter(): Adapter<Data> =
      UserRecommendationFeedbackQuery_ResponseAdapter.Data.obj()
  
  /**
   * Describes the response tree, rooted at a field named data of type Query, using the generated
   * selection set that mirrors document().
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Query.type)
          .selections(UserRecommendationFeedbackQuerySelections.root)
          .build()
  
  /**
   * Every fragment reached through a spread is defined in this text:
   * ChannelModelWithoutStreamModelFragment is spread from ChannelModelFragment, and
   * TagModelFragment is spread from VodModelFragment and GameModelFragment, so dropping one leaves
   * an undefined spread.
   */
  override fun document(): String =
      "query UserRecommendationFeedbackQuery(${'$'}itemType: String!, ${'$'}cursor: Cursor, ${'$'}limit: Int!) { currentUser { recommendationFeedback(type: ${'$'}itemType, after: ${'$'}cursor, limit: ${'$'}limit) { edges { cursor node { id type lastUpdated category content { __typename ... on Channel { owner { __typename ...ChannelModelFragment } } ... on Video { __typename ...VodModelFragment } ... on Game { __typename ...GameModelFragment } } } } pageInfo { hasNextPage } } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment VodModelFragment on Video { id broadcastType vodDate: createdAt owner { __typename ...ChannelModelFragment } game { id name displayName tags(tagType: CONTENT) { __typename ...TagModelFragment } } self { isRestricted viewingHistory { position } } lengthSeconds previewThumbnailURLMedium: previewThumbnailURL(width: 320, height: 180) previewThumbnailURLLarge: previewThumbnailURL(width: 640, height: 360) publishedAt vodTitle: title vodViewCount: viewCount contentTags { __typename ...TagModelFragment } resourceRestriction { type options } }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }"
  
  /**
   * Fixed string returned as the operation id; it is not computed from document(), so editing the
   * query text leaves it unchanged.
   */
  override fun id(): String = "e9984ac3ce270910c115745f83a7ec5633a394899890cc50fc1d1be7de4cefd2"
  
  override fun name(): String = "UserRecommendationFeedbackQuery"
  
  /**
   * currentUser, recommendationFeedback, edges, node and content are all nullable, so each level
   * must be checked before reaching an item.
   */
  data class Data(
    val currentUser: CurrentUser?,
  ) : Query.Data
  
  data class CurrentUser(
    val recommendationFeedback: RecommendationFeedback?,
  )
  
  /**
   * pageInfo is non-null; when hasNextPage is true, the next page is requested by passing an
   * edge's cursor back as the cursor variable, which the document uses as after.
   */
  data class RecommendationFeedback(
    val edges: List<Edge>?,
    val pageInfo: PageInfo,
  )
  
  data class Edge(
    val cursor: String,
    val node: Node?,
  )
  
  data class Node(
    val id: String,
    val type: RecommendationFeedbackType,
    val lastUpdated: String,
    val category: RecommendationFeedbackCategory,
    val content: Content?,
  )
  
  /**
   * onChannel, onVideo and onGame each match one of the document's three inline branches, and
   * __typename tells which concrete type was returned.
   */
  data class Content(
    val __typename: String,
    val onChannel: OnChannel?,
    val onVideo: OnVideo?,
    val onGame: OnGame?,
  )
  
  data class OnChannel(
    val owner: Owner?,
  )
  
  data class Owner(
    val __typename: String,
    val channelModelFragment: ChannelModelFragment,
  )
  
  data class OnVideo(
    val __typename: String,
    val vodModelFragment: VodModelFragment,
  )
  
  data class OnGame(
    val __typename: String,
    val gameModelFragment: GameModelFragment,
  )
  
  data class PageInfo(
    val hasNextPage: Boolean,
  )
}
