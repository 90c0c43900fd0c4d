/*
 * Lays out a query that fetches a user by ID and reads the cheer groups of that user's cheer info,
 * with each group's fields supplied by CheermoteGroupFragmentSelections. The lists nest bottom-up,
 * __cheerGroups into __cheer into __user into root, so each must stay declared before the list
 * that uses it, since object properties initialize top to bottom.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.CheermoteGroupFragmentSelections
import tv.twitch.gql.type.CheerInfo
import tv.twitch.gql.type.CheermoteGroup
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

object CheerInfoQuerySelections {
    /**
     * __typename is selected beside the fragment so the runtime can compare each group's concrete
     * type with the fragment's typeCondition. Because possibleTypes lists only CheermoteGroup, the
     * fragment's fields are read for an item whose __typename is CheermoteGroup.
     */
    private val __cheerGroups: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "CheermoteGroup",
            possibleTypes =
                listOf(
                    "CheermoteGroup"
                )
        )
            .selections(CheermoteGroupFragmentSelections.root)
            .build()
    )

    /**
     * cheerGroups is [CheermoteGroup!]!, so the list and its entries are non-null, while cheer and
     * user above it are both nullable.
     */
    private val __cheer: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "cheerGroups",
            type = CheermoteGroup.type.notNull().list().notNull()
        )
            .selections(__cheerGroups)
            .build()
    )

    private val __user: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "cheer",
            type = CheerInfo.type
        )
            .selections(__cheer)
            .build()
    )

    /**
     * The user argument is id, filled from the variable channelId, as in user(id: $channelId).
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "user",
            type = User.type
        )
            .arguments(
                listOf(
                    CompiledArgument(
                        name = "id",
                        value = CompiledVariable(
                            name = "channelId"
                        )
                    )
                )
            )
            .selections(__user)
            .build()
    )
}
