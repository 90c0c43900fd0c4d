/*
 * Maps raw GraphQL strings for image upload URL error codes onto enum constants, with a public
 * EnumType descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Types of errors that can occur during image upload
 */
enum class UserImageUploadURLErrorCode(val rawValue: String) {
  AUTH_FAILURE(rawValue = "AUTH_FAILURE"),
  UNKNOWN_ERROR(rawValue = "UNKNOWN_ERROR"),
  USER_NOT_FOUND(rawValue = "USER_NOT_FOUND"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("UserImageUploadURLErrorCode")

    /**
     * Any string without an exact, case-sensitive match returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
