/*
 * Builds and parses the fuller chat identity read for one channel. The single channelID is sent as
 * $channelID and feeds two aliased root fields, one on user and one on channel. The response is
 * split into three nullable branches in Data: the unargumented user, the channel-scoped user
 * relation under Self, and the channel's badge flair setting. serializeVariables, adapter() and
 * rootField() follow the same pattern as the other operations, delegating to generated adapters
 * and selections that must stay in step with document().
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChatIdentityQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChatIdentityQuery_VariablesAdapter
import tv.twitch.gql.fragment.UserBadgeFragment
import tv.twitch.gql.selections.ChatIdentityQuerySelections
import tv.twitch.gql.type.CreatorBadgeFlairSetting

class ChatIdentityQuery(
  val channelID: String,
) : Query<ChatIdentityQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ChatIdentityQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ChatIdentityQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(ChatIdentityQuerySelections.root).build()

  /**
   * Queries three root fields. user has no argument; channel aliases user(id: $channelID);
   * channelFlair aliases channel(id: $channelID). The one variable therefore reaches both the User
   * and the Channel schema types. subscriptionTenure is requested with tenureMethod CUMULATIVE, so
   * months counts cumulative tenure as the server defines it for that argument.
   */
  override fun document(): String =
      "query ChatIdentityQuery(\$channelID: ID!) { user { id login displayName chatColor availableBadges { __typename ...UserBadgeFragment } selectedBadge { __typename ...UserBadgeFragment } subscriptionSettings { isBadgeModifierHidden } } channel: user(id: \$channelID) { id displayName self { displayBadges { __typename ...UserBadgeFragment } availableBadges { __typename ...UserBadgeFragment } selectedBadge { __typename ...UserBadgeFragment } isFounder isModerator isVIP subscriptionBenefit { tier } subscriptionTenure(tenureMethod: CUMULATIVE) { months } } } channelFlair: channel(id: \$channelID) { creatorBadgeFlair { setting } } }  fragment UserBadgeFragment on Badge { setID imageUrlNormal: imageURL(size: NORMAL) imageUrlDouble: imageURL(size: DOUBLE) imageUrlQuadruple: imageURL(size: QUADRUPLE) version title }"

  /**
   * A fixed identifier that is separate from the text in document().
   */
  override fun id(): String = "56995b8a4c6662bbb733b9dee236c5e3d72824a9790bf18d4b197c335f90e04d"

  override fun name(): String = "ChatIdentityQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChatIdentityQuery) return false
    return channelID == other.channelID
  }

  override fun hashCode(): Int = channelID.hashCode()

  override fun toString(): String =
      "ChatIdentityQuery(channelID=$channelID)"

  /**
   * Any of the three branches can be null on its own. A missing channelFlair does not imply a
   * missing user or channel.
   */
  data class Data(
    val user: User?,
    val channel: Channel?,
    val channelFlair: ChannelFlair?,
  ) : Query.Data

  data class User(
    val id: String,
    val login: String,
    val displayName: String,
    val chatColor: String?,
    val availableBadges: List<AvailableBadge?>?,
    val selectedBadge: SelectedBadge?,
    val subscriptionSettings: SubscriptionSettings?,
  )

  /**
   * Has the same shape as AvailableBadge1, DisplayBadge and the two SelectedBadge classes. Each is
   * its own type because it sits at a different path in the response, so values cannot be passed
   * between them without copying the fields.
   */
  data class AvailableBadge(
    val __typename: String,
    val userBadgeFragment: UserBadgeFragment,
  )

  data class SelectedBadge(
    val __typename: String,
    val userBadgeFragment: UserBadgeFragment,
  )

  data class SubscriptionSettings(
    val isBadgeModifierHidden: Boolean,
  )

  data class Channel(
    val id: String,
    val displayName: String,
    val self: Self?,
  )

  /**
   * displayBadges is a non-null list with nullable entries. Every other field may be null, and
   * isFounder, isModerator and isVIP are Boolean? values, so a null is distinct from false.
   */
  data class Self(
    val displayBadges: List<DisplayBadge?>,
    val availableBadges: List<AvailableBadge1?>?,
    val selectedBadge: SelectedBadge1?,
    val isFounder: Boolean?,
    val isModerator: Boolean?,
    val isVIP: Boolean?,
    val subscriptionBenefit: SubscriptionBenefit?,
    val subscriptionTenure: SubscriptionTenure?,
  )

  data class DisplayBadge(
    val __typename: String,
    val userBadgeFragment: UserBadgeFragment,
  )

  data class AvailableBadge1(
    val __typename: String,
    val userBadgeFragment: UserBadgeFragment,
  )

  data class SelectedBadge1(
    val __typename: String,
    val userBadgeFragment: UserBadgeFragment,
  )

  data class SubscriptionBenefit(
    val tier: String,
  )

  /**
   * Non-null once SubscriptionTenure is present. The nullable case is subscriptionTenure itself
   * being absent on Self.
   */
  data class SubscriptionTenure(
    val months: Int,
  )

  data class ChannelFlair(
    val creatorBadgeFlair: CreatorBadgeFlair?,
  )

  /**
   * Both the creatorBadgeFlair wrapper and its enum setting are nullable, so there are two
   * separate null levels to check.
   */
  data class CreatorBadgeFlair(
    val setting: CreatorBadgeFlairSetting?,
  )

  companion object
}
