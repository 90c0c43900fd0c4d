/*
 * Exposes only a companion ObjectType named WhisperMessageConnection; instances carry no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class WhisperMessageConnection(
) {
  companion object {
    val type: ObjectType = ObjectType("WhisperMessageConnection")
  }
}
