/*
 * Exposes only a companion ObjectType named WhisperMessage; instances carry no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class WhisperMessage(
) {
  companion object {
    val type: ObjectType = ObjectType("WhisperMessage")
  }
}
