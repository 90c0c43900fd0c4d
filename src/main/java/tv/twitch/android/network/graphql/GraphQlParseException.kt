/*
 * Holds the query name and Apollo response behind QaGqlErrorHolder; each getter stringifies one
 * value, so null data or errors read as "null".
 */
package tv.twitch.android.network.graphql

import com.apollographql.apollo3.api.ApolloResponse
import tv.twitch.android.core.crashreporter.QaGqlErrorHolder

class GraphQlParseException(private val queryName: String, private val response: ApolloResponse<*>) : Exception(), QaGqlErrorHolder {
    override fun getQuery(): String = queryName
    override fun getResponseString(): String = "${response.data}"
    override fun getErrors(): String = "${response.errors}"
}
