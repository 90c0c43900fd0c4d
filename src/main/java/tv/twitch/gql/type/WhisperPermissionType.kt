package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class WhisperPermissionType(
  val rawValue: String
) {
  NOT_PERMITTED("NOT_PERMITTED"),
  NOT_RESTRICTED("NOT_RESTRICTED"),
  PERMITTED("PERMITTED"),
  TEMPORARY("TEMPORARY"),
  /**
   * An enum value that wasn't present when this version was generated
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("WhisperPermissionType")

    /**
     * There is no UNKNOWN constant here, so "UNKNOWN" itself falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): WhisperPermissionType = WhisperPermissionType.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
