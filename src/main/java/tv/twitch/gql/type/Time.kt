/*
 * Declares the Time custom scalar, which is carried in Kotlin as a plain String.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.CustomScalarType

class Time {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "Time", className = "kotlin.String")
  }
}
