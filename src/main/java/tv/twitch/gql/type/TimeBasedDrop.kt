/*
 * Describes the TimeBasedDrop object type and records that it implements the DropType interface.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class TimeBasedDrop {
  companion object {
    val type: ObjectType = ObjectType(name = "TimeBasedDrop", implements = listOf(DropType.type))
  }
}
