/*
 * Holds the ObjectType descriptor naming the RoomMessageGroupMention schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class RoomMessageGroupMention {
    companion object {
        val type: ObjectType = ObjectType("RoomMessageGroupMention")
    }
}
