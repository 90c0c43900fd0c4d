/*
 * Selects the user whose id comes from the channelId variable and reads its fields through
 * HostedStreamModelFragmentSelections, gated on __typename.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.HostedStreamModelFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

object HostedStreamByIdQuerySelections {
    /**
     * __typename lets the runtime check the returned object against the User type condition before
     * it applies the fragment's fields.
     */
    private val user: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "User",
            possibleTypes = listOf("User")
        ).selections(HostedStreamModelFragmentSelections.root)
            .build()
    )

    /**
     * The argument is named id but is fed from the variable channelId, so callers must supply
     * channelId; user is nullable, so an id with no match gives null.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "user",
            type = User.type
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "id",
                    value = CompiledVariable(
                        name = "channelId"
                    )
                )
            )
        )
            .selections(user)
            .build()
    )
}
