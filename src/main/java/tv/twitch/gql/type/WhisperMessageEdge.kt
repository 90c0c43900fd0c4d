/*
 * Exposes only a companion ObjectType named WhisperMessageEdge; instances carry no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class WhisperMessageEdge(
) {
  companion object {
    val type: ObjectType = ObjectType("WhisperMessageEdge")
  }
}
