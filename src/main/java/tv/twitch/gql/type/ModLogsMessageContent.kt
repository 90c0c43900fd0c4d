/*
 * Exposes the Apollo ObjectType descriptor ModLogsMessageContent, with no implemented interfaces
 * listed.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

// Type Start
class ModLogsMessageContent {
    companion object  {
        val type = ObjectType(
            "ModLogsMessageContent",
        )
    }
}
// Type End
