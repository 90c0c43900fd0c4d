/*
 * Holds hype-train-approaching data with value equality over all six fields and over the nested
 * EventsRemaining and LevelOneReward types. Lists are compared through their own equals, so they
 * must hold equal items in the same order for two instances to be equal.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Executable

class HypeTrainApproaching(
  val id: String,
  val goal: Int,
  val creatorColor: String,
  val participants: List<String>,
  val eventsRemaining: List<EventsRemaining>?,
  val levelOneRewards: List<LevelOneReward>,
) : Executable.Data {
  override fun toString(): String =
      "HypeTrainApproaching(id=$id, goal=$goal, creatorColor=$creatorColor, participants=$participants, eventsRemaining=$eventsRemaining, levelOneRewards=$levelOneRewards)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HypeTrainApproaching) return false
    if (id != other.id) return false
    if (goal != other.goal) return false
    if (creatorColor != other.creatorColor) return false
    if (participants != other.participants) return false
    if (eventsRemaining != other.eventsRemaining) return false
    if (levelOneRewards != other.levelOneRewards) return false
    return true
  }

  /**
   * Combines the fields in declaration order with the factor 31, and Int arithmetic wraps on
   * overflow. goal adds its Int value directly, and a null eventsRemaining adds 0 at its step.
   */
  override fun hashCode(): Int {
    var __result = id.hashCode()
    __result = 31 * __result + goal
    __result = 31 * __result + creatorColor.hashCode()
    __result = 31 * __result + participants.hashCode()
    __result = 31 * __result + (eventsRemaining?.hashCode() ?: 0)
    __result = 31 * __result + levelOneRewards.hashCode()
    return __result
  }

  class EventsRemaining(
    val events: Int,
    val secondsRemaining: Int,
  ) {
    override fun toString(): String = "EventsRemaining(events=$events, secondsRemaining=$secondsRemaining)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EventsRemaining) return false
      if (events != other.events) return false
      if (secondsRemaining != other.secondsRemaining) return false
      return true
    }

    /**
     * For events=2 and secondsRemaining=30 the result is 31 * 2 + 30 = 92, while swapping the
     * values gives 31 * 30 + 2 = 932, so field order matters.
     */
    override fun hashCode(): Int {
      var __result = events
      __result = 31 * __result + secondsRemaining
      return __result
    }
  }

  /**
   * Pairs a __typename string with a HypeTrainReward value, and both take part in equals and
   * hashCode.
   */
  class LevelOneReward(
    val __typename: String,
    val hypeTrainReward: HypeTrainReward,
  ) {
    override fun toString(): String = "LevelOneReward(__typename=$__typename, hypeTrainReward=$hypeTrainReward)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LevelOneReward) return false
      if (__typename != other.__typename) return false
      if (hypeTrainReward != other.hypeTrainReward) return false
      return true
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + hypeTrainReward.hashCode()
      return __result
    }
  }
}
