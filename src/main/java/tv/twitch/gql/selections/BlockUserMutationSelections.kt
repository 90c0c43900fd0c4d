/*
 * Describes what is read back after the blockUser mutation: only the id of the target user. The
 * whole mutation input comes from one variable named input and is passed through unchanged.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.BlockUserPayload
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.User

// Selection sets for BlockUserMutation.
public object BlockUserMutationSelections {
    private val targetUser: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull()
                    ).build()
            )
    private val blockUser: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "targetUser",
                    type = User.type.notNull()
                    ).selections(targetUser).build()
            )
    /**
     * The blockUser payload is nullable, while targetUser inside it is User! and its id is ID!, so
     * a present payload always carries a target id.
     */
    public val root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "blockUser",
                    type = BlockUserPayload.type
                    ).arguments(listOf(
                    com.apollographql.apollo3.api.CompiledArgument(
                    name = "input",
                    value = CompiledVariable("input")
                    )
                    )).selections(blockUser).build()
            )
}
