/*
 * Defines a GraphQL query that loads one user's channel data by channel id. The data covers
 * channel and ad properties, the last broadcast, broadcast settings, tags and, optionally,
 * freeform tags. The Apollo runtime writes the two variables with serializeVariables and sends the
 * document text with its name and id. It then parses the reply through adapter() into the nested
 * Data classes below. The selections, document and response adapter must describe the same fields.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChannelBroadcastInfoQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChannelBroadcastInfoQuery_VariablesAdapter
import tv.twitch.gql.fragment.ChannelModelFragment
import tv.twitch.gql.fragment.FreeformTagFragment
import tv.twitch.gql.fragment.GameModelFragment
import tv.twitch.gql.fragment.LiveUpNotificationFragment
import tv.twitch.gql.fragment.TagModelFragment
import tv.twitch.gql.fragment.UserAdPropertiesFragment
import tv.twitch.gql.selections.ChannelBroadcastInfoQuerySelections
import tv.twitch.gql.type.Language

data class ChannelBroadcastInfoQuery(
  val channelId: String,
  val shouldFetchFreeformTags: Boolean,
) : Query<ChannelBroadcastInfoQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      ChannelBroadcastInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = ChannelBroadcastInfoQuery_ResponseAdapter.Data.obj()

  /**
   * The root is the field "data" of the schema's Query type, and its child selections come from
   * the generated selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Query.type)
    .selections(ChannelBroadcastInfoQuerySelections.root)
    .build()

  /**
   * Every fragment the operation spreads, including the nested
   * ChannelModelWithoutStreamModelFragment, is defined inline in this one string.
   * GameModelFragment is spread at both lastBroadcast.game and broadcastSettings.game.
   */
  override fun document(): String = "query ChannelBroadcastInfoQuery(\$channelId: ID!, \$shouldFetchFreeformTags: Boolean!) { user(id: \$channelId) { __typename ...ChannelModelFragment ...UserAdPropertiesFragment lastBroadcast { id title game { __typename ...GameModelFragment } } broadcastSettings { id title language game { __typename ...GameModelFragment } liveUpNotificationInfo { __typename ...LiveUpNotificationFragment } } tags { __typename ...TagModelFragment } freeformTags @include(if: \$shouldFetchFreeformTags) { __typename ...FreeformTagFragment } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment UserAdPropertiesFragment on User { prerollFreeTimeSeconds adProperties { disablePrerollsAbility { hasDisablePrerollsAbilityAccess hasDisablePrerollsAbilityEnabled } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }  fragment LiveUpNotificationFragment on LiveUpNotificationInfo { isDefault liveUpNotification }  fragment FreeformTagFragment on FreeformTag { name }"

  /**
   * Returns a fixed identifier that does not depend on the variables, so every instance reports
   * the same value.
   */
  override fun id(): String = "7899d4c5f3f7abd9945bbfa0c6970f40c7d6fad41266c8c8435a3d8904cbcb65"

  override fun name(): String = "ChannelBroadcastInfoQuery"

  data class Data(
    val user: User?,
  ) : Query.Data

  /**
   * Fragment spreads on User become non-null fields holding fragment models. Both tag lists are
   * nullable, and so are their elements.
   */
  data class User(
    val __typename: String,
    val lastBroadcast: LastBroadcast?,
    val broadcastSettings: BroadcastSettings?,
    val tags: List<Tag?>?,
    val freeformTags: List<FreeformTag?>?,
    val channelModelFragment: ChannelModelFragment,
    val userAdPropertiesFragment: UserAdPropertiesFragment,
  )

  data class LastBroadcast(
    val id: String?,
    val title: String?,
    val game: Game?,
  )

  /**
   * Shape selected under lastBroadcast.game; Game1 has the same fields but is selected under
   * broadcastSettings.game, so each path gets its own class.
   */
  data class Game(
    val __typename: String,
    val gameModelFragment: GameModelFragment,
  )

  /**
   * id, title and language are non-null here, while game and liveUpNotificationInfo may be null.
   */
  data class BroadcastSettings(
    val id: String,
    val title: String,
    val language: Language,
    val game: Game1?,
    val liveUpNotificationInfo: LiveUpNotificationInfo?,
  )

  data class Game1(
    val __typename: String,
    val gameModelFragment: GameModelFragment,
  )

  data class LiveUpNotificationInfo(
    val __typename: String,
    val liveUpNotificationFragment: LiveUpNotificationFragment,
  )

  data class Tag(
    val __typename: String,
    val tagModelFragment: TagModelFragment,
  )

  /**
   * Filled only when the query ran with shouldFetchFreeformTags set to true.
   */
  data class FreeformTag(
    val __typename: String,
    val freeformTagFragment: FreeformTagFragment,
  )

  companion object
}
