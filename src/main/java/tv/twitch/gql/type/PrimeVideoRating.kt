/*
 * Holds the Apollo object type descriptor for PrimeVideoRating, reached through the companion's
 * type field.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class PrimeVideoRating {
  companion object {
    val type: ObjectType = ObjectType("PrimeVideoRating")
  }
}
