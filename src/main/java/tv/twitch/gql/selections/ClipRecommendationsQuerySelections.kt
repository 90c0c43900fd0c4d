/*
 * Lays out a query that looks up a clip by slug, bound to the variable input, and reads the
 * related clips listed under relatedClips.combined. Each related clip is resolved through
 * ClipModelFragmentSelections. The nesting runs __combined into __relatedClips into __clip into
 * root, and each list must be declared before the one that uses it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ClipModelFragmentSelections
import tv.twitch.gql.type.Clip
import tv.twitch.gql.type.ClipRelatedClips
import tv.twitch.gql.type.GraphQLString

object ClipRecommendationsQuerySelections {
    /**
     * Each related clip selects __typename next to the fragment, so the fragment's fields apply to
     * an entry whose type is Clip, the only listed possible type.
     */
    private val __combined: List<CompiledSelection> = listOf(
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
     * combined is [Clip!]: the list may be null, but no entry in it may be.
     */
    private val __relatedClips: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "combined",
            type = Clip.type.notNull().list()
        )
            .selections(__combined)
            .build()
    )

    /**
     * relatedClips is nullable, so a clip can come back with no related-clips object at all.
     */
    private val __clip: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "relatedClips",
            type = ClipRelatedClips.type
        )
            .selections(__relatedClips)
            .build()
    )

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
