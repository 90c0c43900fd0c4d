/*
 * Names the SelectChannelBadgePayload schema object through an ObjectType constant on the
 * companion.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SelectChannelBadgePayload {
 companion object {
   val type = ObjectType("SelectChannelBadgePayload")
 }
}
