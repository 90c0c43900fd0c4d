/*
 * Holds a query name and an Apollo response for QaGqlErrorHolder; since no message is set, these
 * getters are its only source of detail.
 */
package tv.twitch.android.network.graphql

import com.apollographql.apollo3.api.ApolloResponse
import tv.twitch.android.core.crashreporter.QaGqlErrorHolder

class GraphQlMissingDataException(
    private val queryName: String,
    private val response: ApolloResponse<*>
) : Exception(), QaGqlErrorHolder {
    override fun getQuery(): String = queryName
    override fun getResponseString(): String = "${response.data}"
    override fun getErrors(): String = "${response.errors}"
}
