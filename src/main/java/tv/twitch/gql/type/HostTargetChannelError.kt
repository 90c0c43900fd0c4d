/*
 * Exposes only an ObjectType descriptor named HostTargetChannelError and holds no instance data.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class HostTargetChannelError {
  public companion object {
    public val type: ObjectType = ObjectType("HostTargetChannelError")
  }
}
