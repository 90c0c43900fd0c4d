package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ProfileFromClipIdQuery_ResponseAdapter
import tv.twitch.gql.adapter.ProfileFromClipIdQuery_VariablesAdapter
import tv.twitch.gql.fragment.ActiveStreamResponseModelFragment
import tv.twitch.gql.fragment.AdPropertiesFragment
import tv.twitch.gql.fragment.ChannelModelFragment
import tv.twitch.gql.fragment.ChannelProfileMetadataFragment
import tv.twitch.gql.selections.ProfileFromClipIdQuerySelections

data class ProfileFromClipIdQuery(
  val clipSlugId: String,
  val includeActiveStream: Boolean,
) : Query<ProfileFromClipIdQuery.Data> {
  /**
   * Parses the response into Data. The field names and nesting it reads must follow
   * DOCUMENT_DEFINITION, so the document, selections and adapters change together.
   */
  override fun adapter(): Adapter<Data> = ProfileFromClipIdQuery_ResponseAdapter.Data.obj()

  /**
   * The selection tree from ProfileFromClipIdQuerySelections mirrors the document's fields and
   * aliases. It describes the same shape the server returns under "data".
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", tv.twitch.gql.type.Query.type)
          .selections(ProfileFromClipIdQuerySelections.root)
          .build()

  /**
   * Writes both variables. The document declares both non-null (ID! and Boolean!), so each one is
   * always sent.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      ProfileFromClipIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = DOCUMENT_DEFINITION

  /**
   * Kept paired with DOCUMENT_DEFINITION. Editing the document text without replacing this id
   * sends an id that no longer describes the text.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Must equal the operation name declared inside DOCUMENT_DEFINITION.
   */
  override fun name(): String = "ProfileFromClipIdQuery"

  /**
   * clip is nullable, so a slug that matches no clip yields null here rather than an error from
   * parsing.
   */
  data class Data(
    val clip: Clip?,
  ) : Query.Data

  /**
   * Both properties read the same broadcaster field. activeStreamResponse is an alias with a
   * different selection set, which gives two independent views of one User.
   */
  data class Clip(
    val broadcaster: Broadcaster?,
    val activeStreamResponse: ActiveStreamResponse?,
  )

  /**
   * __typename is selected explicitly next to the fragments. channelModelFragment is non-null
   * because ChannelModelFragment is on User and is always spread here. channelMetadata is the
   * aliased channel field.
   */
  data class Broadcaster(
    val __typename: String,
    val channelMetadata: ChannelMetadata?,
    val primaryColorHex: String?,
    val channelModelFragment: ChannelModelFragment,
  )

  /**
   * ChannelProfileMetadataFragment is on Channel, matching the aliased channel field, so it is
   * always present when channelMetadata is non-null.
   */
  data class ChannelMetadata(
    val __typename: String,
    val channelProfileMetadataFragment: ChannelProfileMetadataFragment,
  )

  /**
   * Both fragments target User, the type of broadcaster, so neither is conditional and both are
   * non-null once this object exists.
   */
  data class ActiveStreamResponse(
    val __typename: String,
    val activeStreamResponseModelFragment: ActiveStreamResponseModelFragment,
    val adPropertiesFragment: AdPropertiesFragment,
  )

  /**
   * DOCUMENT_DEFINITION is what actually goes to the server, so the KDoc copy is only a readable
   * form of it.
   */
  companion object {
    const val OPERATION_ID: String =
        "e7fbf02c165fe085b6fd30267a4157a09f5aae617d8ed4fb1a3e26e4ee463cdb"

    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * query ProfileFromClipIdQuery($clipSlugId: ID!, $includeActiveStream: Boolean!) {
     *   clip(slug: $clipSlugId) {
     *     broadcaster {
     *       __typename
     *       ...ChannelModelFragment
     *       channelMetadata: channel {
     *         __typename
     *         ...ChannelProfileMetadataFragment
     *       }
     *       primaryColorHex
     *     }
     *     activeStreamResponse: broadcaster @include(if: $includeActiveStream) {
     *       __typename
     *       ...ActiveStreamResponseModelFragment
     *       ...AdPropertiesFragment
     *     }
     *   }
     * }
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
     * fragment SocialMediasFragment on Channel {
     *   socialMedias {
     *     id
     *     name
     *     title
     *     url
     *   }
     * }
     * fragment ChannelProfileMetadataFragment on Channel {
     *   __typename
     *   ...SocialMediasFragment
     *   home {
     *     preferences {
     *       heroPreset
     *     }
     *   }
     * }
     * fragment TagModelFragment on Tag {
     *   id
     *   localizedName
     *   tagName
     *   isAutomated
     *   isLanguageTag
     *   localizedDescription
     *   scope
     * }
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
     * fragment StreamModelFragment on Stream {
     *   __typename
     *   streamBroadcaster: broadcaster {
     *     __typename
     *     ...ChannelModelFragment
     *   }
     *   ...StreamModelWithoutChannelModelFragment
     * }
     * fragment HostedStreamModelFragment on User {
     *   id
     *   login
     *   profileImageURL(width: 300)
     *   displayName
     *   hosting {
     *     stream {
     *       __typename
     *       ...StreamModelFragment
     *     }
     *   }
     * }
     * fragment ActiveStreamResponseModelFragment on User {
     *   __typename
     *   ...HostedStreamModelFragment
     *   stream {
     *     __typename
     *     ...StreamModelFragment
     *   }
     * }
     * fragment AdPropertiesFragment on User {
     *   adProperties {
     *     adServerDefault
     *     hasTurboDisabled
     *     hasVodAdsEnabled
     *     hasPrerollsDisabled
     *     isMultiplayerAdsForSubsEnabled
     *     requiredAge
     *     vodArchiveMidrolls
     *     vodArchiveMidrollsBreakLength
     *     vodArchiveMidrollsFrequency
     *   }
     * }
     */
    const val DOCUMENT_DEFINITION: String =
        "query ProfileFromClipIdQuery(\$clipSlugId: ID!, \$includeActiveStream: Boolean!) { clip(slug: \$clipSlugId) { broadcaster { __typename ...ChannelModelFragment channelMetadata: channel { __typename ...ChannelProfileMetadataFragment } primaryColorHex } activeStreamResponse: broadcaster @include(if: \$includeActiveStream) { __typename ...ActiveStreamResponseModelFragment ...AdPropertiesFragment } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment SocialMediasFragment on Channel { socialMedias { id name title url } }  fragment ChannelProfileMetadataFragment on Channel { __typename ...SocialMediasFragment home { preferences { heroPreset } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }  fragment HostedStreamModelFragment on User { id login profileImageURL(width: 300) displayName hosting { stream { __typename ...StreamModelFragment } } }  fragment ActiveStreamResponseModelFragment on User { __typename ...HostedStreamModelFragment stream { __typename ...StreamModelFragment } }  fragment AdPropertiesFragment on User { adProperties { adServerDefault hasTurboDisabled hasVodAdsEnabled hasPrerollsDisabled isMultiplayerAdsForSubsEnabled requiredAge vodArchiveMidrolls vodArchiveMidrollsBreakLength vodArchiveMidrollsFrequency } }"
  }
}
