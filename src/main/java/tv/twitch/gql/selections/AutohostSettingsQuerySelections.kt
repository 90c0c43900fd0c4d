/*
 * Describes the query that reads the current user's autohost settings, taking the settings fields
 * from AutohostSettingsFragmentSelections.root through currentUser and autohostSettings. It
 * selects the same fragment as AutohostSettingsMutationSelections, so both return matching
 * settings shapes.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.AutohostSettingsFragmentSelections
import tv.twitch.gql.type.AutohostSettings
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object AutohostSettingsQuerySelections {
    /**
     * __typename is requested so the AutohostSettings type condition can be checked before the
     * fragment's fields are read.
     */
    private val autohostSettings: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "AutohostSettings",
            possibleTypes = listOf("AutohostSettings")
        )
            .selections(AutohostSettingsFragmentSelections.root)
            .build()
    )

    /**
     * autohostSettings is nullable, so a user with no settings yields null here.
     */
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
