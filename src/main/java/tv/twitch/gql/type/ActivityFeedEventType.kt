/*
 * Maps ActivityFeedEventType strings to Kotlin constants, each rawValue equal to its constant
 * name. UNKNOWN__ is the catch-all and is distinct from the listed DEFAULT constant. Decoding
 * through safeValueOf keeps strings not listed here from failing.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

public enum class ActivityFeedEventType(
  public val rawValue: String,
) {
  AUTOHOST("AUTOHOST"),
  BITS_USAGE("BITS_USAGE"),
  BOOST_COMPLETE("BOOST_COMPLETE"),
  BOOST_START("BOOST_START"),
  CHANNEL_POINTS_REWARD_REDEMPTION("CHANNEL_POINTS_REWARD_REDEMPTION"),
  CHARITY_DONATION("CHARITY_DONATION"),
  CHEER_EVENT("CHEER_EVENT"),
  COMMUNITY_GIFT_SUBSCRIPTION("COMMUNITY_GIFT_SUBSCRIPTION"),
  COMMUNITY_GOAL_COMPLETE("COMMUNITY_GOAL_COMPLETE"),
  DEFAULT("DEFAULT"),
  DROP_CLAIM_WINDOW_OPEN("DROP_CLAIM_WINDOW_OPEN"),
  FOLLOW("FOLLOW"),
  HOST("HOST"),
  HYPE_TRAIN("HYPE_TRAIN"),
  INDIVIDUAL_GIFT_SUBSCRIPTION("INDIVIDUAL_GIFT_SUBSCRIPTION"),
  PRIME_RESUBSCRIPTION("PRIME_RESUBSCRIPTION"),
  PRIME_SUBSCRIPTION("PRIME_SUBSCRIPTION"),
  RAID("RAID"),
  RESUBSCRIPTION("RESUBSCRIPTION"),
  SHOUTOUT("SHOUTOUT"),
  SUBSCRIPTION("SUBSCRIPTION"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("ActivityFeedEventType")

    /**
     * Scans the 22 constants in declaration order with exact, case-sensitive equality, so "RAID"
     * gives RAID while "Raid" falls through to UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): ActivityFeedEventType = values().find {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
