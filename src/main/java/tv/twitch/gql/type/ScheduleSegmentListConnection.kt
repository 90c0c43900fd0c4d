/*
 * Holds the ObjectType descriptor naming the ScheduleSegmentListConnection schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ScheduleSegmentListConnection {
    companion object {
        val type: ObjectType = ObjectType("ScheduleSegmentListConnection")
    }
}
