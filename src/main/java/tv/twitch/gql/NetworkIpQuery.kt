/*
 * Models a GraphQL query with no variables that reads the requesting client's IP address as
 * reported by the server. The runtime sends the operation by ID or text and writes no variables.
 * It then decodes the reply through adapter() into Data, which holds a RequestInfo.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.NetworkIpQuery_ResponseAdapter
import tv.twitch.gql.selections.NetworkIpQuerySelections

/**
 * Get the current client IP
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "RedundantExplicitType")
class NetworkIpQuery : Query<NetworkIpQuery.Data> {

    companion object {
        const val OPERATION_ID: String =
                "856c94c17a136ad29dea65b91ea0fe937b1b28db326ff9801c332e8f0e0bf2db"

        /**
         * Selects one scalar field with no fragments, so no __typename is requested and
         * RequestInfo has no type field.
         */
        const val OPERATION_DOCUMENT: String =
                "query NetworkIpQuery { requestInfo { ipAddress } }"

        const val OPERATION_NAME: String = "NetworkIpQuery"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Nothing to write, as the query declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
            Unit {
    }

    override fun adapter(): Adapter<Data> = NetworkIpQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
            CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Query.type
    ).selections(selections = NetworkIpQuerySelections.root).build()

    /**
     * requestInfo is typed non-null, unlike ipAddress inside it, so callers need a null check only
     * on the address.
     */
    data class Data(
        val requestInfo: RequestInfo
    ) : Query.Data {
        override fun toString(): String = "Data(requestInfo=$requestInfo)"

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (requestInfo != other.requestInfo) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = requestInfo.hashCode()
            return result
        }
    }

    data class RequestInfo(
        val ipAddress: String?
    ) {
        override fun toString(): String = "RequestInfo(ipAddress=$ipAddress)"

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is RequestInfo) return false

            if (ipAddress != other.ipAddress) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            // A null address hashes to 0, consistent with equals treating two nulls as equal.
            var result = ipAddress?.hashCode() ?: 0
            return result
        }
    }
}
