/*
 * Describes a GraphQL query with no variables that fetches the IDs of the users the current user
 * has blocked, for the Apollo Kotlin runtime. The runtime sends the document or its operation ID,
 * then parses the response JSON through adapter() into the nested Data, CurrentUser and
 * BlockedUser classes.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.GetBlockedUsersQuery_ResponseAdapter
import tv.twitch.gql.selections.GetBlockedUsersQuerySelections

class GetBlockedUsersQuery : Query<GetBlockedUsersQuery.Data> {
    companion object {
        const val OPERATION_ID = "2c0bfdd6a3c395bb54b27fccce82683b2fcb91527bc7397c28e7de182560fd2d"
        const val OPERATION_NAME = "GetBlockedUsers"
        const val OPERATION_DOCUMENT = "query GetBlockedUsers { currentUser { blockedUsers { id } } }"
    }

    /**
     * currentUser is nullable, so a response without a current user gives Data with null rather
     * than an empty blockedUsers list.
     */
    data class Data(
        val currentUser: CurrentUser?,
    ) : Query.Data

    data class CurrentUser(
        val blockedUsers: List<BlockedUser>,
    )

    data class BlockedUser(
        val id: String,
    )
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Left empty because the operation document declares no variables, so there is nothing to
     * write.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {}

    override fun adapter(): Adapter<Data> =
        GetBlockedUsersQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = "data",
                type = tv.twitch.gql.type.Query.type,
            ).selections(GetBlockedUsersQuerySelections.root)
            .build()
}
