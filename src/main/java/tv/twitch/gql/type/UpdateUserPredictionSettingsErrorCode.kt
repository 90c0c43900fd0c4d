package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class UpdateUserPredictionSettingsErrorCode(val rawValue: String) {
  UNKNOWN("UNKNOWN"),
  /**
   * UNKNOWN__ is returned by [safeValueOf] when the raw value matches no other constant.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("UpdateUserPredictionSettingsErrorCode")

    /**
     * Any value other than "UNKNOWN" or "UNKNOWN__" resolves to UNKNOWN__. It never throws.
     */
    fun safeValueOf(rawValue: String): UpdateUserPredictionSettingsErrorCode {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }
  }
}
