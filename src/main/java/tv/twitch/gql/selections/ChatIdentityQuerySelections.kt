/*
 * Builds, as a static tree of Apollo compiled selections, the shape of a GraphQL query with three
 * top-level fields: an argument-less user with name, color, badges and subscription settings; the
 * same user type looked up by the channelID variable with badges, roles and subscription data
 * under its self connection; and that channel's creator badge flair setting. Each private list is
 * the selection set under one field, and root joins them. Kotlin initializes object properties top
 * to bottom, so every child list must be declared above the list that uses it, or the parent would
 * capture null.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.UserBadgeFragmentSelections
import tv.twitch.gql.type.Badge
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.CreatorBadgeFlair
import tv.twitch.gql.type.CreatorBadgeFlairSetting
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.SubscriptionBenefit
import tv.twitch.gql.type.SubscriptionTenure
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserSelfConnection
import tv.twitch.gql.type.UserSubscriptionSettings

object ChatIdentityQuerySelections {
  /**
   * This list and the other four badge lists below hold identical content: __typename plus the
   * Badge fragment from UserBadgeFragmentSelections. __typename is selected so the fragment's type
   * condition can be checked against the returned object's type. Each field owns a separate list,
   * so editing one leaves the others unchanged.
   */
  private val availableBadges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Badge",
      possibleTypes = listOf(
        "Badge"
      )
    ).selections(
      selections = UserBadgeFragmentSelections.root
    ).build()
  )

  private val selectedBadge: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Badge",
      possibleTypes = listOf(
        "Badge"
      )
    ).selections(
      selections = UserBadgeFragmentSelections.root
    ).build()
  )

  /**
   * The flag inside is non-null, but the subscriptionSettings field that holds it is nullable, so
   * a response with no settings object is still valid.
   */
  private val subscriptionSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isBadgeModifierHidden",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Selections for the argument-less user field. id, login and displayName are non-null, while
   * chatColor, availableBadges, selectedBadge and subscriptionSettings may be null.
   * availableBadges uses list() without notNull, so both the list and each element may be null.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "chatColor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "availableBadges",
      type = Badge.type.list()
    ).selections(availableBadges).build(),
    CompiledField.Builder(
      name = "selectedBadge",
      type = Badge.type
    ).selections(selectedBadge).build(),
    CompiledField.Builder(
      name = "subscriptionSettings",
      type = UserSubscriptionSettings.type
    ).selections(subscriptionSettings).build()
  )

  private val displayBadges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Badge",
      possibleTypes = listOf(
        "Badge"
      )
    ).selections(
      selections = UserBadgeFragmentSelections.root
    ).build()
  )

  private val selfAvailableBadges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Badge",
      possibleTypes = listOf(
        "Badge"
      )
    ).selections(
      selections = UserBadgeFragmentSelections.root
    ).build()
  )

  private val selfSelectedBadge: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Badge",
      possibleTypes = listOf(
        "Badge"
      )
    ).selections(
      selections = UserBadgeFragmentSelections.root
    ).build()
  )

  private val subscriptionBenefit: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tier",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val subscriptionTenure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "months",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Selections under channel.self. displayBadges is the only non-null list here: list().notNull()
   * makes the list required, though its elements may still be null. isFounder, isModerator and
   * isVIP are all nullable. subscriptionTenure passes the fixed value CUMULATIVE instead of a
   * variable, so that argument is part of the compiled field and of any argument-aware cache key;
   * asking for another method means changing this literal.
   */
  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayBadges",
      type = Badge.type.list().notNull()
    ).selections(displayBadges).build(),
    CompiledField.Builder(
      name = "availableBadges",
      type = Badge.type.list()
    ).selections(selfAvailableBadges).build(),
    CompiledField.Builder(
      name = "selectedBadge",
      type = Badge.type
    ).selections(selfSelectedBadge).build(),
    CompiledField.Builder(
      name = "isFounder",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isModerator",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isVIP",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "subscriptionBenefit",
      type = SubscriptionBenefit.type
    ).selections(subscriptionBenefit).build(),
    CompiledField.Builder(
      name = "subscriptionTenure",
      type = SubscriptionTenure.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "tenureMethod",
          value = "CUMULATIVE"
        )
      )
    ).selections(subscriptionTenure).build()
  )

  /**
   * Selections for the user field aliased channel. id and displayName are non-null. self is a
   * nullable UserSelfConnection whose contents come from the self list above.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "self",
      type = UserSelfConnection.type
    ).selections(self).build()
  )

  /**
   * setting has no sub-selections, so CreatorBadgeFlairSetting is read as a leaf, that is a scalar
   * or enum value.
   */
  private val creatorBadgeFlair: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setting",
      type = CreatorBadgeFlairSetting.type
    ).build()
  )

  /**
   * Selections for the channel field aliased channelFlair. Both creatorBadgeFlair and its setting
   * may be null.
   */
  private val channelFlair: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "creatorBadgeFlair",
      type = CreatorBadgeFlair.type
    ).selections(creatorBadgeFlair).build()
  )

  /**
   * Two entries use the schema field user. GraphQL rejects two fields with one response key and
   * different arguments, so the second is aliased channel, and the channel lookup gets its own
   * key, channelFlair. Both lookups read the same channelID variable. For example, channelID = 123
   * yields user(id: 123) under channel and channel(id: 123) under channelFlair, while the first
   * user entry sends no argument.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).selections(user).build(),
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).alias("channel").arguments(
      listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("channelID")
        )
      )
    ).selections(channel).build(),
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    ).alias("channelFlair").arguments(
      listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("channelID")
        )
      )
    ).selections(channelFlair).build()
  )
}
