/*
 * Exposes the schema object type for channel-home preference update results.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UpdateChannelHomePreferencesPayload {
  companion object {
    val type: ObjectType = ObjectType("UpdateChannelHomePreferencesPayload")
  }
}
