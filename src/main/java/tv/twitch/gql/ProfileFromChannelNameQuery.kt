/*
 * Describes one GraphQL query that looks up a user by login name and can also fetch that user's
 * current or hosted stream and ad settings in the same request. The two constructor values are the
 * query variables: serializeVariables writes them out through the variables adapter, and adapter()
 * parses the server reply into the nested Data classes. rootField() ties the response to the
 * compiled selection tree. The nested classes mirror the document's aliases and fragment spreads
 * field by field, so editing the query text means updating them and both adapters together.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.ProfileFromChannelNameQuery_ResponseAdapter.Data as ProfileFromChannelNameQueryResponseData
import tv.twitch.gql.adapter.ProfileFromChannelNameQuery_VariablesAdapter
import tv.twitch.gql.fragment.ActiveStreamResponseModelFragment
import tv.twitch.gql.fragment.AdPropertiesFragment
import tv.twitch.gql.fragment.ChannelModelFragment
import tv.twitch.gql.fragment.ChannelProfileMetadataFragment
import tv.twitch.gql.selections.ProfileFromChannelNameQuerySelections

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
	"RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
	"RemoveRedundantQualifierName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
	"RedundantExplicitType", "CanBeVal", "EnumEntryName", "ClassName", "ConstPropertyName")
/**
 * channelName is passed as the login argument to both user fields in the document, and
 * includeActiveStream decides whether the second of them is requested.
 */
public data class ProfileFromChannelNameQuery(
	public val channelName: String,
	public val includeActiveStream: Boolean
) : com.apollographql.apollo3.api.Query<ProfileFromChannelNameQuery.Data> {
	/**
	 * Returns a fixed identifier string that is not computed from document() at runtime, so
	 * editing the query text leaves this value unchanged.
	 */
	override fun id(): String = "5a9b5c0ce3ec7b7b3f19227252edfd5dd7dd30ff668bec8e3dadf63f369b6e17"

	override fun document(): String =
			"query ProfileFromChannelNameQuery(${'$'}channelName: String!, ${'$'}includeActiveStream: Boolean!) { user(login: ${'$'}channelName) { __typename ...ChannelModelFragment channelMetadata: channel { __typename ...ChannelProfileMetadataFragment } primaryColorHex } activeStreamResponse: user(login: ${'$'}channelName) @include(if: ${'$'}includeActiveStream) { __typename ...ActiveStreamResponseModelFragment ...AdPropertiesFragment } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment SocialMediasFragment on Channel { socialMedias { id name title url } }  fragment ChannelProfileMetadataFragment on Channel { __typename ...SocialMediasFragment home { preferences { heroPreset } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }  fragment HostedStreamModelFragment on User { id login profileImageURL(width: 300) displayName hosting { stream { __typename ...StreamModelFragment } } }  fragment ActiveStreamResponseModelFragment on User { __typename ...HostedStreamModelFragment stream { __typename ...StreamModelFragment } }  fragment AdPropertiesFragment on User { adProperties { adServerDefault hasTurboDisabled hasVodAdsEnabled hasPrerollsDisabled isMultiplayerAdsForSubsEnabled requiredAge vodArchiveMidrolls vodArchiveMidrollsBreakLength vodArchiveMidrollsFrequency } }"

	/**
	 * Matches the operation name written in document().
	 */
	override fun name(): String = "ProfileFromChannelNameQuery"

	/**
	 * Hands this query object to the generated variables adapter, which writes channelName and
	 * includeActiveStream as JSON values.
	 */
	override fun serializeVariables(writer: com.apollographql.apollo3.api.json.JsonWriter,
			customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): Unit {
		ProfileFromChannelNameQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
	}

	/**
	 * obj() wraps the Data adapter so the reply is read as a JSON object.
	 */
	override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
			ProfileFromChannelNameQueryResponseData.obj()

	override fun rootField(): com.apollographql.apollo3.api.CompiledField =
			com.apollographql.apollo3.api.CompiledField.Builder(name = "data", type =
			tv.twitch.gql.type.Query.type)
					.selections(ProfileFromChannelNameQuerySelections.root).build()

	/**
	 * activeStreamResponse is null whenever includeActiveStream is false, because that field is
	 * then not requested.
	 */
	public data class Data(
		public val user: User?,
		public val activeStreamResponse: ActiveStreamResponse?
	) : com.apollographql.apollo3.api.Query.Data

	/**
	 * The fields of ChannelModelFragment are kept in their own object rather than copied onto
	 * User. channelMetadata is the aliased channel field.
	 */
	public data class User(
		public val __typename: String,
		public val channelMetadata: ChannelMetadata?,
		public val primaryColorHex: String?,
		public val channelModelFragment: ChannelModelFragment
	)

	public data class ChannelMetadata(
		public val __typename: String,
		public val channelProfileMetadataFragment: ChannelProfileMetadataFragment
	)

	/**
	 * Both fragments apply to User, so the same response object fills each of them, and neither
	 * may be null once this field is present.
	 */
	public data class ActiveStreamResponse(
		public val __typename: String,
		public val activeStreamResponseModelFragment: ActiveStreamResponseModelFragment,
		public val adPropertiesFragment: AdPropertiesFragment
	)

	public companion object
}
