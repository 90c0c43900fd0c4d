/*
 * Asks for requestInfo, a non-null object, and its non-null countryCode string; the query takes no
 * variables or arguments, so root is a fixed two-level tree, with the nested list declared first.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.RequestInfo

object IpCountryCodeQuerySelections {
    private val requestInfo: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "countryCode",
            type = GraphQLString.type.notNull()
        ).build()
    )

    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "requestInfo",
            type = RequestInfo.type.notNull()
        ).selections(requestInfo)
            .build()
    )
}
