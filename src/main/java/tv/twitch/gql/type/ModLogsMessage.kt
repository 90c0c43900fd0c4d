/*
 * Exposes the Apollo ObjectType descriptor ModLogsMessage, declaring no implemented interfaces.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

// Type Start
class ModLogsMessage {
    companion object  {
        val type = ObjectType(
            "ModLogsMessage",
        )
    }
}
// Type End
