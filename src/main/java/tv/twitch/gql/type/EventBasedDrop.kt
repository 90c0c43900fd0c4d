/*
 * Describes the GraphQL object EventBasedDrop to Apollo, declaring that it implements the DropType
 * interface.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class EventBasedDrop {
    companion object {
        val type: ObjectType = ObjectType(
          name = "EventBasedDrop",
          implements = listOf(DropType.type)
        )
    }
}
