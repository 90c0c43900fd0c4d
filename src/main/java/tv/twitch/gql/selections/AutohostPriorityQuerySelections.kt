/*
 * Describes the query that reads the current user's autohost strategy through currentUser and
 * autohostSettings, each of which may be null.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.AutohostSettings
import tv.twitch.gql.type.AutohostSettingsStrategy
import tv.twitch.gql.type.User

public object AutohostPriorityQuerySelections {
    /**
     * strategy is non-null, so any settings object returned carries a strategy value.
     */
    private val autohostSettings: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "strategy",
            type = AutohostSettingsStrategy.type.notNull()
        ).build()
    )

    private val currentUser: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "autohostSettings",
            type = AutohostSettings.type
        )
            .selections(autohostSettings)
            .build()
    )

    public val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "currentUser",
            type = User.type
        )
            .selections(currentUser)
            .build()
    )
}
