package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * The status of the squad stream.
 */
enum class SquadStreamStatus(val rawValue: String) {
  /**
   * The squad stream has ended.
   */
  ENDED("ENDED"),
  /**
   * The squad stream has started.
   */
  LIVE("LIVE"),
  /**
   * The squad stream hasn't started broadcasting yet.
   */
  PENDING("PENDING"),
  /**
   * The status is UNKNOWN. The squad invite is in an unknown state.
   */
  UNKNOWN("UNKNOWN"),
  /**
   * Differs from UNKNOWN above: UNKNOWN is a status the server sends, while this marks a string no
   * constant matches.
   */
  UNKNOWN__("UNKNOWN__");
  companion object {
    val type: EnumType = EnumType("SquadStreamStatus")
    
    fun safeValueOf(rawValue: String): SquadStreamStatus {
      val values = values()
      return values.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
