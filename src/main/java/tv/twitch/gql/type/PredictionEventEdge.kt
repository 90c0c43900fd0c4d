/*
 * Holds the Apollo object type descriptor for PredictionEventEdge, reached through the companion's
 * type field.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class PredictionEventEdge {
  companion object {
    val type: ObjectType = ObjectType("PredictionEventEdge")
  }
}
