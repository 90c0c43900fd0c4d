/*
 * Maps raw GraphQL strings for image upload formats onto enum constants, falling back to
 * UNKNOWN__.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Format of a user image upload
 */
enum class UserImageUploadFormat(val rawValue: String) {
  GIF(rawValue = "GIF"),
  JPG(rawValue = "JPG"),
  PNG(rawValue = "PNG"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    private val type = EnumType("UserImageUploadFormat")

    /**
     * Unmatched or differently cased strings yield UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
