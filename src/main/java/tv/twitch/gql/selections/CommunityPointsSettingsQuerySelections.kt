/*
 * Describes, as a tree of Apollo compiled selections, what a community points settings query reads
 * for one user's channel. It reads the channel's points settings (name, images, emote variants,
 * earning rates) and the viewer's own points state (balance, claim, multipliers, limited
 * earnings). Each private list is the selection set of one field and is handed to that field's
 * builder through selections(), so the lists nest from root down to scalar leaves. Children are
 * declared before their parents because an object's properties initialize in textual order; moving
 * a parent above a child would hand it a still-null list.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.CommunityPointsEmoteFragmentSelections
import tv.twitch.gql.fragment.selections.CommunityPointsImageFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.ChannelSelfEdge
import tv.twitch.gql.type.CommunityPointsChannelEarningSettings
import tv.twitch.gql.type.CommunityPointsChannelSettings
import tv.twitch.gql.type.CommunityPointsClaim
import tv.twitch.gql.type.CommunityPointsEmote
import tv.twitch.gql.type.CommunityPointsEmoteModification
import tv.twitch.gql.type.CommunityPointsEmoteModifier
import tv.twitch.gql.type.CommunityPointsEmoteVariant
import tv.twitch.gql.type.CommunityPointsImage
import tv.twitch.gql.type.CommunityPointsLimitedEarnings
import tv.twitch.gql.type.CommunityPointsMultiplier
import tv.twitch.gql.type.CommunityPointsMultiplierReason
import tv.twitch.gql.type.CommunityPointsProperties
import tv.twitch.gql.type.CommunityPointsWatchStreakEarningSettings
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLFloat
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User

/**
 * As object properties, the lists are built once, when the object is first accessed, and are then
 * shared by every use of root.
 */
