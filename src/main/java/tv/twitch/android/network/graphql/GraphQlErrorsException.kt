/*
 * Exception for an Apollo response that carries GraphQL errors; its message names the query and
 * lists the errors, which QaGqlErrorHolder also exposes.
 */
package tv.twitch.android.network.graphql

import com.apollographql.apollo3.api.ApolloResponse
import tv.twitch.android.core.crashreporter.QaGqlErrorHolder

class GraphQlErrorsException(
    private val queryName: String,
    private val response: ApolloResponse<*>
) : Exception("GQL query [$queryName] Response Contains Errors: ${response.errors}"), QaGqlErrorHolder {
    override fun getQuery(): String = queryName
    /**
     * String templating turns a null data payload into the text "null".
     */
    override fun getResponseString(): String = "${response.data}"
    override fun getErrors(): String = "${response.errors}"
}
