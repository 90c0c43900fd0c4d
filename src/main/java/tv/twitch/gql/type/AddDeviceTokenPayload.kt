/*
 * Carries only a schema type descriptor for AddDeviceTokenPayload and has no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class AddDeviceTokenPayload {
  companion object {
    val type: ObjectType = ObjectType("AddDeviceTokenPayload")
  }
}
