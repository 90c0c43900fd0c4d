/*
 * Describes the updateAutohostSettings mutation, which sends the input variable and reads back the
 * updated user's autohostSettings through AutohostSettingsFragmentSelections.root. Data flows
 * root, then updateAutohostSettings, then user, then autohostSettings. The private lists are
 * ordered leaf first because each one is read while the next one down the file initializes.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.AutohostSettingsFragmentSelections
import tv.twitch.gql.type.AutohostSettings
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.UpdateAutohostSettingsPayload
import tv.twitch.gql.type.User

public object AutohostSettingsMutationSelections {
    /**
     * __typename is paired with the AutohostSettings fragment so the fragment's fields are applied
     * only when the returned object has that type.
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

    private val user: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "autohostSettings",
            type = AutohostSettings.type
        )
            .selections(autohostSettings)
            .build()
    )

    /**
     * user is nullable, so a payload can come back without any settings to read.
     */
    private val updateAutohostSettings: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "user",
            type = User.type
        )
            .selections(user)
            .build()
    )

    /**
     * Below the user field, the selection matches the one in AutohostSettingsQuerySelections, so
     * the mutation and the query expose the same settings fields.
     */
    public val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "updateAutohostSettings",
            type = UpdateAutohostSettingsPayload.type
        )
            .arguments(listOf(
                CompiledArgument(
                    name = "input",
                    value = CompiledVariable("input")
                )
            ))
            .selections(updateAutohostSettings)
            .build()
    )
}
