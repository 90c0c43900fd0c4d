/*
 * Lays out the compiled selections for the createUnbanRequest mutation. The payload may carry the
 * new unban request, of which only its id is read, and an error with its code. Both leaf lists are
 * declared before createUnbanRequest and root because Kotlin evaluates the object's property
 * initializers in order, so a list used before its declaration would not be ready.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.CreateUnbanRequestError
import tv.twitch.gql.type.CreateUnbanRequestErrorCode
import tv.twitch.gql.type.CreateUnbanRequestPayload
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.UnbanRequest

// Selection sets for CreateUnbanRequestMutation.
public object CreateUnbanRequestMutationSelections {
    /**
     * The id is declared non-null, but it only appears when the enclosing unbanRequest field is
     * present, and that field is nullable.
     */
    private val unbanRequest: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull()
                    ).build()
            )

    /**
     * The error code uses the CreateUnbanRequestErrorCode type and is declared non-null whenever
     * an error object is returned.
     */
    private val error: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "code",
                    type = CreateUnbanRequestErrorCode.type.notNull()
                    ).build()
            )

    /**
     * unbanRequest and error are both nullable at this level, so consumers check each one rather
     * than assuming exactly one is set.
     */
    private val createUnbanRequest: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "unbanRequest",
                    type = UnbanRequest.type
                    ).selections(unbanRequest).build(),
            CompiledField.Builder(
                    name = "error",
                    type = CreateUnbanRequestError.type
                    ).selections(error).build()
            )

    /**
     * The input argument is resolved from the operation variable input.
     */
    public val root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "createUnbanRequest",
                    type = CreateUnbanRequestPayload.type
                    ).arguments(listOf(
                    CompiledArgument(
                    name = "input",
                    value = CompiledVariable("input")
                    )
                    )).selections(createUnbanRequest).build()
            )
}
