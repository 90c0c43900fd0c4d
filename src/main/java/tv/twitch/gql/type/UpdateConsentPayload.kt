/*
 * Exposes the schema object type for consent update results.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UpdateConsentPayload {
  companion object {
    val type: ObjectType = ObjectType("UpdateConsentPayload")
  }
}
