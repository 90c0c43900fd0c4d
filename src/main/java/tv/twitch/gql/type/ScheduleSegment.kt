/*
 * Holds the ObjectType descriptor naming the ScheduleSegment schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ScheduleSegment {
    companion object {
        val type: ObjectType = ObjectType("ScheduleSegment")
    }
}
