/*
 * Holds the ObjectType descriptor naming the ScheduleSegmentListEdge schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ScheduleSegmentListEdge {
    companion object {
        val type: ObjectType = ObjectType("ScheduleSegmentListEdge")
    }
}
