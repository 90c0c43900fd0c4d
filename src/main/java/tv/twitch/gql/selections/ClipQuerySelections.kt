/*
 * Lays out a query that looks up one clip by slug and reads its fields through
 * ClipModelFragmentSelections. __typename is selected first so the fragment's Clip type condition
 * can be checked against each result.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ClipModelFragmentSelections
import tv.twitch.gql.type.Clip
import tv.twitch.gql.type.GraphQLString

object ClipQuerySelections {
    private val __clip: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Clip",
            possibleTypes =
                listOf(
                    "Clip"
                )
        )
            .selections(ClipModelFragmentSelections.root)
            .build()
    )

    /**
     * The slug argument is bound to a variable named input, so callers pass the slug under that
     * name, as in clip(slug: $input). Clip.type has no notNull(), so the clip may be null.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "clip",
            type = Clip.type
        )
            .arguments(
                listOf(
                    CompiledArgument(
                        name = "slug",
                        value = CompiledVariable(
                            name = "input"
                        )
                    )
                )
            )
            .selections(__clip)
            .build()
    )
}
