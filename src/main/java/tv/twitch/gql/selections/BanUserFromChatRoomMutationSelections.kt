/*
 * Describes the banUserFromChatRoom mutation, which sends the input variable and reads back only
 * an optional error with a required code. It follows the same error shape as the poll voting
 * mutation: payload, then error, then code.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.BanUserFromChatRoomError
import tv.twitch.gql.type.BanUserFromChatRoomErrorCode
import tv.twitch.gql.type.BanUserFromChatRoomPayload

public object BanUserFromChatRoomMutationSelections {
    private val error: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "code",
            type = BanUserFromChatRoomErrorCode.type.notNull()
        ).build()
    )

    /**
     * No other payload field is selected, so error is the only result this mutation reads; when an
     * error object is present, its code must be too.
     */
    private val banUserFromChatRoom: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "error",
            type = BanUserFromChatRoomError.type
        )
            .selections(error)
            .build()
    )

    /**
     * input is bound by name to the operation variable, so the ban details come from the variables
     * supplied with each request.
     */
    public val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "banUserFromChatRoom",
            type = BanUserFromChatRoomPayload.type
        )
            .arguments(listOf(
                CompiledArgument(
                    name = "input",
                    value = CompiledVariable("input")
                )
            ))
            .selections(banUserFromChatRoom)
            .build()
    )
}
