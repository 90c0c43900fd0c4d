/*
 * Describes one GraphQL query that fetches a channel owner's bits and gift-sub leaderboards, and
 * optionally their leaderboard settings. The Apollo runtime sends document() or id() along with
 * the two variables written by serializeVariables. It then parses the JSON reply through adapter()
 * into Data and its nested classes, whose shape mirrors the query's selection set.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.ChannelLeaderboardsQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChannelLeaderboardsQuery_VariablesAdapter
import tv.twitch.gql.fragment.LeaderboardFragment
import tv.twitch.gql.selections.ChannelLeaderboardsQuerySelections
import tv.twitch.gql.type.LeaderboardTimePeriodType
import tv.twitch.gql.type.LeaderboardType

@Suppress("ClassName", "EnumEntryName", "RemoveRedundantQualifierName", "UNUSED_PARAMETER")
data class ChannelLeaderboardsQuery(
  val channelId: String,
  val fetchChannelSettings: Boolean,
) : Query<ChannelLeaderboardsQuery.Data> {
  /**
   * obj() wraps the generated Data adapter so it reads a JSON object and maps each field onto the
   * nested classes.
   */
  override fun adapter(): Adapter<Data> = ChannelLeaderboardsQuery_ResponseAdapter.Data.obj()

  /**
   * Both fragment definitions are appended to the text because every fragment spread must be
   * defined in the same document; ${'$'} emits a literal dollar sign.
   */
  override fun document(): String =
      "query ChannelLeaderboardsQuery(${'$'}channelId: ID!, ${'$'}fetchChannelSettings: Boolean!) { user(id: ${'$'}channelId) { settings @include(if: ${'$'}fetchChannelSettings) { leaderboard { defaultLeaderboard isCheerEnabled isSubGiftEnabled timePeriod } } channel { leaderboardSet { bits { __typename ...LeaderboardFragment } subGift { __typename ...LeaderboardFragment } } } } }  fragment LeaderboardItemFragment on UserLeaderboardItem { rank score user { id displayName } }  fragment LeaderboardFragment on UserLeaderboard { id items { edges { node { __typename ...LeaderboardItemFragment } } } myPosition { __typename ...LeaderboardItemFragment } }"

  override fun name(): String = "ChannelLeaderboardsQuery"

  /**
   * This operation identifier stands for the document text and must be regenerated whenever
   * document() changes.
   */
  override fun id(): String = "752f3f581830ca33a46c82adc3ad2db39c75362b94e31fefd21906f3568c7b39"

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(ChannelLeaderboardsQuerySelections.root).build()

  /**
   * Writes channelId and fetchChannelSettings into the JSON variables object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = ChannelLeaderboardsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val settings: Settings?,
    val channel: Channel?,
  )

  data class Settings(
    val leaderboard: Leaderboard?,
  )

  data class Leaderboard(
    val defaultLeaderboard: LeaderboardType,
    val isCheerEnabled: Boolean,
    val isSubGiftEnabled: Boolean,
    val timePeriod: LeaderboardTimePeriodType,
  )

  data class Channel(
    val leaderboardSet: LeaderboardSet?,
  )

  data class LeaderboardSet(
    val bits: Bits?,
    val subGift: SubGift?,
  )

  /**
   * __typename is read with the fragment spread, and the remaining fields are parsed into
   * LeaderboardFragment.
   */
  data class Bits(
    val __typename: String,
    val leaderboardFragment: LeaderboardFragment,
  )

  data class SubGift(
    val __typename: String,
    val leaderboardFragment: LeaderboardFragment,
  )

  companion object
}
