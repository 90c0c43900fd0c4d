/*
 * Describes a query, taking no variables, that reads the request's ip address from requestInfo.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.RequestInfo

public object NetworkIpQuerySelections {
  private val requestInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ipAddress",
      type = GraphQLString.type
    ).build()
  )

  /**
   * requestInfo is typed non-null, while the ipAddress inside it may be null.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "requestInfo",
      type = RequestInfo.type.notNull()
    ).selections(
      selections = requestInfo
    ).build()
  )
}
