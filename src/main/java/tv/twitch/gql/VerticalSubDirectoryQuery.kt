package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.VerticalSubDirectoryQuery_ResponseAdapter.Data as VerticalSubDirectoryQueryResponseData
import tv.twitch.gql.adapter.VerticalSubDirectoryQuery_VariablesAdapter
import tv.twitch.gql.fragment.GameModelFragment
import tv.twitch.gql.fragment.ShelfTitleFragment
import tv.twitch.gql.fragment.TagModelFragment
import tv.twitch.gql.fragment.VerticalShelfGroupFragment
import tv.twitch.gql.selections.VerticalSubDirectoryQuerySelections
import tv.twitch.gql.type.RecommendationsContext
import tv.twitch.gql.type.VerticalSubDirectoryContentContext

/**
 * Variables for one vertical sub-directory request, each bound to the variable of the same name in
 * document(). Only contentContext is Optional, matching the one variable the document leaves
 * nullable; the other five are declared non-null there, so every instance must supply them.
 * contentMin and contentMax are passed through as given, with no check here that the minimum is
 * not above the maximum.
 */
class VerticalSubDirectoryQuery(
  val id: String,
  val contentContext: Optional<VerticalSubDirectoryContentContext>,
  val recommendationsContext: RecommendationsContext,
  val contentMin: Int,
  val contentMax: Int,
  val includesFreeformTags: Boolean,
) : Query<VerticalSubDirectoryQuery.Data> {
  /**
   * Two queries are equal only when all six variables match, so instances built from the same
   * inputs compare as the same request.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VerticalSubDirectoryQuery) return false
    if (id != other.id) return false
    // An absent contentContext and a present one are different Optional values, so they never
    // compare equal even if both would send no game or tag.
    if (contentContext != other.contentContext) return false
    if (recommendationsContext != other.recommendationsContext) return false
    if (contentMin != other.contentMin) return false
    if (contentMax != other.contentMax) return false
    if (includesFreeformTags != other.includesFreeformTags) return false
    return true
  }

  /**
   * Uses exactly the fields compared in equals, so equal queries always hash alike. Example for
   * the last three steps starting from result 0, with contentMin 5, contentMax 20 and
   * includesFreeformTags true: 31*0+5 = 5, 31*5+20 = 175, 31*175+1 = 5426. Int overflow just
   * wraps, which is harmless for a hash.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + contentContext.hashCode()
    result = 31 * result + recommendationsContext.hashCode()
    result = 31 * result + contentMin
    result = 31 * result + contentMax
    result = 31 * result + (if (includesFreeformTags) 1 else 0)
    return result
  }

  /**
   * Apollo uses this string to identify the operation, for example with persisted queries, so it
   * is tied to the exact text of document().
   */
  override fun id(): String =
      "91cb20eb23a2955a348f4686107b5b23efea361cc9d65dd0486cf5d4c295bae4"

  /**
   * Must match the operation name declared at the start of document().
   */
  override fun name(): String = "VerticalSubDirectoryQuery"

  /**
   * The minimized GraphQL document being sent to the server to save a few bytes.
   * The un-minimized version is:
   *
   * query VerticalSubDirectoryQuery($id: ID!, $contentContext: VerticalSubDirectoryContentContext, $recommendationsContext: RecommendationsContext!, $contentMin: Int!, $contentMax: Int!, $includesFreeformTags: Boolean!) {
   *   verticalSubDirectory(id: $id, contentContext: $contentContext, contentMin: $contentMin, contentMax: $contentMax, recommendationsContext: $recommendationsContext) {
   *     id
   *     trackingID
   *     subtitle {
   *       __typename
   *       ...ShelfTitleFragment
   *     }
   *     title {
   *       __typename
   *       ...ShelfTitleFragment
   *     }
   *     shelfGroups {
   *       __typename
   *       ...VerticalShelfGroupFragment
   *     }
   *     contentContext {
   *       __typename
   *       ... on Game {
   *         __typename
   *         ...GameModelFragment
   *       }
   *       ... on Tag {
   *         __typename
   *         ...TagModelFragment
   *       }
   *     }
   *   }
   * }
   *
   * fragment TagModelFragment on Tag {
   *   id
   *   localizedName
   *   tagName
   *   isAutomated
   *   isLanguageTag
   *   localizedDescription
   *   scope
   * }
   *
   * fragment GameModelFragment on Game {
   *   id
   *   name
   *   viewersCount
   *   followersCount
   *   displayName
   *   broadcastersCount
   *   boxArtURL(width: 285, height: 380)
   *   gameTags: tags(limit: 5, tagType: CONTENT) {
   *     __typename
   *     ...TagModelFragment
   *   }
   *   coverURL(width: 1600, height: 240)
   * }
   *
   * fragment ShelfTitleFragment on ShelfTitle {
   *   shelfTitleContext: context {
   *     __typename
   *     ... on Game {
   *       name
   *       id
   *     }
   *   }
   *   key
   *   fallbackLocalizedTitle
   *   localizedTitleTokens {
   *     node {
   *       __typename
   *       ... on Game {
   *         __typename
   *         ...GameModelFragment
   *       }
   *       ... on TextToken {
   *         hasEmphasis
   *         location
   *         text
   *       }
   *       ... on User {
   *         id
   *         login
   *         nameForDisplay: displayName
   *       }
   *       ... on DateToken {
   *         time
   *       }
   *       ... on IntegerToken {
   *         value
   *       }
   *     }
   *   }
   * }
   *
   * fragment ChannelModelWithoutStreamModelFragment on User {
   *   channelId: id
   *   profileViewCount
   *   followers {
   *     totalCount
   *   }
   *   description
   *   login
   *   displayName
   *   profileImageURL(width: 300)
   *   bannerImageURL
   *   roles {
   *     isPartner
   *     isAffiliate
   *   }
   *   lastBroadcast {
   *     startedAt
   *   }
   *   broadcastSettings {
   *     isMature
   *   }
   * }
   *
   * fragment ChannelModelFragment on User {
   *   __typename
   *   stream {
   *     id
   *     game {
   *       id
   *       name
   *     }
   *   }
   *   ...ChannelModelWithoutStreamModelFragment
   * }
   *
   * fragment StreamModelWithoutChannelModelFragment on Stream {
   *   id
   *   averageFPS
   *   streamDate: createdAt
   *   game {
   *     id
   *     name
   *     displayName
   *     tags(tagType: CONTENT) {
   *       tagName
   *     }
   *   }
   *   height
   *   previewImageURLSmall: previewImageURL(width: 80, height: 45)
   *   previewImageURLMedium: previewImageURL(width: 320, height: 180)
   *   previewImageURLLarge: previewImageURL(width: 640, height: 360)
   *   previewImageURLTemplate: previewImageURL
   *   restrictionType
   *   restrictionOptions
   *   self {
   *     canWatch
   *   }
   *   streamTitle: title
   *   type
   *   streamViewCount: viewersCount
   *   streamTags: tags {
   *     __typename
   *     ...TagModelFragment
   *   }
   *   isEncrypted
   *   broadcasterSoftware
   * }
   *
   * fragment StreamModelFragment on Stream {
   *   __typename
   *   streamBroadcaster: broadcaster {
   *     __typename
   *     ...ChannelModelFragment
   *   }
   *   ...StreamModelWithoutChannelModelFragment
   * }
   *
   * fragment FreeformTagFragment on FreeformTag {
   *   name
   * }
   *
   * fragment StreamModelWithFreeformTagsFragment on Stream {
   *   __typename
   *   ...StreamModelFragment
   *   freeformTags @include(if: $includesFreeformTags) {
   *     __typename
   *     ...FreeformTagFragment
   *   }
   * }
   *
   * fragment VodModelFragment on Video {
   *   id
   *   broadcastType
   *   vodDate: createdAt
   *   owner {
   *     __typename
   *     ...ChannelModelFragment
   *   }
   *   game {
   *     id
   *     name
   *     displayName
   *     tags(tagType: CONTENT) {
   *       __typename
   *       ...TagModelFragment
   *     }
   *   }
   *   self {
   *     isRestricted
   *     viewingHistory {
   *       position
   *     }
   *   }
   *   lengthSeconds
   *   previewThumbnailURLMedium: previewThumbnailURL(width: 320, height: 180)
   *   previewThumbnailURLLarge: previewThumbnailURL(width: 640, height: 360)
   *   publishedAt
   *   vodTitle: title
   *   vodViewCount: viewCount
   *   contentTags {
   *     __typename
   *     ...TagModelFragment
   *   }
   *   resourceRestriction {
   *     type
   *     options
   *   }
   * }
   *
   * fragment ClipModelFragment on Clip {
   *   url
   *   slug
   *   createdAt
   *   title
   *   id
   *   durationSeconds
   *   viewCount
   *   creationState
   *   tiny: thumbnailURL(width: 86, height: 45)
   *   small: thumbnailURL(width: 260, height: 147)
   *   medium: thumbnailURL(width: 480, height: 272)
   *   game {
   *     name
   *     displayName
   *   }
   *   broadcaster {
   *     displayName
   *     login
   *     id
   *     profileImageURL(width: 150)
   *     roles {
   *       isPartner
   *     }
   *     stream {
   *       id
   *       viewersCount
   *     }
   *   }
   *   curator {
   *     displayName
   *     id
   *     profileImageURL(width: 150)
   *   }
   *   broadcast {
   *     id
   *   }
   *   videoQualities {
   *     quality
   *     frameRate
   *     sourceURL
   *   }
   *   video {
   *     id
   *   }
   *   playbackAccessToken(params: {playerType:"clips", platform:"android"}) {
   *     value
   *     signature
   *   }
   *   videoOffsetSeconds
   * }
   *
   * fragment VerticalShelfFragment on VerticalShelf {
   *   content {
   *     edges {
   *       cursor
   *       trackingID
   *       node {
   *         __typename
   *         ... on Stream {
   *           __typename
   *           ...StreamModelWithFreeformTagsFragment
   *         }
   *         ... on Video {
   *           __typename
   *           ...VodModelFragment
   *         }
   *         ... on Clip {
   *           __typename
   *           ...ClipModelFragment
   *         }
   *         ... on Game {
   *           __typename
   *           ...GameModelFragment
   *         }
   *         ... on Tag {
   *           __typename
   *           ...TagModelFragment
   *         }
   *       }
   *       metadata {
   *         hasLive
   *         title {
   *           __typename
   *           ...ShelfTitleFragment
   *         }
   *         subtitle {
   *           __typename
   *           ...ShelfTitleFragment
   *         }
   *       }
   *     }
   *     pageInfo {
   *       hasNextPage
   *     }
   *   }
   *   contentContext {
   *     __typename
   *     ... on Game {
   *       __typename
   *       ...GameModelFragment
   *     }
   *     ... on Tag {
   *       __typename
   *       ...TagModelFragment
   *     }
   *   }
   *   id
   *   trackingID
   *   title {
   *     __typename
   *     ...ShelfTitleFragment
   *   }
   *   subtitle {
   *     __typename
   *     ...ShelfTitleFragment
   *   }
   *   type
   * }
   *
   * fragment VerticalShelfGroupFragment on VerticalShelfGroup {
   *   contentContext {
   *     __typename
   *     ... on Game {
   *       __typename
   *       ...GameModelFragment
   *     }
   *     ... on Tag {
   *       __typename
   *       ...TagModelFragment
   *     }
   *   }
   *   id
   *   trackingID
   *   title {
   *     __typename
   *     ...ShelfTitleFragment
   *   }
   *   subtitle {
   *     __typename
   *     ...ShelfTitleFragment
   *   }
   *   shelves {
   *     __typename
   *     ...VerticalShelfFragment
   *   }
   * }
   */
  override fun document(): String =
      "query VerticalSubDirectoryQuery(\$id: ID!, \$contentContext: VerticalSubDirectoryContentContext, \$recommendationsContext: RecommendationsContext!, \$contentMin: Int!, \$contentMax: Int!, \$includesFreeformTags: Boolean!) { verticalSubDirectory(id: \$id, contentContext: \$contentContext, contentMin: \$contentMin, contentMax: \$contentMax, recommendationsContext: \$recommendationsContext) { id trackingID subtitle { __typename ...ShelfTitleFragment } title { __typename ...ShelfTitleFragment } shelfGroups { __typename ...VerticalShelfGroupFragment } contentContext { __typename ... on Game { __typename ...GameModelFragment } ... on Tag { __typename ...TagModelFragment } } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }  fragment ShelfTitleFragment on ShelfTitle { shelfTitleContext: context { __typename ... on Game { name id } } key fallbackLocalizedTitle localizedTitleTokens { node { __typename ... on Game { __typename ...GameModelFragment } ... on TextToken { hasEmphasis location text } ... on User { id login nameForDisplay: displayName } ... on DateToken { time } ... on IntegerToken { value } } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }  fragment FreeformTagFragment on FreeformTag { name }  fragment StreamModelWithFreeformTagsFragment on Stream { __typename ...StreamModelFragment freeformTags @include(if: ${'$'}includesFreeformTags) { __typename ...FreeformTagFragment } }  fragment VodModelFragment on Video { id broadcastType vodDate: createdAt owner { __typename ...ChannelModelFragment } game { id name displayName tags(tagType: CONTENT) { __typename ...TagModelFragment } } self { isRestricted viewingHistory { position } } lengthSeconds previewThumbnailURLMedium: previewThumbnailURL(width: 320, height: 180) previewThumbnailURLLarge: previewThumbnailURL(width: 640, height: 360) publishedAt vodTitle: title vodViewCount: viewCount contentTags { __typename ...TagModelFragment } resourceRestriction { type options } }  fragment ClipModelFragment on Clip { url slug createdAt title id durationSeconds viewCount creationState tiny: thumbnailURL(width: 86, height: 45) small: thumbnailURL(width: 260, height: 147) medium: thumbnailURL(width: 480, height: 272) game { name displayName } broadcaster { displayName login id profileImageURL(width: 150) roles { isPartner } stream { id viewersCount } } curator { displayName id profileImageURL(width: 150) } broadcast { id } videoQualities { quality frameRate sourceURL } video { id } playbackAccessToken(params: { playerType: \"clips\" platform: \"android\" } ) { value signature } videoOffsetSeconds }  fragment VerticalShelfFragment on VerticalShelf { content { edges { cursor trackingID node { __typename ... on Stream { __typename ...StreamModelWithFreeformTagsFragment } ... on Video { __typename ...VodModelFragment } ... on Clip { __typename ...ClipModelFragment } ... on Game { __typename ...GameModelFragment } ... on Tag { __typename ...TagModelFragment } } metadata { hasLive title { __typename ...ShelfTitleFragment } subtitle { __typename ...ShelfTitleFragment } } } pageInfo { hasNextPage } } contentContext { __typename ... on Game { __typename ...GameModelFragment } ... on Tag { __typename ...TagModelFragment } } id trackingID title { __typename ...ShelfTitleFragment } subtitle { __typename ...ShelfTitleFragment } type }  fragment VerticalShelfGroupFragment on VerticalShelfGroup { contentContext { __typename ... on Game { __typename ...GameModelFragment } ... on Tag { __typename ...TagModelFragment } } id trackingID title { __typename ...ShelfTitleFragment } subtitle { __typename ...ShelfTitleFragment } shelves { __typename ...VerticalShelfFragment } }"

  /**
   * Reads the top-level response object into Data; fields the document asks for must also appear
   * in Data and its nested classes for the response to parse.
   */
  override fun adapter(): Adapter<Data> = VerticalSubDirectoryQueryResponseData.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    VerticalSubDirectoryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Gives Apollo the selection tree under the root "data" field of type Query. Apollo uses it when
   * reading or writing this response in its normalized cache, so it has to describe the same
   * fields as document().
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Query.type).
      selections(VerticalSubDirectoryQuerySelections.root).
      build()

  /**
   * Lists every variable, so logged queries show exactly which inputs were sent.
   */
  override fun toString(): String = "VerticalSubDirectoryQuery(id=$id, contentContext=$contentContext, recommendationsContext=$recommendationsContext, contentMin=$contentMin, contentMax=$contentMax, includesFreeformTags=$includesFreeformTags)"

  /**
   * verticalSubDirectory is nullable, so a response with no sub-directory for the given id yields
   * null here rather than failing to parse.
   */
  data class Data(
    val verticalSubDirectory: VerticalSubDirectory?,
  ) : Query.Data

  /**
   * subtitle and title are always present, but shelfGroups and contentContext may be null. Callers
   * must treat a null list separately from an empty one.
   */
  data class VerticalSubDirectory(
    val id: String,
    val trackingID: String,
    val subtitle: Subtitle,
    val title: Title,
    val shelfGroups: List<ShelfGroup>?,
    val contentContext: List<ContentContext>?,
  )

  /**
   * Carries __typename alongside the fragment because ShelfTitleFragment is spread with __typename
   * requested in the document.
   */
  data class Subtitle(
    val __typename: String,
    val shelfTitleFragment: ShelfTitleFragment,
  )

  /**
   * Same shape as Subtitle but kept as its own class because each response field gets its own
   * type.
   */
  data class Title(
    val __typename: String,
    val shelfTitleFragment: ShelfTitleFragment,
  )

  /**
   * Each group's full content, including shelves and their edges, is read into
   * verticalShelfGroupFragment. The includesFreeformTags variable therefore affects the streams
   * nested in it.
   */
  data class ShelfGroup(
    val __typename: String,
    val verticalShelfGroupFragment: VerticalShelfGroupFragment,
  )

  /**
   * Mirrors the Game and Tag inline fragments. onGame is filled only when the object is a Game and
   * onTag only when it is a Tag, so at most one is non-null. Any other concrete type leaves both
   * null with only __typename set.
   */
  data class ContentContext(
    val __typename: String,
    val onGame: OnGame?,
    val onTag: OnTag?,
  )

  /**
   * Present only for Game entries; the game fields, including up to 5 content tags, are read
   * through GameModelFragment.
   */
  data class OnGame(
    val __typename: String,
    val gameModelFragment: GameModelFragment,
  )

  /**
   * Present only for Tag entries; all tag fields are read through TagModelFragment.
   */
  data class OnTag(
    val __typename: String,
    val tagModelFragment: TagModelFragment,
  )

  companion object
}