public object CommunityPointsSettingsQuerySelections {
  /**
   * Requests __typename next to the image fragment so the fragment's type condition can be matched
   * against the returned object. The image fields themselves come from
   * CommunityPointsImageFragmentSelections.root.
   */
  private val defaultImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CommunityPointsImage",
      possibleTypes = listOf("CommunityPointsImage")
    ).selections(CommunityPointsImageFragmentSelections.root)
    .build()
  )

  /**
   * Same content as defaultImage but a separate list, used for the nullable image field, so
   * editing one does not change the other.
   */
  private val image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CommunityPointsImage",
      possibleTypes = listOf("CommunityPointsImage")
    ).selections(CommunityPointsImageFragmentSelections.root)
    .build()
  )

  /**
   * Emote fragment selection used by the emote field of each emote variant; modificationEmote
   * below has the same content but serves the emote inside each modification.
   */
  private val emote: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CommunityPointsEmote",
      possibleTypes = listOf("CommunityPointsEmote")
    ).selections(CommunityPointsEmoteFragmentSelections.root)
    .build()
  )

  private val modificationEmote: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CommunityPointsEmote",
      possibleTypes = listOf("CommunityPointsEmote")
    ).selections(CommunityPointsEmoteFragmentSelections.root)
    .build()
  )

  /**
   * iconLight and iconDark are identical image fragment selections, one per icon field of the
   * modifier.
   */
  private val iconLight: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CommunityPointsImage",
      possibleTypes = listOf("CommunityPointsImage")
    ).selections(CommunityPointsImageFragmentSelections.root)
    .build()
  )

  private val iconDark: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CommunityPointsImage",
      possibleTypes = listOf("CommunityPointsImage")
    ).selections(CommunityPointsImageFragmentSelections.root)
    .build()
  )

  /**
   * All three modifier fields are declared non-null, and both icons use the image fragment through
   * their own lists.
   */
  private val modifier: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "iconLight",
      type = CommunityPointsImage.type.notNull()
    ).selections(iconLight)
    .build(),
    CompiledField.Builder(
      name = "iconDark",
      type = CommunityPointsImage.type.notNull()
    ).selections(iconDark)
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Selection for each entry of emoteVariants.modifications, pairing the modified emote with its
   * id and the modifier that produced it.
   */
  private val modifications: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "emote",
      type = CommunityPointsEmote.type.notNull()
    ).selections(modificationEmote)
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "modifier",
      type = CommunityPointsEmoteModifier.type.notNull()
    ).selections(modifier)
    .build()
  )

  /**
   * modifications is a non-null list of non-null entries, so a variant with no modifications is
   * expressed as an empty list rather than as null.
   */
  private val emoteVariants: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "emote",
      type = CommunityPointsEmote.type.notNull()
    ).selections(emote)
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isUnlockable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "modifications",
      type = CommunityPointsEmoteModification.type.notNull().list().notNull()
    ).selections(modifications)
    .build()
  )

  /**
   * Each watch streak entry pairs a streak length with the points it awards, both as non-null
   * ints.
   */
  private val watchStreakPoints: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "points",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "streakLength",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Multiplier selection under earning; claimMultipliers and activeMultipliers have the same
   * factor and reasonCode fields but are separate lists for their own parent fields.
   */
  private val multipliers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "factor",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "reasonCode",
      type = CommunityPointsMultiplierReason.type.notNull()
    ).build()
  )

  /**
   * Earning settings read nine non-null int rates plus two non-null lists, watchStreakPoints and
   * multipliers, whose entries are also non-null.
   */
  private val earning: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "averagePointsPerHour",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cheerPoints",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "claimPeriodMinutes",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "claimPoints",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "followPoints",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "passiveWatchPeriodMinutes",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "passiveWatchPoints",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "raidPoints",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subscriptionGiftPoints",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "watchStreakPoints",
      type = CommunityPointsWatchStreakEarningSettings.type.notNull().list().notNull()
    ).selections(watchStreakPoints)
    .build(),
    CompiledField.Builder(
      name = "multipliers",
      type = CommunityPointsMultiplier.type.notNull().list().notNull()
    ).selections(multipliers)
    .build()
  )

  /**
   * Here name, image, emoteVariants and earning are nullable while isEnabled, isAvailable and
   * defaultImage are not. emoteVariants is a nullable list of non-null entries: it may be absent
   * as a whole, but when present no entry is null.
   */
  private val communityPointsSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isAvailable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "defaultImage",
      type = CommunityPointsImage.type.notNull()
    ).selections(defaultImage)
    .build(),
    CompiledField.Builder(
      name = "image",
      type = CommunityPointsImage.type
    ).selections(image)
    .build(),
    CompiledField.Builder(
      name = "emoteVariants",
      type = CommunityPointsEmoteVariant.type.notNull().list()
    ).selections(emoteVariants)
    .build(),
    CompiledField.Builder(
      name = "earning",
      type = CommunityPointsChannelEarningSettings.type
    ).selections(earning)
    .build()
  )

  /**
   * Multiplier selection for the available claim, separate from the earning and active multiplier
   * lists even though the fields match.
   */
  private val claimMultipliers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "factor",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "reasonCode",
      type = CommunityPointsMultiplierReason.type.notNull()
    ).build()
  )

  /**
   * A claim reports both the total points earned and the baseline before multipliers, with the
   * multipliers list required to be present, though possibly empty.
   */
  private val availableClaim: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "pointsEarnedTotal",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "pointsEarnedBaseline",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "multipliers",
      type = CommunityPointsMultiplier.type.notNull().list().notNull()
    ).selections(claimMultipliers)
    .build()
  )

  /**
   * Multiplier selection for the viewer's currently active multipliers.
   */
  private val activeMultipliers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "factor",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "reasonCode",
      type = CommunityPointsMultiplierReason.type.notNull()
    ).build()
  )

  /**
   * Each availability flag is non-null while its matching time is nullable, so a time may be
   * missing even when the flag is set.
   */
  private val limitedEarnings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isCheerAvailable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cheerAvailableAt",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "isSubscriptionGiftAvailable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subscriptionGiftAvailableAt",
      type = Time.type
    ).build()
  )

  /**
   * The viewer's own points state: balance and canRedeemRewardsForFree are non-null, while
   * availableClaim, limitedEarnings and activeMultipliers may each be null. activeMultipliers,
   * when present, holds no null entries.
   */
  private val communityPoints: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "balance",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "availableClaim",
      type = CommunityPointsClaim.type
    ).selections(availableClaim)
    .build(),
    CompiledField.Builder(
      name = "activeMultipliers",
      type = CommunityPointsMultiplier.type.notNull().list()
    ).selections(activeMultipliers)
    .build(),
    CompiledField.Builder(
      name = "limitedEarnings",
      type = CommunityPointsLimitedEarnings.type
    ).selections(limitedEarnings)
    .build(),
    CompiledField.Builder(
      name = "canRedeemRewardsForFree",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Wraps the viewer's points state under the channel's self edge, which is itself nullable.
   */
  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "communityPoints",
      type = CommunityPointsProperties.type
    ).selections(communityPoints)
    .build()
  )

  /**
   * Reads the channel-wide settings and the viewer-specific self edge side by side, each nullable
   * independently.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "communityPointsSettings",
      type = CommunityPointsChannelSettings.type
    ).selections(communityPointsSettings)
    .build(),
    CompiledField.Builder(
      name = "self",
      type = ChannelSelfEdge.type
    ).selections(self)
    .build()
  )

  /**
   * Selects the user's nullable channel, the only path from the user to the points data.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    ).selections(channel)
    .build()
  )

  /**
   * The user field's id argument is bound to the operation variable named id, so its value is
   * taken from the variables supplied when the query runs; every other selection hangs below this
   * one field.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("id")
      )
    ))
    .selections(user)
    .build()
  )
}
