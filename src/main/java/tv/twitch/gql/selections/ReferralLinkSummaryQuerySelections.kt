/*
 * Describes a query for a creator referral summary over a date range. user selects
 * creatorReferralSummary, whose endAt and startAt arguments come from the toDate and fromDate
 * variables. The summary selects average and total referral counts plus per-day entries. Each list
 * is built before the list that nests it, which matches the object's declaration-order
 * initialization.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.CreatorReferralSummary
import tv.twitch.gql.type.CreatorReferralSummaryDay
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User

object ReferralLinkSummaryQuerySelections {
  /**
   * Each day entry pairs a non-null Time with a non-null integer sum of referrals for that day.
   */
  private val days: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "date",
      type = Time.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "referralCountSum",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * days is a non-null list of non-null entries, so a present summary always has a list, possibly
   * empty, with no null items.
   */
  private val creatorReferralSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "averageReferrals",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalReferrals",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "days",
      type = CreatorReferralSummaryDay.type.notNull().list().notNull()
    ).selections(
      selections = days
    ).build()
  )

  /**
   * The summary field is non-null, so a present user always returns one. The variables map in
   * reverse order to the arguments: toDate feeds endAt and fromDate feeds startAt.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "creatorReferralSummary",
      type = CreatorReferralSummary.type.notNull()
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "endAt",
          value = CompiledVariable("toDate")
        ),
        CompiledArgument(
          name = "startAt",
          value = CompiledVariable("fromDate")
        )
      )
    ).selections(
      selections = creatorReferralSummary
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).selections(
      selections = user
    ).build()
  )
}
