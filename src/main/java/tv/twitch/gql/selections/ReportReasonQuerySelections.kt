/*
 * Describes the reportToSAndCountryReasons query's selection: optional disclosureText and
 * countryCode, plus a required list of report reasons, each with a non-null id, applicability flag
 * and text. Its one argument is named content but reads the variable input. The lists nest child
 * first to match Kotlin's in-order object initialization.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.ReportReason
import tv.twitch.gql.type.ReportToSAndCountryReasons

public object ReportReasonQuerySelections {
  private val toSAndCountryReasons: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isApplicableToCountryRegulations",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * toSAndCountryReasons is non-null at both levels: the list is always present and none of its
   * elements is null, though it may be empty.
   */
  private val reportToSAndCountryReasons: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "disclosureText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "countryCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "toSAndCountryReasons",
      type = ReportReason.type.notNull().list().notNull()
    )
    .selections(toSAndCountryReasons)
    .build()
  )

  /**
   * The argument name content and the variable name input differ, so a caller must supply the
   * value under input.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reportToSAndCountryReasons",
      type = ReportToSAndCountryReasons.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "content",
        value = CompiledVariable("input")
      )
    ))
    .selections(reportToSAndCountryReasons)
    .build()
  )
}
