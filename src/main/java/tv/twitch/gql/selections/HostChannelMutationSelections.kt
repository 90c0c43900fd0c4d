/*
 * Builds the selection tree for the host channel mutation: hostTargetChannel is called with the
 * input variable and returns an optional error code plus the ids of the source and target users.
 * The child lists sit above hostTargetChannel and root because object properties are initialized
 * top to bottom.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.HostTargetChannelError
import tv.twitch.gql.type.HostTargetChannelErrorCode
import tv.twitch.gql.type.HostTargetChannelPayload
import tv.twitch.gql.type.User

object HostChannelMutationSelections {
    /**
     * code is non-null inside error, but error itself is nullable, so a response may omit error
     * entirely, and code is read only when an error object is present.
     */
    private val error: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "code",
            type = HostTargetChannelErrorCode.type.notNull()
        ).build()
    )

    /**
     * source and target each select nothing but id, and both users are nullable in the payload.
     */
    private val source: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build()
    )

    private val target: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build()
    )

    private val hostTargetChannel: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "error",
            type = HostTargetChannelError.type
        ).selections(error)
            .build(),
        CompiledField.Builder(
            name = "source",
            type = User.type
        ).selections(source)
            .build(),
        CompiledField.Builder(
            name = "target",
            type = User.type
        ).selections(target)
            .build()
    )

    /**
     * The whole input variable is forwarded as the input argument rather than being split into
     * separate fields.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "hostTargetChannel",
            type = HostTargetChannelPayload.type
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "input",
                    value = CompiledVariable(
                        name = "input"
                    )
                )
            )
        )
            .selections(hostTargetChannel)
            .build()
    )
}
