/*
 * Declares the ObjectType named HostTargetChannelPayload as a companion constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class HostTargetChannelPayload {
  companion object {
    val type = ObjectType("HostTargetChannelPayload")
  }
}
