/*
 * Selections for counting the current user's payment transactions: currentUser leads to
 * paymentTransactions(criteria), then totalCount. The lists are built inner level first because
 * each parent field takes its child list while the object initializes.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.PaymentTransactionConnection
import tv.twitch.gql.type.User

public object PaymentTransactionCountQuerySelections {
  /**
   * totalCount is nullable, so a response can carry no count at all rather than zero.
   */
  private val paymentTransactions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    ).build()
  )

  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "paymentTransactions",
      type = PaymentTransactionConnection.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "criteria",
          value = CompiledVariable("criteria")
        )
      ))
      .selections(paymentTransactions)
      .build()
  )

  /**
   * currentUser takes no arguments, so criteria, bound one level down, is the query's only input.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    )
      .selections(currentUser)
      .build()
  )
}
