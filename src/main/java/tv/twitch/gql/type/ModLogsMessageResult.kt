/*
 * Defines the Apollo UnionType descriptor ModLogsMessageResult, whose three possible members are
 * given by the object type descriptors passed after its name.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.UnionType

// Type Start
class ModLogsMessageResult {
    companion object  {
        val type = UnionType(
            "ModLogsMessageResult",
            AutoModCaughtMessage.type,
            ModLogsMessage.type,
            ModLogsTargetedModActionsEntry.type,
        )
    }
}
// Type End
