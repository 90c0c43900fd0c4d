/*
 * Exposes the schema object type for the clip update error result.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UpdateClipError {
  companion object {
    val type: ObjectType = ObjectType("UpdateClipError")
  }
}
