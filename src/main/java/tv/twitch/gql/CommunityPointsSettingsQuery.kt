/*
 * Describes a GraphQL query that takes one user id and returns that user's channel
 * community-points settings plus the data under the channel's self field. The Query methods give
 * the Apollo runtime what it needs to run the operation. The runtime writes the id variable
 * through the variables adapter and sends the document. It then parses the JSON reply through the
 * response adapter into the nested data classes below. Those classes follow the selection set in
 * OPERATION_DOCUMENT, and fields the selection can leave out or return as null are nullable.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CommunityPointsSettingsQuery_ResponseAdapter
import tv.twitch.gql.adapter.CommunityPointsSettingsQuery_VariablesAdapter
import tv.twitch.gql.fragment.CommunityPointsEmoteFragment
import tv.twitch.gql.fragment.CommunityPointsImageFragment
import tv.twitch.gql.selections.CommunityPointsSettingsQuerySelections
import tv.twitch.gql.type.CommunityPointsMultiplierReason

/**
 * id fills the non-null $id ID! variable and is the only input. Because this is a data class, two
 * queries with the same id are equal.
 */
data class CommunityPointsSettingsQuery(
  public val id: String
) : Query<CommunityPointsSettingsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * The variables adapter receives this instance and reads id from it to write the variables JSON
   * object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CommunityPointsSettingsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated object adapter so the runtime can use it as the Adapter<Data> for
   * the response root.
   */
  override fun adapter(): Adapter<Data> = CommunityPointsSettingsQuery_ResponseAdapter.Data.obj()

  /**
   * Pairs the schema's root Query type with the selection tree, so the runtime knows which fields
   * sit under the response's data key.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Query.type
    )
      .selections(selections = CommunityPointsSettingsQuerySelections.root)
      .build()

  /**
   * user is nullable, as are channel, communityPointsSettings and self below it, so callers must
   * check every level before reading settings or balance.
   */
  data class Data(
    public val user: User?
  ) : Query.Data

  data class User(
    public val channel: Channel?
  )

  data class Channel(
    public val communityPointsSettings: CommunityPointsSettings?,
    public val self: Self?
  )

  /**
   * defaultImage is non-null while image is nullable. A reader wanting an image to show can use
   * image when present and otherwise fall back to defaultImage.
   */
  data class CommunityPointsSettings(
    public val isEnabled: Boolean,
    public val isAvailable: Boolean,
    public val name: String?,
    public val defaultImage: DefaultImage,
    public val image: Image?,
    public val emoteVariants: List<EmoteVariant>?,
    public val earning: Earning?
  )

  /**
   * DefaultImage, Image, IconLight and IconDark share one shape but are separate classes, one per
   * selection position. Emote and Emote1 follow the same pattern. Each keeps __typename next to
   * the parsed fragment.
   */
  data class DefaultImage(
    public val __typename: String,
    public val communityPointsImageFragment: CommunityPointsImageFragment
  )

  data class Image(
    public val __typename: String,
    public val communityPointsImageFragment: CommunityPointsImageFragment
  )

  data class EmoteVariant(
    public val emote: Emote,
    public val id: String,
    public val isUnlockable: Boolean,
    public val modifications: List<Modification>
  )

  data class Emote(
    public val __typename: String,
    public val communityPointsEmoteFragment: CommunityPointsEmoteFragment
  )

  data class Modification(
    public val emote: Emote1,
    public val id: String,
    public val modifier: Modifier
  )

  data class Emote1(
    public val __typename: String,
    public val communityPointsEmoteFragment: CommunityPointsEmoteFragment
  )

  data class Modifier(
    public val iconLight: IconLight,
    public val iconDark: IconDark,
    public val title: String
  )

  data class IconLight(
    public val __typename: String,
    public val communityPointsImageFragment: CommunityPointsImageFragment
  )

  data class IconDark(
    public val __typename: String,
    public val communityPointsImageFragment: CommunityPointsImageFragment
  )

  /**
   * All counts are non-null Ints. watchStreakPoints pairs a streak length with the points awarded
   * for it.
   */
  data class Earning(
    public val averagePointsPerHour: Int,
    public val cheerPoints: Int,
    public val claimPeriodMinutes: Int,
    public val claimPoints: Int,
    public val followPoints: Int,
    public val passiveWatchPeriodMinutes: Int,
    public val passiveWatchPoints: Int,
    public val raidPoints: Int,
    public val subscriptionGiftPoints: Int,
    public val watchStreakPoints: List<WatchStreakPoint>,
    public val multipliers: List<Multiplier>
  )

  data class WatchStreakPoint(
    public val points: Int,
    public val streakLength: Int
  )

  /**
   * Multiplier, Multiplier1 and ActiveMultiplier have identical fields but are distinct types.
   * They belong to earning.multipliers, availableClaim.multipliers and activeMultipliers
   * respectively, so values are not interchangeable without copying.
   */
  data class Multiplier(
    public val factor: Double,
    public val reasonCode: CommunityPointsMultiplierReason
  )

  data class Self(
    public val communityPoints: CommunityPoints?
  )

  data class CommunityPoints(
    public val balance: Int,
    public val availableClaim: AvailableClaim?,
    public val activeMultipliers: List<ActiveMultiplier>?,
    public val limitedEarnings: LimitedEarnings?,
    public val canRedeemRewardsForFree: Boolean
  )

  /**
   * AvailableClaim is null when the reply has no availableClaim. Its id and point totals come
   * straight from the reply, unchanged.
   */
  data class AvailableClaim(
    public val id: String,
    public val pointsEarnedTotal: Int,
    public val pointsEarnedBaseline: Int,
    public val multipliers: List<Multiplier1>
  )

  data class Multiplier1(
    public val factor: Double,
    public val reasonCode: CommunityPointsMultiplierReason
  )

  data class ActiveMultiplier(
    public val factor: Double,
    public val reasonCode: CommunityPointsMultiplierReason
  )

  /**
   * The two availability times stay raw Strings and are not parsed here. They are nullable even
   * when the matching availability flag is present.
   */
  data class LimitedEarnings(
    public val isCheerAvailable: Boolean,
    public val cheerAvailableAt: String?,
    public val isSubscriptionGiftAvailable: Boolean,
    public val subscriptionGiftAvailableAt: String?
  )

  companion object {
    // id() returns this value as is. Nothing here derives it from OPERATION_DOCUMENT, so editing
    // the document text leaves it unchanged.
    const val OPERATION_ID: String =
        "144a7f34c431ade7fd07004fc56495fa69015379555d62bc647cc020758d387c"

    // The escaped \$ stops Kotlin string templating so $id reaches the server literally. The two
    // fragment definitions are joined after the operation, and each piece starts with a space so
    // the definitions stay separated.
    const val OPERATION_DOCUMENT: String =
        "query CommunityPointsSettingsQuery(\$id: ID!) { user(id: \$id) { channel { communityPointsSettings { isEnabled isAvailable name defaultImage { __typename ...CommunityPointsImageFragment } image { __typename ...CommunityPointsImageFragment } emoteVariants { emote { __typename ...CommunityPointsEmoteFragment } id isUnlockable modifications { emote { __typename ...CommunityPointsEmoteFragment } id modifier { iconLight { __typename ...CommunityPointsImageFragment } iconDark { __typename ...CommunityPointsImageFragment } title } } } earning { averagePointsPerHour cheerPoints claimPeriodMinutes claimPoints followPoints passiveWatchPeriodMinutes passiveWatchPoints raidPoints subscriptionGiftPoints watchStreakPoints { points streakLength } multipliers { factor reasonCode } } } self { communityPoints { balance availableClaim { id pointsEarnedTotal pointsEarnedBaseline multipliers { factor reasonCode } } activeMultipliers { factor reasonCode } limitedEarnings { isCheerAvailable cheerAvailableAt isSubscriptionGiftAvailable subscriptionGiftAvailableAt } canRedeemRewardsForFree } } } } } " +
        " fragment CommunityPointsImageFragment on CommunityPointsImage { url url2x url4x } " +
        " fragment CommunityPointsEmoteFragment on CommunityPointsEmote { id token }"

    // name() returns this value, and it matches the operation name written in OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "CommunityPointsSettingsQuery"
  }
}
