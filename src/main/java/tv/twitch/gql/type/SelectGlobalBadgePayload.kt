/*
 * Exposes the SelectGlobalBadgePayload schema type name as a companion ObjectType constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SelectGlobalBadgePayload {
 companion object {
   val type = ObjectType("SelectGlobalBadgePayload")
 }
}
