/*
 * Exposes the RecordAdEventError schema object type through one companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class RecordAdEventError {
  companion object {
    val type: ObjectType = ObjectType("RecordAdEventError")
  }
}
