/*
 * Registers the Apollo ObjectType descriptor for ManualTriggerBasedDrop and lists DropType's
 * descriptor as the interface it implements.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

// Type Start
class ManualTriggerBasedDrop {
    companion object  {
        val type = ObjectType(
            "ManualTriggerBasedDrop",
            implements = listOf(
                DropType.type,
            ),
        )
    }
}
// Type End
