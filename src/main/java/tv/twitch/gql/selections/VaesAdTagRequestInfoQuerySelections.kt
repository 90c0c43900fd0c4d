/*
 * Describes a query with no arguments that reads the request's country code, which is non-null,
 * and its IP address, which may be null.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.RequestInfo

internal object VaesAdTagRequestInfoQuerySelections {
  private val requestInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "countryCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ipAddress",
      type = GraphQLString.type
    ).build()
  )

  /**
   * requestInfo is non-null, so in this shape the whole object is never absent.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "requestInfo",
      type = RequestInfo.type.notNull()
    ).selections(requestInfo)
    .build()
  )
}
