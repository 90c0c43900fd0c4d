/*
 * Exposes the Apollo ObjectType descriptor ModLogsMessageFragment, with no implemented interfaces
 * listed.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

// Type Start
class ModLogsMessageFragment {
    companion object  {
        val type = ObjectType(
            "ModLogsMessageFragment",
        )
    }
}
// Type End
