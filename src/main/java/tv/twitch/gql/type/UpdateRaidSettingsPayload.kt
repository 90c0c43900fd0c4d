package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UpdateRaidSettingsPayload {
  companion object {
    /**
     * Schema type name used to match this payload in responses.
     */
    val type: ObjectType = ObjectType("UpdateRaidSettingsPayload")
  }
}
