/*
 * Holds the GraphQL object type name DeleteSocialMediaPayload for Apollo-generated code.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class DeleteSocialMediaPayload {
  companion object {
    val type: ObjectType = ObjectType("DeleteSocialMediaPayload")
  }
}
