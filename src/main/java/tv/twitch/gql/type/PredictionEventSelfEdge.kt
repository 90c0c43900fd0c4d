/*
 * Holds the Apollo object type descriptor for PredictionEventSelfEdge, reached through the
 * companion's type field.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class PredictionEventSelfEdge {
  companion object {
    val type: ObjectType = ObjectType("PredictionEventSelfEdge")
  }
}
