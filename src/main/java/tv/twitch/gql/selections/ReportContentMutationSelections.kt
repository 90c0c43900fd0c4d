/*
 * Describes the reportContent mutation's selection, which reads back the reported content type and
 * its ID, both non-null, from the payload. The field list is declared first so root can embed it
 * once built.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.ReportContentPayload
import tv.twitch.gql.type.ReportContentType

public object ReportContentMutationSelections {
  private val reportContent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = ReportContentType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "contentID",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * The input argument carries the entire operation variable input unchanged.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reportContent",
      type = ReportContentPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(reportContent)
    .build()
  )
}
