/*
 * Exposes the Apollo ObjectType descriptor ModLogsMessageConnection, with no implemented
 * interfaces listed.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

// Type Start
class ModLogsMessageConnection {
    companion object  {
        val type = ObjectType(
            "ModLogsMessageConnection",
        )
    }
}
// Type End
