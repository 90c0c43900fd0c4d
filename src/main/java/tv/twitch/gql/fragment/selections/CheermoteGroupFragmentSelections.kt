/*
 * Describes a group of cheermotes as Apollo compiled selections: a non-null templateURL string and
 * a list of nodes, each node read through the full CheermoteFragmentSelections.root when its type
 * is Cheermote.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import tv.twitch.gql.type.Cheermote
import tv.twitch.gql.type.GraphQLString

object CheermoteGroupFragmentSelections {
    /**
     * __typename travels with each node so the Cheermote type condition can be checked per
     * element; the list type wrapping nodes in root keeps both the list and its elements non-null.
     */
    private val nodes: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = CompiledNotNullType(ofType =
                GraphQLString.type)).build(),
        CompiledFragment.Builder(
            typeCondition = "Cheermote",
            possibleTypes = listOf("Cheermote")
        ).selections(CheermoteFragmentSelections.root).build(),
    )

    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "nodes", type =
                CompiledNotNullType(ofType =
                CompiledListType(ofType =
                CompiledNotNullType(ofType =
                Cheermote.type)))).selections(nodes).build(),
        CompiledField.Builder(name = "templateURL", type = CompiledNotNullType(ofType =
                GraphQLString.type)).build()
    )
}
